// Stand-in for the ad SDK (an ad service is not rebuilt here): mediation extras of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {

    private final Map<String, Object> extras;

    private MediationAdSlot(Map<String, Object> extras) {
        this.extras = extras;
    }

    public static class Builder {

        private final Map<String, Object> extras = new HashMap<>();

        public Builder setExtraObject(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(new HashMap<>(extras));
        }
    }
}
