/*
 * Hosts the four tabs in one fragment container and fetches the device's account info once at
 * start. The radio group drives showTab. Every tab except the play tab gets a fresh fragment on
 * each switch, while the single PlayFragment made in onCreate is reused. When the device request
 * succeeds, the response is kept, its membership fields go into SPUtils and to the play fragment,
 * and the visible tab is rebuilt so it receives the response. A picture dialog may then open.
 * Other classes reach this screen through the static instance set in onCreate.
 */
package com.jalrara.app.spbfq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.databinding.ActivityMainBinding;
import com.jalrara.app.spbfq.dialog.OpenLinkDialog;
import com.jalrara.app.spbfq.fragment.MineFragment;
import com.jalrara.app.spbfq.fragment.PlayFragment;
import com.jalrara.app.spbfq.fragment.PrivacyFragment;
import com.jalrara.app.spbfq.fragment.VideoFragment;
import com.jalrara.app.spbfq.http.ResponseCallBack;
import com.jalrara.app.spbfq.http.RetrofitUtil;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.utils.SignHelper;

// 主页：首页、私密、隐私、我的四个标签
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate and not cleared here, so it holds the most recently created MainActivity, or
     * null before the first one.
     */
    private static MainActivity instance;

    private ActivityMainBinding binding;
    private PlayFragment playFragment;
    /**
     * Null until the device request succeeds, so tabs built before then receive null.
     */
    private GetDeviceIdInfoResponse getDeviceIdInfoResponse;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        playFragment = PlayFragment.newInstance();
        binding.tabsRg.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // The listener is attached on the line before, so this check already runs showTab and puts
        // the play fragment in place.
        binding.tabsRg.check(R.id.video_tab);

        // A failed request does nothing, leaving getDeviceIdInfoResponse null for every tab built
        // afterwards.
        RetrofitUtil.getIsDeviceIdExists(this, new ResponseCallBack<GetDeviceIdInfoResponse>(this) {
            @Override
            public void onResponseSuccessful(GetDeviceIdInfoResponse response) {
                getDeviceIdInfoResponse = response;
                // the server's word on membership (is_vip 2 = member) is what the screens read
                SPUtils.getInstance().put("SP_IS_VIP", response.data.is_vip);
                SPUtils.getInstance().put("SP_VIP_EXPIRE", response.data.expire_time);
                playFragment.setGetDeviceIdInfoResponse(response);
                // the other tabs get the response when they are made: remake the one showing
                if (binding.tabsRg.getCheckedRadioButtonId() != R.id.video_tab) {
                    showTab(binding.tabsRg.getCheckedRadioButtonId());
                }
                // Only is_picture 1 opens the dialog, which gets the picture, its link and its id
                // from the same response.
                if (response.data.is_picture == 1) {
                    new OpenLinkDialog(MainActivity.this, response.data.picture, response.data.picture_link, response.data.picture_id).show();
                }
            }

            @Override
            public void onResponseFailure(int code, String msg) {
            }
        });
    }

    /**
     * Any id other than the three named ones, video_tab included, falls to the shared
     * playFragment. The other tabs are new instances on each call, so their state is not kept
     * across tab switches.
     */
    private void showTab(int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.invite_tab) {
            fragment = VideoFragment.newInstance(getDeviceIdInfoResponse);
        } else if (checkedId == R.id.withdraw_tab) {
            fragment = PrivacyFragment.newInstance();
        } else if (checkedId == R.id.mine_tab) {
            fragment = MineFragment.newInstance(getDeviceIdInfoResponse);
        } else {
            fragment = playFragment;
        }
        // replace removes whatever fragment the container held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Checking a different id fires the group's listener, so this switches tabs just as a tap
     * would. Checking the id that is already checked does not fire it.
     */
    public void setCheckedRadio(int id) {
        binding.tabsRg.check(id);
    }

    /** The key that request headers are signed with. */
    public String getKey() {
        return SignHelper.APP_KEY;
    }
}
