package app.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay app payment: hands the order string from the pay server to the Alipay SDK and posts the
 * SDK's result map (what = SDK_PAY_FLAG) to the pay screen's payHandler.
 */
public final class AlipayManager {
    /**
     * The what of the result message, as OpenVIPActivity.payHandler reads it (case 1).
     */
    public static final int SDK_PAY_FLAG = 1;

    public Activity activity;
    public Handler payHandler;

    public static final class PayManagerBuilder {
        /**
         * The one shared manager; callers set activity and payHandler on it before paying.
         */
        public static final AlipayManager instance = new AlipayManager();
    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay cashier, so it runs off the main thread.
     */
    public final void pay(final String orderInfo) {
        // Copied to locals before the thread starts, so the result goes to the handler that was
        // set at call time, even if the fields change during payment.
        final Activity payActivity = activity;
        final Handler handler = payHandler;
        // With no screen or no handler nothing is paid and no result is posted.
        if (payActivity == null || handler == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public final void run() {
                PayTask payTask = new PayTask(payActivity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                postResult(handler, result);
            }
        }).start();
    }

    public static void postResult(Handler handler, Map<String, String> result) {
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // sendMessage hands the result to the handler's looper thread rather than this worker
        // thread.
        handler.sendMessage(msg);
    }
}
