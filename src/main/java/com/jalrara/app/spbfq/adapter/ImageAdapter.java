/*
 * Shows banner slides from BannerBean drawable ids and turns a tap into navigation chosen by the
 * slide's position. A tap on position 0 or 2 reads the stored "SP_IS_VIP" flag. When that flag is
 * not 1, the tap opens the video or photo screen directly. Otherwise the tap shows a
 * non-cancelable dialog instead. In that dialog, confirm opens the pay screen with the device info
 * response held in a static field. Cancel opens SendRedPacketDialog with this adapter as its
 * callback, and onCallback then maps type 5 or 6 to the same video or photo screens.
 */
package com.jalrara.app.spbfq.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.MainActivity;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.activity.SecretPhotoActivity;
import com.jalrara.app.spbfq.activity.SecretVideoActivity;
import com.jalrara.app.spbfq.bean.BannerBean;
import com.jalrara.app.spbfq.dialog.SendRedPacketDialog;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.listener.AdCallback;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> implements AdCallback {
    private Activity context;
    /**
     * Static, so the value set through any ImageAdapter instance is shared by all instances and
     * stays after the adapter is gone.
     */
    private static GetDeviceIdInfoResponse getDeviceIdInfoResponse;

    /**
     * Should be called before a dialog's confirm button is tapped, because showPasswordSumitDialog
     * reads this shared field at that moment.
     */
    public void setGetDeviceIdInfoResponse(GetDeviceIdInfoResponse getDeviceIdInfoResponse) {
        ImageAdapter.getDeviceIdInfoResponse = getDeviceIdInfoResponse;
    }

    /**
     * Kept as an Activity because it is used both to build dialogs and to start activities from
     * onCallback and the dialog buttons.
     */
    public ImageAdapter(Activity context, List<BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_START keeps the image's aspect ratio and aligns it to the top-left, so any spare
        // space falls at the bottom or right.
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action depends only on the position given at bind time; a tap on any
                // position other than 0, 1 or 2 does nothing.
                switch (position) {
                    case 0:
                        // A missing key defaults to 1, so a user with no stored value gets the
                        // dialog instead of the video screen.
                        int videoIsVip = SPUtils.getInstance().getInt("SP_IS_VIP", 1);
                        if (videoIsVip == 1) {
                            // Type 5 is carried through the dialog so that onCallback later opens
                            // the video screen.
                            showPasswordSumitDialog(5);
                        } else {
                            Intent videoIntent = new Intent(holder.imageView.getContext(), SecretVideoActivity.class);
                            holder.imageView.getContext().startActivity(videoIntent);

                        }
                        break;
                    case 2:
                        int photoIsVip = SPUtils.getInstance().getInt("SP_IS_VIP", 1);
                        if (photoIsVip == 1) {
                            // Type 6 is carried through the dialog so that onCallback later opens
                            // the photo screen.
                            showPasswordSumitDialog(6);
                        } else {
                            Intent pictureIntent = new Intent(holder.imageView.getContext(), SecretPhotoActivity.class);
                            holder.imageView.getContext().startActivity(pictureIntent);

                        }
                        break;
                    case 1:
                        // Position 1 starts no activity; it switches the main screen's selected
                        // tab to the invite tab.
                        MainActivity.getInstance().setCheckedRadio(R.id.invite_tab);
                        break;
                }
            }
        });
    }

    /**
     * Wraps the single ImageView built in onCreateHolder so onBindView can reach it directly.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * Handed to SendRedPacketDialog along with the type; 5 opens video, 6 opens photos, and any
     * other type is ignored.
     */
    @Override
    public void onCallback(int type) {
        switch (type) {
            case 5:
                Intent videoIntent = new Intent(context, SecretVideoActivity.class);
                context.startActivity(videoIntent);
                break;
            case 6:
                Intent pictureIntent = new Intent(context, SecretPhotoActivity.class);
                context.startActivity(pictureIntent);
                break;
        }

    }

    /**
     * Only the cancel path uses type, passing it to SendRedPacketDialog; confirm goes to the pay
     * screen whatever the type.
     */
    private void showPasswordSumitDialog(int type) {
        // 使用传入的 Context 创建 AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        // 使用 LayoutInflater 从布局文件加载自定义视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root params are not applied; setView later
        // gives it the dialog as container.
        View dialogView = inflater.inflate(R.layout.common_vip_detain_dialog, null);
        // 获取自定义视图中的按钮
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        // 设置对话框视图
        builder.setView(dialogView);
        // 设置对话框不可取消
        builder.setCancelable(false);
        // 创建对话框
        AlertDialog dialog = builder.create();
        // 设置确定按钮的点击事件监听器
        btnConfirm.setOnClickListener(view -> {
            // Dismissed before leaving, because setCancelable(false) means the user could not
            // close the dialog by pressing back.
            dialog.dismiss();
            // 跳转支付页面
            Intent intent = new Intent(context, PayViewActivity.class);
            // Sends the static response from setGetDeviceIdInfoResponse, which is null if it was
            // never set.
            intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
            // Pay type 1 is sent for both the video entry and the photo entry.
            intent.putExtra("SP_PAY_TYPE", 1);
            context.startActivity(intent);
        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            // Passing this adapter routes the red-packet dialog's result back into onCallback with
            // the same type.
            SendRedPacketDialog sendRedPacketDialog = new SendRedPacketDialog(context, type, this);
            sendRedPacketDialog.show();
        });
        dialog.show();
    }
}
