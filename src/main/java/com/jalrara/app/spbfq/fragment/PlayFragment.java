/*
 * Builds the home page: a banner of three built-in images and two entrance tiles that lead to the
 * photo screen (type 1) and the video screen (type 2). For non-members, with SP_IS_VIP equal to 1
 * or absent, a tap opens a dialog instead. Confirm opens the payment screen with the stored
 * device-info response. Cancel opens SendRedPacketDialog with this fragment as its AdCallback, and
 * onCallback opens the screen matching the type number. The response is kept in a static field and
 * forwarded to the banner adapter.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.jalrara.app.spbfq.adapter.ImageAdapter;
import com.jalrara.app.spbfq.bean.BannerBean;
import com.jalrara.app.spbfq.dialog.SendRedPacketDialog;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.listener.AdCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PlayFragment extends Fragment implements AdCallback {


    private Banner banner;
    private ImageAdapter imageAdapter;

    /**
     * Static, so it is shared by every instance. It is null until the setter runs, and the payment
     * screen then gets a null extra.
     */
    private static GetDeviceIdInfoResponse getDeviceIdInfoResponse;

    public static PlayFragment newInstance() {
        return new PlayFragment();
    }

    /**
     * Must be called after onViewCreated, because it uses imageAdapter, which is created there.
     */
    public void setGetDeviceIdInfoResponse(GetDeviceIdInfoResponse response) {
        getDeviceIdInfoResponse = response;
        imageAdapter.setGetDeviceIdInfoResponse(getDeviceIdInfoResponse);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        banner = view.findViewById(R.id.banner_play_page);
        // Rebuilt on each view creation: three BannerBeans, each with only imageRes set.
        List<BannerBean> data = new ArrayList<>();

        BannerBean bannerBean1 =  new BannerBean();
        bannerBean1.imageRes = R.mipmap.ic_banner_first;
        data.add(bannerBean1);

        BannerBean bannerBean2 =  new BannerBean();
        bannerBean2.imageRes = R.mipmap.ic_banner_second;
        data.add(bannerBean2);

        BannerBean bannerBean3 =  new BannerBean();
        bannerBean3.imageRes = R.mipmap.ic_banner_third;
        data.add(bannerBean3);

        imageAdapter = new ImageAdapter(getActivity(), data);

        // The observer ties the banner to this fragment's lifecycle; onStop and onDestroy also
        // stop and destroy it explicitly.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(imageAdapter);

        RelativeLayout imageLayout = view.findViewById(R.id.rl_main_photo_entrance);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is read on each tap, so a change takes effect without recreating the
                // view.
                if (SPUtils.getInstance().getInt("SP_IS_VIP", 1) == 1) {
                    showPasswordSumitDialog(1);
                } else {
                    Intent intent = new Intent(getContext(), SecretPhotoActivity.class);
                    startActivity(intent);
                }
            }
        });

        RelativeLayout videoLayout = view.findViewById(R.id.rl_main_video_entrance);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance().getInt("SP_IS_VIP", 1) == 1) {
                    showPasswordSumitDialog(2);
                } else {
                    Intent intent = new Intent(getContext(), SecretVideoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }

    @Override
    public void onCallback(int type) {
        // Any type other than 1 or 2 does nothing.
        if (type == 1) {
            Intent intent = new Intent(getContext(), SecretPhotoActivity.class);
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(getContext(), SecretVideoActivity.class);
            startActivity(intent);
        }
    }

    private void showPasswordSumitDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.common_vip_detain_dialog, null);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);

        // Not cancelable, so back and outside taps cannot dismiss it; one of the buttons must be
        // chosen.
        builder.setView(dialogView).setCancelable(false);
        AlertDialog dialog = builder.create();

        btnConfirm.setOnClickListener(
                v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(), PayViewActivity.class);
                    intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
                    intent.putExtra("SP_PAY_TYPE", 1);
                    startActivity(intent);
                }
        );
        btnCancel.setOnClickListener(
                v -> {
                    dialog.dismiss();
                    // this inside the lambda is the fragment, since lambdas do not rebind this, so
                    // the fragment becomes the dialog's AdCallback along with the type.
                    new SendRedPacketDialog(getActivity(), type, this).show();
                }
        );
        dialog.show();
    }
}
