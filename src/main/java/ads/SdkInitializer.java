/*
 * Configures and starts the ad SDK behind a static flag. init fills a TTAdConfig from
 * CommonConfigManager (app id and debug switch) plus fixed display and download settings, then
 * calls TTAdSdk.init with asyncInit off and an SdkInitCallback.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * 广告SDK初始化
 */
public final class SdkInitializer {

    /**
     * Set only after TTAdSdk.init returns; later init calls then do nothing.
     */
    public static boolean initialized;

    /**
     * 配置广告参数，并初始化广告SDK
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (!initialized) {
            String channel = CommonConfigManager.channel;
            CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
            config.context = context;
            String id = config.getAppId();
            // An empty configured app id falls back to a fixed literal id, so appId never receives
            // an empty string.
            if (id.isEmpty()) {
                id = "YOUR_APP_ID";
            }

            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(id)
                .appName("真实利率计算器") //标识出应用
                .titleBarTheme(1) //状态栏风格
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true); //是否允许sdk展示通知栏提示

            config.context = context;
            TTAdConfig ttAdConfig = builder
                .debug(config.isSwitchOn())
                .directDownloadNetworkType(4, 3, 5, 6)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .needClearTaskReset()
                .asyncInit(false).build();
            // The callback's results do not affect the flag below, so a failed init still counts
            // as done.
            TTAdSdk.init(
                context,
                ttAdConfig,
                new SdkInitCallback()
            );

            initialized = true;
        }
    }
}
