// Stand-in for GroMore's GDT (Tencent ads) network options (com.bytedance.msdk.api.v2.GMGdtOption);
// the builder only chains.
package com.bytedance.msdk.api.v2;

/**
 * Setters drop arguments; build yields an empty option, unlike GroMore's.
 */
public final class GMGdtOption {
    private GMGdtOption() {
    }

    public static final class Builder {
        public Builder setWxInstalled(boolean installed) {
            return this;
        }

        public Builder setOpensdkVer(String version) {
            return this;
        }

        public Builder setSupportH265(boolean support) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean support) {
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
