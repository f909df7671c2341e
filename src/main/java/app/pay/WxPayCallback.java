/*
 * Empty listener handed to WxPayRequester when PayManager starts a payment.
 */
package app.pay;

import com.melnelia.bankenglish.wxapi.WXPayEntryActivity;

public final class WxPayCallback implements WXPayEntryActivity.PayListener {
}
