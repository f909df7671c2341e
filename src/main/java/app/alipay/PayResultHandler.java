package app.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Main-thread handler for the answer of the Alipay order request: an order string starts the
 * Alipay payment; a failed request is reported to the pay screen as a failed payment.
 */
public final class PayResultHandler extends Handler {
    public static final int MSG_ORDER = 1;
    public static final int MSG_FAILED = 2;

    public PayResultHandler() {
        // Bound to the main looper, so messages posted from the OkHttp thread are handled on the
        // main thread.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        AlipayManager alipayManager = AlipayManager.PayManagerBuilder.instance;
        if (msg.what == MSG_ORDER) {
            alipayManager.pay((String) msg.obj);
        } else if (msg.what == MSG_FAILED) {
            // No pay screen is listening, so the failure is dropped.
            if (alipayManager.payHandler == null) {
                return;
            }
            // 6002: the Alipay code for a network error; the screen treats it as unpaid.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6002");
            result.put("result", "");
            // memo carries the failure text built in PayCallback.
            result.put("memo", String.valueOf(msg.obj));
            AlipayManager.postResult(alipayManager.payHandler, result);
        }
    }
}
