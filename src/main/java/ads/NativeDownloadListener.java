/*
 * Turns the download progress of a native app-download ad into debug messages. NativeLoadListener
 * attaches it only when the ad's interaction type is 4.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.melnelia.bankenglish.data.CommonConfigManager;

public final class NativeDownloadListener implements TTAppDownloadListener {
    public final NativeAd owner;

    public NativeDownloadListener(NativeAd ad) {
        owner = ad;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The owner's downloading flag makes the active message show once per NativeAd. This
        // listener never resets the flag, so a later download does not repeat the message.
        if (!owner.downloading) {
            owner.downloading = true;
            CommonConfigManager.showDebugMessage(owner.activity, "下载中，点击暂停");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        CommonConfigManager.showDebugMessage(owner.activity, "下载失败，点击重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        CommonConfigManager.showDebugMessage(owner.activity, "点击安装");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        CommonConfigManager.showDebugMessage(owner.activity, "下载暂停，点击继续");
    }

    @Override
    public void onIdle() {
        CommonConfigManager.showDebugMessage(owner.activity, "点击开始下载");
    }
}
