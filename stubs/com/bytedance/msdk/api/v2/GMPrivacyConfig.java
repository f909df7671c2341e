// Stand-in for GroMore's privacy answers (com.bytedance.msdk.api.v2.GMPrivacyConfig). Apps subclass
// it and override the getters; the defaults here share nothing.
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {
    public String getMacAddress() {
        return "";
    }

    public GMAdConstant.ADULT_STATE getAgeGroup() {
        return GMAdConstant.ADULT_STATE.AGE_ADULT;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }
}
