/*
 * Parses the map once, in the constructor. A null map leaves every field null, and a missing
 * "result" entry leaves only the two codes null. Keys are matched by prefix.
 */
package com.cynolia.chargingpile.mvp.ui.payment;

import java.util.Map;

/**
 * An Alipay authorisation answer: resultStatus, and in its result text the pairs result_code and
 * auth_code, joined by "&"; removeBrackets drops the quotes around their values.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Example: result_code="200"&auth_code="abc" with removeBrackets gives 200 and abc. A pair
        // without '=' is skipped, and a value keeps everything after its first '=', so x=b=c
        // yields b=c.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
