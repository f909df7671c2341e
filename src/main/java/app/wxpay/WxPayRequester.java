package app.wxpay;

import android.app.Activity;

import com.melnelia.bankenglish.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;

import app.pay.PayManager;
import app.util.LoanCalculator;

/**
 * WeChat pay: builds a PayReq for the prepay order PayManager got from the pay server and sends it
 * to the WeChat app; WeChat answers in WXPayEntryActivity. The request carries no signature: that
 * needs the merchant key, which the app does not hold, so WeChat refuses it until the pay server
 * supplies one.
 */
public final class WxPayRequester {
    // Placeholders in the style of CommonConfigManager.initSdks' YOUR_WEIXIN_* values.
    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String PARTNER_ID = "YOUR_WEIXIN_PARTNER_ID";

    public Activity activity;

    public static final class Holder {
        public static final WxPayRequester instance = new WxPayRequester();
    }

    /**
     * Called from the pay socket's reader thread. When WeChat is missing or refuses the request,
     * the user is told and the order is reported cancelled, as for a failed WeChat answer.
     */
    public final void sendPayRequest(WXPayEntryActivity.PayListener listener)
            throws IOException, NoSuchAlgorithmException, SignatureException, InvalidKeyException {
        // Read once, so the null check and the toast use the same activity.
        final Activity payActivity = activity;
        if (payActivity == null) {
            return;
        }
        PayManager payManager = PayManager.InstanceHolder.instance;

        IWXAPI api = WXAPIFactory.createWXAPI(payActivity, APP_ID, false);
        // The app is registered before sendReq is called.
        api.registerApp(APP_ID);

        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = payManager.prepayId;
        // Fixed package value WeChat expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = createNonce();
        // Seconds, not milliseconds.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Carried back with WeChat's answer, so the order number is at hand there.
        req.extData = payManager.outTradeNo;

        final boolean installed = api.isWXAppInstalled();
        // sendReq is not tried when WeChat is missing.
        boolean sent = installed && api.sendReq(req);
        if (!sent) {
            payActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // This runs on the socket reader thread, so the toast is posted to the UI
                    // thread.
                    LoanCalculator.showToast(payActivity, installed ? "微信支付失败" : "请先安装微信");
                }
            });
            // Runs here at once, without waiting for the toast.
            payManager.sendPayCancel();
        }
    }

    /**
     * 32 hex digits: MD5 of 16 random bytes.
     */
    public static String createNonce() throws NoSuchAlgorithmException {
        byte[] seed = new byte[16];
        new SecureRandom().nextBytes(seed);
        // MD5 only turns the 16 random bytes into 32 hex digits.
        byte[] digest = MessageDigest.getInstance("MD5").digest(seed);
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // & 0xff maps the signed byte to 0-255, so -1 prints as ff, not a negative number.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
