/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing, which can't be had here.
 * Every payment answers unpaid (resultStatus 6001, the user left the payment); only a test's own
 * call to answerWith may make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID = "6001";

    private static String sResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus that the next payments answer.
     */
    public static void answerWith(String resultStatus) {
        sResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and opens no payment page, unlike Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
