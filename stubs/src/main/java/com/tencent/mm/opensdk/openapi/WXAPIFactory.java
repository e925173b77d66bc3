/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): billing, which can't be had here.
 * sendReq of a payment answers as WeChat does, by starting the app's wxapi.WXPayEntryActivity with
 * the result, which handleIntent hands to the app's handler. The answer is unpaid (errCode -2,
 * cancelled); only a test's own call to answerWith may change it.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    public static final int UNPAID = -2;

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static int sErrCode = UNPAID;

    /**
     * For tests only: the errCode that the next payments answer.
     */
    public static void answerWith(int errCode) {
        sErrCode = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String appId) {
                registered = appId != null;
                return registered;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // PayReq fields go unchecked here, unlike the SDK.
                if (!registered || !(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, sErrCode);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                // Only errCode is set; the SDK's PayResp also carries prepayId.
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, UNPAID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
