// Stand-in for the ad SDK (an ad service is not rebuilt here): hands out ad loaders that answer
// every rewarded-video load with one local ad, posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
                main.post(() -> {
                    TTRewardVideoAd ad = new TTRewardVideoAd(main);
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached(ad);
                });
            }
        };
    }
}
