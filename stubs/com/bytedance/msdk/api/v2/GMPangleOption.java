// Stand-in for GroMore's Pangle network options (com.bytedance.msdk.api.v2.GMPangleOption); the
// builder only chains.
package com.bytedance.msdk.api.v2;

/**
 * Every setter drops its argument and build returns an empty option, while GroMore's builder keeps
 * the values.
 */
public final class GMPangleOption {
    private GMPangleOption() {
    }

    public static final class Builder {
        public Builder setIsPaid(boolean isPaid) {
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            return this;
        }

        public Builder setAllowShowNotify(boolean allow) {
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder setIsUseTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return this;
        }

        public Builder setKeywords(String keywords) {
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
