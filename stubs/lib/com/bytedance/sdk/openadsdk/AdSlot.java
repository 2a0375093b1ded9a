// Stand-in for the ad SDK (an ad service is not rebuilt here): the description of an ad request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {

    private final String codeId;
    private final String userId;
    private final MediationAdSlot mediationAdSlot;
    private final int orientation;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.userId = builder.userId;
        this.mediationAdSlot = builder.mediationAdSlot;
        this.orientation = builder.orientation;
    }

    public static class Builder {

        private String codeId;
        private String userId;
        private MediationAdSlot mediationAdSlot;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
