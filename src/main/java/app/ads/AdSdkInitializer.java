/*
 * Builds the configuration for GMMediationAdSdk and starts that SDK, guarded by the static
 * initialized flag so that it runs only once. initialize gathers several inputs and passes them
 * all through one GMAdConfig.Builder: the GMPangleOption and GMGdtOption network options, a
 * user-segment object, a PrivacyConfig, a fixed extra map and a JSON object read from the app's
 * assets. The app id, the channel and the debug switch come from the CommonConfigManager
 * singleton, and initialize sets that singleton's context field before it reads each of them.
 */
package app.ads;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkInitializer {
    /**
     * Set to true only after GMMediationAdSdk.initialize returns. If any earlier step throws, the
     * flag stays false and the next call runs the whole setup again.
     */
    public static boolean initialized;

    public static void initialize(Context context) {
        // Repeat calls return here without touching the SDK or the config manager.
        if (initialized) {
            return;
        }

        PrivacyConfig privacyConfig = new PrivacyConfig();

        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
        GMGdtOption gdtOption = new GMGdtOption.Builder()
                .setWxInstalled(false)
                .setOpensdkVer(null)
                .setSupportH265(false)
                .setSupportSplashZoomout(false)
                .build();

        // Most segment fields are fixed strings; only the channel comes from CommonConfigManager,
        // read after its context is assigned.
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId("msdk-demo");
        userInfoForSegment.setGender("male");
        String tag = CommonConfigManager.TAG;
        CommonConfigManager configManager = CommonConfigManager.InstanceHolder.INSTANCE;
        configManager.context = context;
        userInfoForSegment.setChannel(configManager.getChannel());
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
        HashMap<String, String> customInfo = new HashMap<>();
        customInfo.put("aaaa", "test111");
        customInfo.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfo);

        // Null when the asset is missing or unreadable, or when its text is not valid JSON; see
        // getCustomLocalConfig.
        JSONObject customLocalConfig = getCustomLocalConfig(context);

        configManager.context = context;
        String appId = configManager.getAppId();
        configManager.context = context;
        // The debug flag follows CommonConfigManager.isSwitchOn. The publisher device id may be
        // null when getAndroidID catches an exception.
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName("金融英语词汇大全")
                .setDebug(configManager.isSwitchOn())
                .setPublisherDid(getAndroidID(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(pangleOption)
                .setGdtOption(gdtOption)
                .setPrivacyConfig(privacyConfig)
                .setLocalExtra(getADExtraInfo())
                .setCustomLocalConfig(customLocalConfig).build());

        initialized = true;
    }

    /**
     * Returns null instead of throwing when the settings lookup fails; the exception is only
     * printed.
     */
    private static String getAndroidID(Context context) {
        String andoridId = null;

        try {
            andoridId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return andoridId;
    }

    /**
     * Builds a new map on each call, holding three fixed string pairs that go to the SDK through
     * setLocalExtra.
     */
    private static HashMap<String, Object> getADExtraInfo() {
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("1111", "22222");
        extraInfo.put("22222", "33333");
        extraInfo.put("44444", "5555");
        return extraInfo;
    }

    private static JSONObject getCustomLocalConfig(Context context) {
        JSONObject jsonObject = null;
        try {
            StringBuilder builder = new StringBuilder();
            try {
                InputStream inputStream = context.getAssets().open("ad/globalcfg.json");
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            jsonObject = new JSONObject(builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

}
