/*
 * Starts an Alipay purchase on tap. It points the shared Alipay manager at this activity and its
 * payment handler, records the payment method on the shared pay manager, and builds a prepay URL
 * from the product type and user id. It then posts a pay-page runnable to the UI thread and, on
 * API 24 and later, also fetches that URL asynchronously, with a callback feeding a new result
 * handler.
 */
package app.vip;

import android.os.Build;
import android.view.View;

import com.melnelia.bankenglish.ui.open_vip.OpenVIPActivity;

import app.alipay.AlipayManager;
import app.alipay.PayCallback;
import app.alipay.PayPageRunnable;
import app.alipay.PayResultHandler;
import app.pay.PayManager;
import app.pay.UserInfo;
import net.ralmero.HttpClientFactory;
import okhttp3.Call;
import okhttp3.Request;

public final class PayClickListener implements View.OnClickListener {
    public final OpenVIPActivity activity;

    public PayClickListener(OpenVIPActivity openVIPActivity) {
        activity = openVIPActivity;
    }

    @Override
    public final void onClick(View view) {
        final OpenVIPActivity openVIPActivity = activity;
        PayManager payManager = PayManager.InstanceHolder.instance;
        AlipayManager alipayManager = AlipayManager.PayManagerBuilder.instance;
        // This must be set before the runnable is posted below, because that post goes through
        // this activity.
        alipayManager.activity = openVIPActivity;
        int productType = payManager.productType;
        alipayManager.payHandler = openVIPActivity.payHandler;
        // An Alipay order: its cancel/ok messages name "zfb" and carry no earlier WeChat order number.
        payManager.payType = payManager.payMethod = "zfb";
        payManager.outTradeNo = "";
        String url = String.format("https://pay.example:8001/pay/alipre%s?type=%d&uid=%s", "bk", Integer.valueOf(productType), UserInfo.Holder.instance.userId);
        alipayManager.activity.runOnUiThread(new PayPageRunnable(url));
        PayResultHandler payResultHandler = new PayResultHandler();
        // Below API 24 no HTTP request is sent and only the page runnable runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            Call newCall = HttpClientFactory.client.newCall(request);
            PayCallback payCallback = new PayCallback(payResultHandler, url);
            newCall.enqueue(payCallback);
        }
    }
}
