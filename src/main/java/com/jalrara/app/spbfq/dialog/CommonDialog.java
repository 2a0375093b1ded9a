/*
 * Shows a modal dialog with a title, a message, and confirm and cancel buttons, all filled from
 * values the setters store before the dialog is created. onCreate inflates common_dialog; initView
 * then finds the controls, and initData copies any non-null stored title, message and button texts
 * onto them. initEvent routes button clicks to the registered listeners. Because initData runs
 * only from onCreate, setter calls made after the dialog is first shown do not change what is
 * displayed.
 */
package com.jalrara.app.spbfq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrara.app.spbfq.R;

public class CommonDialog extends Dialog {
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private TextView titleTV;//消息标题文本
    private TextView message;//消息提示文本
    private String titleStr;//从外界设置的title文本
    private CharSequence messageStr;//从外界设置的消息文本
    //确定文本和取消文本的显示内容
    private String yesStr;
    private String noStr;

    private noButtonOnclickListener noButtonOnclickListener;//取消按钮被点击了的监听器
    private yesButtonOnclickListener yesButtonOnclickListener;//确定按钮被点击了的监听器

    private messageOnclickListener messageOnclickListener;
    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, noButtonOnclickListener onclickListener) {
        // A null text keeps any earlier text or the layout's default. The listener is replaced
        // even when null, and a null listener makes the button do nothing on click.
        if (str != null) {
            noStr = str;
        }
        this.noButtonOnclickListener = onclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, yesButtonOnclickListener onclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesButtonOnclickListener = onclickListener;
    }

    public void setMessageOnclickListener(messageOnclickListener messageOnclickListener) {
        this.messageOnclickListener = messageOnclickListener;
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // Touches outside the window do not cancel the dialog. The buttons do not dismiss it
        // either, so a listener must call dismiss if a click should close it.
        setCanceledOnTouchOutside(false);
        //初始化界面控件
        initView();

        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }


    private void initView() {
        yes = findViewById(R.id.yes); //确定
        no = findViewById(R.id.no);   //取消
        titleTV = findViewById(R.id.title);
        message = findViewById(R.id.message);
    }

    private void initData() {

        //如果用户自定了title和message
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        // Makes link spans inside a CharSequence message, such as URLSpan parts, respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        if (messageStr != null) {
            message.setText(messageStr);
        }

        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }



    /**
     * 初始化界面的事件
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the dialog is shown still
                // takes effect, unlike the texts.
                if (yesButtonOnclickListener != null) {
                    yesButtonOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noButtonOnclickListener != null) {
                    noButtonOnclickListener.onNoClick();
                }
            }
        });
    }



    /**
     * 从外界Activity为Dialog设置标题
     */
    public void setTitle(String title) {
        // This overload takes String and only stores the text for initData. It does not call
        // Dialog's own setTitle.
        titleStr = title;
    }

    /**
     * 从外界Activity为Dialog设置dialog的message
     */
    public void setMessage(CharSequence message) {
        messageStr = message;
    }

    /**
     * 设置确定按钮和取消被点击的接口
     */
    public interface yesButtonOnclickListener {
        public void onYesClick();
    }
    public interface noButtonOnclickListener {
        public void onNoClick();
    }

    public interface messageOnclickListener {
        public void messageClick(String url);
    }

}
