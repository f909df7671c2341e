/*
 * Handles the dislike menu of a loaded banner. Choosing a reason empties the owning banner's
 * container, and cancelling only shows a debug message.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.melnelia.bankenglish.data.CommonConfigManager;

public final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressBannerAd owner;

    public BannerDislikeListener(ExpressBannerAd ad) {
        owner = ad;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int i, String str, boolean enforce) {
        CommonConfigManager.showDebugMessage(owner.activity, "点击 " + str);
        // Clearing the container removes the banner view that the render-success callback placed
        // there; the enforce flag only adds a second debug message.
        owner.container.removeAllViews();
        if (enforce) {
            CommonConfigManager.showDebugMessage(owner.activity, "模版Banner 穿山甲sdk强制将view关闭了");
        }
    }
    @Override
    public void onCancel() {
        CommonConfigManager.showDebugMessage(owner.activity, "点击取消 ");
    }
}
