// Stand-in for the GroMore init settings (com.bytedance.msdk.api.v2.GMAdConfig). The stand-in SDK
// reads none of them, so the builder only chains.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Every setter ignores its argument and build returns an empty config, whereas in GroMore the
 * built config carries these values into initialize.
 */
public final class GMAdConfig {
    private GMAdConfig() {
    }

    public static final class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setGdtOption(GMGdtOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> localExtra) {
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
