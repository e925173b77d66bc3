/*
 * Holds a login response as a Realm model: result code res, message msg, memberid and ispust as in
 * the sample response below, plus code and phone, all read and written through plain getters and
 * setters. Extending RealmObject lets Realm manage these fields, so the object can be stored in
 * and read from a Realm database.
 */
package com.cynolia.chargingpile.mvp.bean;

import io.realm.RealmObject;

public class LoginBean extends RealmObject{

    /**
     * ispust : 1
     * res : 1
     * msg : 登录成功
     * memberid : 1
     */

    private String ispust;
    private int res;
    private String msg;
    private String memberid;
    private String code;
    private String phone;

    public String getIspust() {
        return ispust;
    }

    public void setIspust(String ispust) {
        this.ispust = ispust;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
