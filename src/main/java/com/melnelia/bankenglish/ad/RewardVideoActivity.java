package com.melnelia.bankenglish.ad;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import ads.RewardAdState;
import ads.RewardVideoListener;
import app.util.LoanCalculator;

/**
 * "Watch a video for the reward" screen. It loads one reward video and shows it when cached;
 * RewardVideoListener grants the trial and returns to MainActivity when the video ends. When no
 * video can be had it tells the user and closes.
 */
public class RewardVideoActivity extends BaseActivity {
    /**
     * Shared with RewardVideoListener; it carries this activity and the ad loader.
     */
    public RewardAdState state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a loading indicator: the video itself is shown by the ad SDK on top of this screen.
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        state = new RewardAdState();
        // The listener needs the activity to show the video and leave the screen.
        state.activity = this;

        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        // The slot id comes from one of the ad slot keys 1301..130N.
        String adCode = config.getConfigValue(CommonConfigManager.pickRandomCode());
        // An empty slot id is treated like no fill: the user is told and the screen closes.
        if (adCode.isEmpty()) {
            state.log("showRewardVideoAd, adCode=null->return");
            noVideo();
            return;
        }

        // Kept in state so the loader lives as long as the load.
        state.adNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(config.isMode1060())
                .setAdCount(1)
                .build();
        state.adNative.loadRewardVideoAd(adSlot, new LoadListener(new RewardVideoListener(state)));
    }

    /**
     * Tells the user that no video is available and goes back to the previous screen.
     */
    public final void noVideo() {
        // A load result can arrive after the screen was left; it then gets no toast and no second
        // finish.
        if (isFinishing()) {
            return;
        }
        LoanCalculator.showToast(this, getString(R.string.reward_video_no_fill));
        finish();
    }

    /**
     * Passes every load result to RewardVideoListener; a load error also closes this screen,
     * because the listener only logs it.
     */
    public final class LoadListener implements TTAdNative.RewardVideoAdListener {
        public final RewardVideoListener listener;

        public LoadListener(RewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(int code, String message) {
            listener.onError(code, message);
            // The listener logs the error first; then the screen closes.
            noVideo();
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            listener.onRewardVideoAdLoad(ad);
        }

        @Override
        public void onRewardVideoCached() {
            listener.onRewardVideoCached();
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            listener.onRewardVideoCached(ad);
        }
    }
}
