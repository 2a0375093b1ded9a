/*
 * Video counterpart of SecretPhotoActivity. It has the same two-page layout of imported and device
 * videos, built through SecretPhotoActivity.bindPages. Both fragments get the same permission
 * value through setAuthor, and EventBus is registered and unregistered the same way. Only the
 * titles differ, and the event type that jumps to the device page is 6 here instead of 1.
 */
package com.jalrara.app.spbfq.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalrara.app.spbfq.bean.EventMessage;
import com.jalrara.app.spbfq.databinding.ActivitySecretVideoBinding;
import com.jalrara.app.spbfq.fragment.LocalVideoFragment;
import com.jalrara.app.spbfq.fragment.SecretVideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 私密视频：已导入的视频和手机视频两页
public class SecretVideoActivity extends AppCompatActivity {

    private ActivitySecretVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecretVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("私密视频");

        SecretVideoFragment secretFragment = SecretVideoFragment.newInstance();
        LocalVideoFragment localFragment = LocalVideoFragment.newInstance();
        // Checks the same two media permissions as the photo screen.
        boolean granted = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO);
        secretFragment.setAuthor(granted);
        localFragment.setAuthor(granted);
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(secretFragment, localFragment));
        // Page 1 is the device page that onReceiveMsg switches to.
        SecretPhotoActivity.bindPages(this, binding.viewPagerPhoto, binding.magicIndicatorPhoto, fragments, Arrays.asList("私密视频", "手机视频"));
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // 6: the private page asks for the device page, to import from it
        if (msg.getType() == 6) {
            binding.viewPagerPhoto.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
