/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): billing, which can't be had here.
 * A request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
