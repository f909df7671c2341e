package app.alipay;

import android.app.Activity;

import com.melnelia.bankenglish.data.CommonConfigManager;

import app.util.LoanCalculator;

/**
 * Runs on the UI thread when an Alipay payment starts: tells the user the pay page is being
 * opened (the order is fetched from url in the background) and logs the url in debug mode.
 */
public final class PayPageRunnable implements Runnable {
    public final String url;

    public PayPageRunnable(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        // Uses whatever activity is set on the shared AlipayManager when this runs.
        Activity activity = AlipayManager.PayManagerBuilder.instance.activity;
        CommonConfigManager.showDebugMessage(activity, String.format("alipay, pre[%s]", url));
        LoanCalculator.showToast(activity, "正在打开支付页面…");
    }
}
