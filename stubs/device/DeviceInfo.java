// Stand-in for the Tencent open SDK's device-info cache that CommonConfigManager.initSdks uses
// (here under the name device.DeviceInfo). It keeps the device model in the "device_info_file"
// preferences, which initSdks also writes.
package device;

import android.content.Context;

public final class DeviceInfo {
    public String model;

    public static final class DeviceInfoHolder {
        public static final DeviceInfo instance = new DeviceInfo();
    }

    /** Loads the cached model (pref "build_model"); a null context leaves the model unchanged. */
    public void attachContext(Context context) {
        if (context == null) {
            return;
        }
        model = context.getSharedPreferences("device_info_file", 0).getString("build_model", model);
    }
}
