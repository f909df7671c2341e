// Stand-in for GroMore's constants (com.bytedance.msdk.api.v2.GMAdConstant).
package com.bytedance.msdk.api.v2;

public final class GMAdConstant {
    private GMAdConstant() {
    }

    public enum ADULT_STATE {
        AGE_ADULT
    }
}
