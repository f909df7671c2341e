/*
 * Turns the download progress of an app-download banner into debug messages. BannerLoadListener
 * attaches it only when the ad's interaction type is 4, and the only owner state it changes is the
 * downloading flag.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.melnelia.bankenglish.data.CommonConfigManager;

public final class BannerDownloadListener implements TTAppDownloadListener {
    public final ExpressBannerAd owner;

    public BannerDownloadListener(ExpressBannerAd ad) {
        owner = ad;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The downloading flag makes the active-download message appear once per banner. Later
        // progress callbacks find it already true, and this listener never sets it back to false.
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
