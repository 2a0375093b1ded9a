// Stand-in for the ad SDK (an ad service is not rebuilt here): the serving network of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {

    private final String sdkName;

    public MediationAdEcpmInfo(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
