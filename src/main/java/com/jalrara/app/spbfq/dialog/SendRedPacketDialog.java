/*
 * Shows a progress dialog while it loads a rewarded video ad through the openadsdk reward-video
 * API, plays the ad once it is cached, and reports back if the reward was earned. onStart requests
 * the ad, and the load listener stores it and shows it in onRewardVideoCached. The show listener's
 * onRewardArrived sets isFinish. onAdClose checks that flag before calling the AdCallback with the
 * type given to the constructor. A load error or the ad closing dismisses the dialog.
 */
package com.jalrara.app.spbfq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.listener.AdCallback;
import com.jalrara.app.spbfq.utils.CommonUtils;
import com.jalrara.app.spbfq.widget.StateProgressbar;

public class SendRedPacketDialog extends Dialog {

    private Activity mContext;
    private TTRewardVideoAd mTTRewardVideoAd;
    private boolean isFinish;
    private String mPacketValue;
    private StateProgressbar progressbar;
    private String sign_id;
    private boolean isAdColse;
    private String revenue_id="";
    private String platform_id="";
    private String sdkname="";
    private int mType;
    private AdCallback mCallback;

    /**
     * Without a callback, a finished ad only dismisses the dialog: mCallback stays null and
     * onAdClose skips the report.
     */
    public SendRedPacketDialog(Activity context, int type) {
        super(context);
        this.mContext = context;
        this.mType = type;
    }

    public SendRedPacketDialog(Activity context, int type, AdCallback callback) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.mCallback=callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_red_packet);
        progressbar=findViewById(R.id.state_progress);
        progressbar.setProgress(100,100);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("onStart");
        // Runs on every onStart, so each time the dialog becomes visible again a new ad request is
        // made.
        openCJRewardVideo();//开始展示激励视频
    }

    private void openCJRewardVideo() {
        LogUtils.e("api11111111111111111111111111");
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        // sign_id is sent as the gromoreExtra extra object, and the unique device ID as the user
        // ID, so both go with this request.
        sign_id = CommonUtils.getExtraInfo();
        AdSlot adSlot=new AdSlot.Builder().setCodeId(CommonUtils.placementId).setUserID(DeviceUtils.getUniqueDeviceId()).setMediationAdSlot(new MediationAdSlot.Builder().
                setExtraObject("gromoreExtra",sign_id).build()).setOrientation(1).build();
        revenue_id="";
        // isFinish is cleared before each load so a reward from an earlier show cannot trigger the
        // callback for this one.
        isFinish = false;

        // On a load error nothing is shown, the dialog closes and no callback fires.
        mTTAdNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                SendRedPacketDialog.this.dismiss();
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Only stored here. Showing waits for the cached callback, so the video plays
                // after the SDK reports it cached.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                mTTRewardVideoAd = ttRewardVideoAd;
                // The interaction listener is attached before showRewardVideoAd, so no show or
                // close event is missed.
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        MediationBaseManager manager =ttRewardVideoAd.getMediationManager();
                        if (manager!=null){
                            // sdkname records the SDK name the mediation manager reports for the
                            // ad being shown.
                            MediationAdEcpmInfo showEcpm =  manager.getShowEcpm();
                            sdkname= showEcpm.getSdkName();
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("TTT close close");
                        // isFinish is set only by onRewardArrived of this show, so closing before
                        // the reward gives no callback.
                        if (isFinish && mCallback != null){
                            mCallback.onCallback(mType);
                        }
                        SendRedPacketDialog.this.dismiss();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        isFinish=true;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // mContext is the Activity from the constructor, which the ad uses to present
                // itself.
                mTTRewardVideoAd.showRewardVideoAd(mContext);

            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
