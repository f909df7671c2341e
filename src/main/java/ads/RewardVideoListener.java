/*
 * Receives the ad SDK's reward-video load callbacks for one RewardAdState and wires up the loaded
 * ad. onRewardVideoAdLoad stores the ad in the shared state and attaches a main interaction
 * listener, a play-again listener, a play-again controller and a download listener.
 * onRewardVideoCached(ad) then shows the ad on state.activity. Completion or a verified reward
 * grants a ten-minute PayManager window and returns to MainActivity; close and skip return without
 * it. Most other callbacks only report through CommonConfigManager.showDebugMessage.
 */
package ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;

import app.pay.PayManager;
import app.util.LoanCalculator;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    /**
     * Load errors are only reported. Nothing retries or navigates here.
     */
    @Override
    public void onError(int code, String message) {
        String msg = String.format("showRewardVideoAd, onError[%s]", message);
        CommonConfigManager.showDebugMessage(state.activity, msg);
    }

    @Override
    public void onRewardVideoCached() {
        // This cache callback, which gets no ad, only reports the top activity name. Showing
        // happens in the overload that receives the ad.
        String msg = String.format("-->cached111[%s]", getTopActivityName());
        CommonConfigManager.showDebugMessage(state.activity, msg);
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        CommonConfigManager.showDebugMessage(state.activity, "Callback --> rewardVideoAd video cached222");
        // The ad is shown as soon as its video is cached, on state.activity, which must already be
        // set.
        ad.showRewardVideoAd(state.activity);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        String topAct = getTopActivityName();
        // The type code only picks the debug text. Codes 0 to 3 have labels, any other value falls
        // to the unknown label, and no branch changes behaviour.
        int adType = ad.getRewardVideoAdType();
        String adTypeDesc;
        switch (adType) {
            case 0:
                adTypeDesc = "普通激励视频，type=" + adType;
                break;
            case 1:
                adTypeDesc = "Playable激励视频，type=" + adType;
                break;
            case 2:
                adTypeDesc = "纯Playable，type=" + adType;
                break;
            case 3:
                adTypeDesc = "直播流，type=" + adType;
                break;
            default:
                adTypeDesc = "未知类型+type=" + adType;
                break;
        }
        String msg = String.format("-->adLoaded [%s][%s]", topAct, adTypeDesc);
        CommonConfigManager.showDebugMessage(state.activity, msg);
        // Stored before the listeners are attached, because the three setters after the first one
        // go through state.rewardVideoAd, which is this ad.
        state.rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(
                new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd close");
                        // Closing returns to MainActivity without granting the reward.
                        returnToMain(RewardVideoListener.this, false);
                    }

                    @Override
                    public void onVideoComplete() {
                        state.log("Reward_onVideoComplete");
                        // Reaching the end of the video grants on its own, whatever onRewardVerify
                        // reports.
                        returnToMain(RewardVideoListener.this, true);
                    }

                    @Override
                    public void onVideoError() {
                        CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String msg = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        CommonConfigManager.showDebugMessage(state.activity, msg);
                        // A verified reward also grants, unless config key 1059 is set to 1. In
                        // that case only completion grants.
                        if (rewardVerify && 1 != CommonConfigManager.InstanceHolder.INSTANCE.getIntConfig("1059")) {
                            //奖励验证成功，发放奖励
                            state.log("Reward_onRewardVerify");
                            returnToMain(RewardVideoListener.this, true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd has onSkippedVideo");
                        state.log("Reward_onSkippedVideo");

                        // Skipping leaves for MainActivity from whichever activity is current,
                        // with an interruption toast and no grant.
                        Activity act = MainApplication.instance.getCurrentActivity();
                        LoanCalculator.showToast(act, "任务中断！");
                        BaseActivity.startActivityWithNetworkCheck(act, MainActivity.class, "dd");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                }
        );
        // Play-again callbacks only report events. None of them grant a reward or navigate; the
        // only state change is recording the play-again count on show.
        state.rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                // The index offered by the controller becomes the confirmed count only once the
                // extra ad is actually shown. For example, if the controller was asked with index
                // 2, this show sets playAgainTimes to 2.
                state.playAgainTimes = state.pendingPlayAgainTimes;
                CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {
                CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd complete");
            }

            @Override
            public void onVideoError() {
                CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd error");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                String msg = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                CommonConfigManager.showDebugMessage(state.activity, msg);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
                CommonConfigManager.showDebugMessage(state.activity, "rewardVideoAd has onSkippedVideo");
            }
        });

        // Every play-again request is allowed. The reward amount text is the index followed by a
        // unit suffix, so index 3 gives "3个".
        state.rewardVideoAd.setRewardPlayAgainController(new TTRewardVideoAd.RewardAdPlayAgainController() {
            @Override
            public void getPlayAgainCondition(int index, Callback callback) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_again_allow", true);
                bundle.putString("play_again_reward_name", "金币"); //你的具体的奖励名
                bundle.putString("play_again_reward_amount", index + "个"); //广告的奖励数量
                // Kept pending until the play-again onAdShow copies it into playAgainTimes.
                state.pendingPlayAgainTimes = index;
                callback.onConditionReturn(bundle);
            }
        });

        // Only the idle and active states touch state.downloading: active sets it true and idle
        // clears it. Paused, failed, finished and installed leave it as it was.
        state.rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                state.downloading = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!state.downloading) {
                    state.downloading = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });

    }
    /**
     * Starts from the application's current activity rather than state.activity.
     */
    public static void returnToMain(RewardVideoListener listener, boolean accomplished) {
        Activity act = MainApplication.instance.getCurrentActivity();
        if (accomplished) {
            LoanCalculator.showToast(act, "恭喜完成任务！");
            PayManager pay = PayManager.InstanceHolder.instance;
            pay.paying = true;
            // Marks PayManager as paying, with lastTime set ten minutes ahead: 1000 * 60 * 10 =
            // 600000 ms added to the current time.
            pay.lastTime = System.currentTimeMillis() + 1000 * 60 * 10;
        }
        // Runs whether or not the reward was granted, so each close, completion or verified reward
        // ends with the network-checked start of MainActivity.
        BaseActivity.startActivityWithNetworkCheck(act, MainActivity.class, "dd");
    }
    /**
     * Reads the class name of the top activity of the first running task. It needs state.activity
     * set to obtain the ActivityManager.
     */
    public String getTopActivityName() {
        ActivityManager am = (ActivityManager) state.activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        return info.topActivity.getClassName();
    }
    /**
     * Shared with whoever built this listener. Callbacks read the activity from it and write the
     * ad, the play-again counts and the download flag.
     */
    public final RewardAdState state;
    public RewardVideoListener(RewardAdState state) {
        this.state = state;
    }
}
