package com.jalrara.app.spbfq.listener;

/**
 * Called by SendRedPacketDialog once a rewarded ad was watched to the reward and closed, with the
 * type the dialog was opened for.
 */
public interface AdCallback {
    void onCallback(int type);
}
