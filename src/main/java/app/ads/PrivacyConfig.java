/*
 * Supplies the privacy answers that the mediation SDK reads: an empty MAC address, the adult age
 * group, and true for phone-state use.
 */
package app.ads;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

public final class PrivacyConfig extends GMPrivacyConfig {

    @Override
    public final String getMacAddress() {
        return "";
    }

    @Override
    public final GMAdConstant.ADULT_STATE getAgeGroup() {
        return GMAdConstant.ADULT_STATE.AGE_ADULT;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return true;
    }

}
