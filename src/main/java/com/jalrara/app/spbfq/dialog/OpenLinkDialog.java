/*
 * Pops up an image loaded from one URL. Tapping the image opens WebviewActivity with a separate
 * link under the "url" extra, then closes the dialog. The close icon only dismisses it.
 */
package com.jalrara.app.spbfq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.WebviewActivity;
import com.jalrara.app.spbfq.utils.GlideUtil;

public class OpenLinkDialog extends Dialog {
    private Context mContext;
    private String mUrl;
    private String mLink;
    private String mId;

    /**
     * Takes an Activity, so startActivity later runs from an activity context and needs no
     * new-task flag.
     */
    public OpenLinkDialog(Activity context, String url, String link, String id) {
        super(context);
        this.mContext = context;
        this.mUrl = url;
        this.mLink = link;
        this.mId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_picture_link);

        ImageView ivPictureLink = findViewById(R.id.iv_picture_link);
        GlideUtil.loadNormalImage(mContext, mUrl, ivPictureLink);
        ivPictureLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("url", mLink);
                LogUtils.e(mLink);
                mContext.startActivity(intent);
                // Dismissed after the launch so the dialog is not left over the page when the user
                // comes back.
                dismiss();
            }
        });
        ImageView ivPictureLinkClose = findViewById(R.id.iv_picture_link_close);
        ivPictureLinkClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
