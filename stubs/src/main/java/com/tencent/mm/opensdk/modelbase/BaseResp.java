/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): billing, which can't be had here.
 * WeChat's answer: errCode 0 paid, -1 failed, -2 cancelled.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
