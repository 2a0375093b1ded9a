/*
 * Offers two entries, one for the video vault and one for the photo vault, each gated on a stored
 * SP_IS_VIP flag. When the flag reads 1, which is also the default when it is unset, a dialog
 * offers payment or, on cancel, a SendRedPacketDialog that calls onCallback with 7 or 8. Otherwise
 * the matching screen opens directly. The response handed to newInstance is kept in a static field
 * and forwarded to the payment screen.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.activity.SecretPhotoActivity;
import com.jalrara.app.spbfq.activity.SecretVideoActivity;
import com.jalrara.app.spbfq.dialog.SendRedPacketDialog;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.listener.AdCallback;

public class VideoFragment extends Fragment implements AdCallback {
    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    private static GetDeviceIdInfoResponse getDeviceIdInfoResponse;
    public static VideoFragment newInstance(GetDeviceIdInfoResponse getDeviceIdInfo) {
        VideoFragment videoFragment = new VideoFragment();
        getDeviceIdInfoResponse = getDeviceIdInfo;
        return videoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rl_video_page_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default of 1 sends an unset flag down the dialog path too; type 7 matches
                // the video case in onCallback.
                if (SPUtils.getInstance().getInt("SP_IS_VIP", 1) == 1) {
                    showPasswordSumitDialog(7);
                } else {
                    Intent intent = new Intent(getContext(), SecretVideoActivity.class);
                    startActivity(intent);
                }

            }
        });
        view.findViewById(R.id.rl_video_page_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.getInstance().getInt("SP_IS_VIP", 1) == 1) {
                    // Type 8 leads to the photo screen through onCallback.
                    showPasswordSumitDialog(8);
                } else {
                    Intent intent = new Intent(getContext(), SecretPhotoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called back with the type the dialog was created with. Codes other than 7 and 8 do
     * nothing.
     */
    @Override
    public void onCallback(int type) {
        switch (type) {
            case 7:
                startActivity(new Intent(getContext(), SecretVideoActivity.class));
                break;
            case 8:
                startActivity(new Intent(getContext(), SecretPhotoActivity.class));
                break;
        }
    }

    private void showPasswordSumitDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
        // Inflated with a null parent because setView attaches it to the dialog.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.common_vip_detain_dialog, null);
        TextView btnCancel =  dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm =  dialogView.findViewById(R.id.btnConfirm);

        // 设置主体内容
        builder.setView(dialogView).setCancelable(false);
        // Created before the listeners are set so that both lambdas can capture the dialog and
        // dismiss it.
        AlertDialog dialog = builder.create();
        // 设置按钮点击事件
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), PayViewActivity.class);
            // putExtra only compiles here if the response type is Serializable or Parcelable.
            intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
            intent.putExtra("SP_PAY_TYPE", 1);
            startActivity(intent);
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            // This fragment is passed as the callback together with the type, so onCallback can
            // open the matching screen.
            new SendRedPacketDialog(getActivity(), type, this).show();
        });

        // 显示对话框
        dialog.show();

    }
}
