package com.cynolia.chargingpile.mvp.bean;

/**
 * Answer to getauthcode: res 1 when the SMS code was sent.
 */
public class CodeBean extends BaseBean {
}
