package app.alipay;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback of the Alipay order request (pay server "alipre"): the response body is the
 * signed order string for the Alipay SDK; it is passed to the PayResultHandler on the main thread.
 */
public final class PayCallback implements Callback {
    public final PayResultHandler handler;
    public final String url;

    public PayCallback(PayResultHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String orderInfo = "";
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            // trim drops surrounding whitespace, so a blank body counts as a failure.
            orderInfo = body.string().trim();
        }
        // Closed before posting; the body was already read and code() stays readable.
        response.close();
        if (orderInfo.isEmpty()) {
            // A non-2xx status, a missing body and an empty body all post MSG_FAILED with the code
            // and url, e.g. "http 500, " followed by the url.
            handler.obtainMessage(PayResultHandler.MSG_FAILED, String.format("http %d, %s", response.code(), url)).sendToTarget();
        } else {
            handler.obtainMessage(PayResultHandler.MSG_ORDER, orderInfo).sendToTarget();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Network errors take the same MSG_FAILED path, with the exception message in place of a
        // status.
        handler.obtainMessage(PayResultHandler.MSG_FAILED, String.format("%s, %s", e.getMessage(), url)).sendToTarget();
    }
}
