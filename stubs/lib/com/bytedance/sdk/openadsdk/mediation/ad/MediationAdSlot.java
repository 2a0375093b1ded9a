// Stand-in for the ad SDK (an ad service is not rebuilt here): mediation extras of an ad request.
// The stand-in serves the same local ad whatever is asked, so the extras are not kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    public static class Builder {

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
