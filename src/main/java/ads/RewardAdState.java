/*
 * Mutable state shared with RewardVideoListener: the SDK handle, the loaded ad, the host activity,
 * the play-again counts and the download flag. log routes through AdLog with activity.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardAdState {

    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    public Activity activity;
    public int playAgainTimes = 0;
    public int pendingPlayAgainTimes = 0;
    public boolean downloading = false;


    public final void log(String msg) {
        AdLog.log(activity, msg);
    }
}
