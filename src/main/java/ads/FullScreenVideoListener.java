/*
 * Handles the full-screen video request of a FullScreenAd. On load it logs the ad type, installs
 * interaction and download callbacks that write the owner's fullScreenVideoAd and downloading
 * fields, then shows the video at once. Show, bar click, skip and finish are sent through
 * owner.logEvent. A load error only produces a debug message, and both cache callbacks are empty.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * Loads a full-screen video and shows it as soon as it arrives. It also clears
 * owner.fullScreenVideoAd once the video ends.
 */
public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenAd owner;

    public FullScreenVideoListener(FullScreenAd fullScreenAd) {
        owner = fullScreenAd;
    }

    @Override
    public void onError(int code, String message) {
        CommonConfigManager.showDebugMessage(owner.activity, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Type codes 0 to 3 each get their own label in the debug message; any other value falls
        // to the last branch, so 5 gives the unknown-type label followed by type=5.
        int adType = ad.getFullVideoAdType();
        CommonConfigManager.showDebugMessage(owner.activity, "FullVideoAd loaded  广告类型：" + (adType == 0
                ? "普通全屏视频，type=" + adType
                : adType == 1
                ? "Playable全屏视频，type=" + adType
                : adType == 2
                ? "纯Playable，type=" + adType
                : adType == 3
                ? "直播流，type=" + adType
                : "未知类型+type=" + adType));
        // The field is set here so that the interaction callbacks below and the show step at the
        // end refer to the same ad.
        owner.fullScreenVideoAd = ad;
        // Close, bar click, skip and completion each clear owner.fullScreenVideoAd so a finished ad
        // is not shown again.
        owner.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                CommonConfigManager.showDebugMessage(owner.activity, "FullVideoAd close");
                owner.fullScreenVideoAd = null;
            }

            // Show is the only interaction callback that leaves the field as it is.
            @Override
            public void onAdShow() {
                CommonConfigManager.showDebugMessage(owner.activity, "NewInterestital-FullVideoAd show");
                owner.logEvent("ad_inter_show");
            }

            @Override
            public void onAdVideoBarClick() {
                CommonConfigManager.showDebugMessage(owner.activity, "FullVideoAd bar click");
                owner.logEvent("ad_inter_click");
                owner.fullScreenVideoAd = null;
            }

            @Override
            public void onSkippedVideo() {
                CommonConfigManager.showDebugMessage(owner.activity, "FullVideoAd skipped");
                owner.fullScreenVideoAd = null;
                owner.logEvent("ad_inter_skip");
            }

            @Override
            public void onVideoComplete() {
                CommonConfigManager.showDebugMessage(owner.activity, "FullVideoAd complete");
                owner.fullScreenVideoAd = null;
                owner.logEvent("ad_inter_finish");
            }
        });

        // Download callbacks are installed on every loaded video whatever its interaction type,
        // unlike the banner and native loaders, which check for type 4.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // downloading is set only on the first active callback, so the message shows once;
                // onIdle resets it to false so a later download shows it again.
                if (!owner.downloading) {
                    owner.downloading = true;
                    CommonConfigManager.showDebugMessage(owner.activity, "下载中，点击下载区域暂停");
                }
            }

            @Override
            public void onIdle() {
                owner.downloading = false;
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                CommonConfigManager.showDebugMessage(owner.activity, "下载失败，点击下载区域重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                CommonConfigManager.showDebugMessage(owner.activity, "下载完成，点击下载区域重新下载");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                CommonConfigManager.showDebugMessage(owner.activity, "下载暂停，点击下载区域继续");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                CommonConfigManager.showDebugMessage(owner.activity, "安装完成，点击下载区域打开");
            }
        });

        // The video is shown straight after load, and the field is then cleared. The owner
        // therefore no longer holds this ad while it is on screen, and the callbacks' own clearing
        // finds it already null.
        if (owner.fullScreenVideoAd != null) {
            owner.fullScreenVideoAd.showFullScreenVideoAd(owner.activity);
            CommonConfigManager.showDebugMessage(owner.activity, "onFullScreenVideoAdLoad, showFullScreenVideoAd");
            owner.fullScreenVideoAd = null;
        } else {
            CommonConfigManager.showDebugMessage(owner.activity, "请先加载广告");
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
