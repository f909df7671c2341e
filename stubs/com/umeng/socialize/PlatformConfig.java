// Stand-in for the Umeng share/login platform keys (com.umeng.socialize.PlatformConfig), which is
// not served. Sign-in is unavailable in this build, so the keys are not kept.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setBytedance(String clientKey, String clientId, String clientSecret, String fileProvider) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String fileProvider) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String fileProvider) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String fileProvider) {
    }
}
