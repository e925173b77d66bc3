/*
 * The WeChat SDK starts this screen with its result intent. handleIntent passes that intent to
 * onResp, and the screen closes in onCreate. Only a pay response is passed on, as a message whose
 * what is errCode, to the handler of the static PaymentActivity, and only while that static is
 * set.
 */
package com.cynolia.chargingpile.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity;

/**
 * WeChat's result screen: hands a payment's errCode to the open PaymentActivity, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PaymentActivity.sPaymentActivity != null) {
            PaymentActivity.sPaymentActivity.handler.sendEmptyMessage(resp.errCode);
        }
    }
}
