/*
 * Handles the click, show and render callbacks of a native ad. Click and show become analytics
 * events, and a render failure becomes a debug message with the SDK's code. A successful render
 * places the view in the owner's container.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * Native ad callbacks. Events are sent directly through AdLog because NativeAd has no
 * reportEvent.
 */
public final class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeAd owner;

    public NativeInteractionListener(NativeAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        CommonConfigManager.showDebugMessage(owner.activity, "广告被点击");
        AdLog.onEvent(owner.activity, "ad_native_click");
    }

    @Override
    public void onAdShow(View view, int type) {
        CommonConfigManager.showDebugMessage(owner.activity, "广告展示");
        AdLog.onEvent(owner.activity, "ad_native_show");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        long lTimeNow = System.currentTimeMillis();
        long lDelta = lTimeNow - owner.loadTime;
        CommonConfigManager.showDebugMessage(owner.activity, msg + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        long lTimeNow = System.currentTimeMillis();
        long lDelta = lTimeNow - owner.loadTime;

        CommonConfigManager.showDebugMessage(owner.activity, "渲染成功");
        // Removing old views first leaves the container holding only the newest rendered view,
        // which NativeDislikeListener clears when a dislike reason is chosen.
        owner.container.removeAllViews();
        owner.container.addView(view);
    }
}
