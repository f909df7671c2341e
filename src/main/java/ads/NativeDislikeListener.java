/*
 * Handles the native ad's dislike menu. A chosen reason empties the owner's container, removing
 * the view placed by NativeInteractionListener.onRenderSuccess, while cancel only shows a debug
 * message.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.melnelia.bankenglish.data.CommonConfigManager;

public final class NativeDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final NativeAd owner;

    public NativeDislikeListener(NativeAd ad) {
        owner = ad;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int i, String str, boolean enforce) {
        CommonConfigManager.showDebugMessage(owner.activity, "点击 " + str);
        owner.container.removeAllViews();
        // The enforce flag only adds a second debug message; the container is cleared in either
        // case.
        if (enforce)
            CommonConfigManager.showDebugMessage(owner.activity, "NativeExpressActivity 模版信息流 sdk强制移除View ");
    }

    @Override
    public void onCancel() {
        CommonConfigManager.showDebugMessage(owner.activity, "点击取消 ");
    }
}
