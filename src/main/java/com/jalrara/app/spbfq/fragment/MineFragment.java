/*
 * Builds the profile page: it shows membership state and the app version, and wires rows to the
 * payment screen, an upgrade check, agreement pages and a diagnostic toast. The device-info
 * response arrives through newInstance and is kept in a static field. So every instance reads the
 * value from the most recent newInstance call, and the field is null until a response has been
 * passed. SP_IS_VIP and SP_VIP_EXPIRE are read only in onViewCreated, so later changes show only
 * after the view is recreated.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.MainApplication;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.activity.UpgradeDialogActivity;
import com.jalrara.app.spbfq.activity.WebviewActivity;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class MineFragment extends Fragment {

    private TextView nickName;
    private RelativeLayout logoffView;
    private RelativeLayout exitView;
    private ImageView photoView;
    private TextView tvTrend;

    /**
     * Static, so it is shared by all instances and outlives any single fragment within the
     * process.
     */
    private static GetDeviceIdInfoResponse getDeviceIdInfoResponse;

    public static MineFragment newInstance(GetDeviceIdInfoResponse response) {
        MineFragment mineFragment =  new MineFragment();
        getDeviceIdInfoResponse = response;
        return mineFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmennt_me_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nickName = view.findViewById(R.id.tv_mine_nickname);
        ImageView isVip = view.findViewById(R.id.iv_mine_vip);
        // A missing key reads as 1, so a fresh install shows as non-member. Any other value shows
        // the expiry text stored under SP_VIP_EXPIRE.
        if (SPUtils.getInstance().getInt("SP_IS_VIP", 1) == 1) {
            nickName.setText("未开通会员");
            isVip.setVisibility(View.VISIBLE);
        } else {
            nickName.setText("会员 到期日期：" + SPUtils.getInstance().getString("SP_VIP_EXPIRE"));
            isVip.setVisibility(View.GONE);
        }

        TextView versionCode = view.findViewById(R.id.tv_mine_update_version);
        versionCode.setText("V" + AppUtils.getAppVersionName());

        view.findViewById(R.id.iv_mine_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayViewActivity.class);
                // Passes the whole response under SP_PAY_INTENT with pay type 1. The extra is null
                // when no response was passed.
                intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
                intent.putExtra("SP_PAY_TYPE", 1);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_mine_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no response, tapping the update row does nothing.
                if (getDeviceIdInfoResponse!= null) {
                    // app_version must be a decimal integer string, because it is compared as a
                    // number with the installed version code. Example: server "105" against
                    // installed 104 opens the upgrade screen with the version, download url and
                    // update_status; server "104" shows the already-latest toast.
                    if (Integer.parseInt(getDeviceIdInfoResponse.data.app_version) > AppUtils.getAppVersionCode()) {
                        Intent intent = new Intent(getContext(), UpgradeDialogActivity.class);
                        intent.putExtra("update_version_code", getDeviceIdInfoResponse.data.app_version);
                        intent.putExtra("update_url", getDeviceIdInfoResponse.data.app_url);
                        intent.putExtra("update_is_force", getDeviceIdInfoResponse.data.update_status);
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong("已经是最新版本！");
                    }
                }
            }
        });
        view.findViewById(R.id.rl_mine_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                // Loads the user agreement page, with this app's package name as a query
                // parameter.
                intent.putExtra("url", "https://app.vendor.example/agreement/user_privacy.php?package=" + AppUtils.getAppPackageName());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_mine_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("url", "https://app.vendor.example/agreement/privacy.php?package=" + AppUtils.getAppPackageName());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_mine_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                // Loads the same privacy page as the policy row.
                intent.putExtra("url", "https://app.vendor.example/agreement/privacy.php?package=" + AppUtils.getAppPackageName());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_mine_info_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One long toast joining the channel from ChannelReaderUtil, the unique device id
                // and the Android ID.
                ToastUtils.showLong("渠道" + ChannelReaderUtil.getChannel(MainApplication.getInstance()) + "   设备ID" + DeviceUtils.getUniqueDeviceId() + "   安卓ID" + DeviceUtils.getAndroidID());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private String buildTransaction(final String type) {
        // A null type gives just the current milliseconds. Otherwise the type is prefixed, e.g.
        // "img" gives "img" followed by the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
