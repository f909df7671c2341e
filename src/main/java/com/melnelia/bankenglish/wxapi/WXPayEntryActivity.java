/*
 * Receives the Intent that WeChat sends back after a payment and hands it to the OpenSDK IWXAPI,
 * which calls onResp. onResp turns a pay response into a toast, a PayManager notice and a logged
 * event, then closes the screen. onCreate and onNewIntent both route their intent the same way.
 * Any intent the API does not handle closes the screen at once.
 */
package com.melnelia.bankenglish.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.PayManager;
import app.util.LoanCalculator;
import app.wxpay.WxPayRequester;

/**
 * WeChat's pay callback screen (WeChat starts it by this exact name): reports the pay result to
 * PayManager, as OpenVIPActivity does for Alipay, and closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Marker of the WeChat pay callback handed to WxPayRequester.sendPayRequest.
     */
    public interface PayListener {
    }

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument of createWXAPI turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, WxPayRequester.APP_ID, false);
        // handleIntent returns false for an intent it cannot dispatch; onResp would then never run
        // and finish the screen, so the screen finishes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this callback, not the one the screen was first
        // started with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 = paid; -2 = cancelled by the user; anything else = failed.
     */
    @Override
    public void onResp(BaseResp resp) {
        // Other response types skip straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String strLog = String.format("wxpay, errCode[%d], errStr[%s]", resp.errCode, resp.errStr);
            CommonConfigManager.showDebugMessage(this, strLog);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LoanCalculator.showToast(this, "支付成功");
                // PayManager is told of success before MainActivity is started.
                PayManager.InstanceHolder.instance.sendPayOk();
                logEvent("Wx_PayOk");
                startActivityWithId(MainActivity.class, "ddd");
            } else {
                LoanCalculator.showToast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败");
                // Cancel and failure both reach PayManager as sendPayCancel; only the toast text
                // tells them apart.
                PayManager.InstanceHolder.instance.sendPayCancel();
                logEvent("Wx_PayFail");
            }
        }
        // Runs for every response of any type, so this screen never stays open after a callback.
        finish();
    }
}
