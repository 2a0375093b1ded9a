/*
 * Shows two pages, imported private images and the device gallery, in a ViewPager with a title
 * indicator. Both fragments are told through setAuthor whether media read permission was granted
 * when this screen was created. bindPages joins pager and indicator and is also used by
 * SecretVideoActivity. The activity listens on EventBus from onCreate to onDestroy and switches to
 * the device page when a type-1 message arrives.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalrara.app.spbfq.adapter.SecretPhotoAdapter;
import com.jalrara.app.spbfq.bean.EventMessage;
import com.jalrara.app.spbfq.databinding.ActivitySecretPhotoBinding;
import com.jalrara.app.spbfq.fragment.LocalPhotoFragment;
import com.jalrara.app.spbfq.fragment.SecretPhotoFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 私密相册：已导入的图片和手机相册两页
public class SecretPhotoActivity extends AppCompatActivity {

    private ActivitySecretPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecretPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("私密相册");

        SecretPhotoFragment secretFragment = SecretPhotoFragment.newInstance();
        LocalPhotoFragment localFragment = LocalPhotoFragment.newInstance();
        // Checked once at creation; both fragments receive this value as of that moment.
        boolean granted = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO);
        secretFragment.setAuthor(granted);
        localFragment.setAuthor(granted);
        // Page order is relied on by onReceiveMsg: index 1 must stay the device page.
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(secretFragment, localFragment));
        bindPages(this, binding.viewPagerPhoto, binding.magicIndicatorPhoto, fragments, Arrays.asList("私密图片", "手机相册"));
        EventBus.getDefault().register(this);
    }

    /** Shows the fragments in the pager and their titles in the indicator, kept in step both ways. */
    static void bindPages(AppCompatActivity activity, ViewPager viewPager, MagicIndicator indicator, List<Fragment> fragments, List<String> titles) {
        // The adapter uses the activity's fragment manager, so the pages are fragments of this
        // activity.
        viewPager.setAdapter(new SecretPhotoAdapter(activity.getSupportFragmentManager(), fragments, titles));
        CommonNavigator navigator = new CommonNavigator(activity);
        // One title view is built per entry in titles, so titles and fragments are expected to
        // match in size and order.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.WHITE);
                // Tapping a title moves the pager. ViewPagerHelper.bind below handles the other
                // direction, keeping the indicator in step as pages are swiped.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so changing the pager here is allowed wherever
     * the event was posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // 1: the private page asks for the device page, to import from it
        if (msg.getType() == 1) {
            binding.viewPagerPhoto.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
