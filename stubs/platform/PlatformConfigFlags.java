// Stand-in for the Tencent open SDK's "permission granted" switch set by
// CommonConfigManager.initSdks (here under the name platform.PlatformConfigFlags).
package platform;

public final class PlatformConfigFlags {
    public static boolean permissionGranted;

    private PlatformConfigFlags() {
    }
}
