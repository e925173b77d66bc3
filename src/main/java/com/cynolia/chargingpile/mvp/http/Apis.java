/*
 * Declares the Retrofit endpoints the app calls. Every method POSTs a caller-built RequestBody as
 * the raw body to a path relative to the base URL and returns a Flowable that emits the parsed
 * response bean. Nothing is sent until that Flowable is subscribed, which presenters do through
 * RetrofitUtil.startObservable. Several endpoints share a response type: login and infos both
 * yield LoginBean, and setispush, setfeedback and addrepairs all yield OkBean.
 */
package com.cynolia.chargingpile.mvp.http;

import com.cynolia.chargingpile.mvp.bean.ChargeCecordBean;
import com.cynolia.chargingpile.mvp.bean.CodeBean;
import com.cynolia.chargingpile.mvp.bean.CommonProblemBean;
import com.cynolia.chargingpile.mvp.bean.LoadingBean;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.bean.MainBean;
import com.cynolia.chargingpile.mvp.bean.MyNewsBean;
import com.cynolia.chargingpile.mvp.bean.NoticeBean;
import com.cynolia.chargingpile.mvp.bean.OkBean;
import com.cynolia.chargingpile.mvp.bean.PaymentBean;
import com.cynolia.chargingpile.mvp.bean.PaymentDetailsBean;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.bean.WechatBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @describe 通用接口
 */

public interface Apis {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path; a base
     * ending in /api/ gives /api/getconfig.aspx.
     */
    @POST("getconfig.aspx")
    Flowable<LoadingBean> getconfig(@Body RequestBody text);
    @POST("user/login.aspx")
    Flowable<LoginBean> login(@Body RequestBody text);
    @POST("getauthcode.aspx")
    Flowable<CodeBean> getauthcode(@Body RequestBody text);
    /**
     * This returns the same type as login; SignInActivityPresenter treats only res 1 as success
     * for this call.
     */
    @POST("user/info.aspx")
    Flowable<LoginBean> infos(@Body RequestBody text);
    @POST("facility/stipple.aspx")
    Flowable<MainBean> stipple(@Body RequestBody text);
    @POST("circulationget.aspx")
    Flowable<ScanCodeCnlockNextBean> circulationget(@Body RequestBody text);
    /**
     * Both this call and circulationget return ScanCodeCnlockNextBean.
     */
    @POST("flow/richscan.aspx")
    Flowable<ScanCodeCnlockNextBean> richscan(@Body RequestBody text);
    @POST("message/list.aspx")
    Flowable<NoticeBean> message_list(@Body RequestBody text);
    @POST("order/atPresent.aspx")
    Flowable<PaymentDetailsBean> atPresent(@Body RequestBody text);
    @POST("pay/alipay.aspx")
    Flowable<PaymentBean> alipay(@Body RequestBody text);
    @POST("pay/wechatpay.aspx")
    Flowable<WechatBean> wechatpay(@Body RequestBody text);
    @POST("push/setispush.aspx")
    Flowable<OkBean> setispush(@Body RequestBody text);
    /**
     * This returns the same bean type as atPresent.
     */
    @POST("order/details.aspx")
    Flowable<PaymentDetailsBean> order_details(@Body RequestBody text);
    @POST("order/list.aspx")
    Flowable<ChargeCecordBean> order_list(@Body RequestBody text);
    @POST("msg/msglist.aspx")
    Flowable<MyNewsBean> msglist(@Body RequestBody text);
    @POST("faq/faqlist.aspx")
    Flowable<CommonProblemBean> faqlist(@Body RequestBody text);
    @POST("user/setfeedback.aspx")
    Flowable<OkBean> setfeedback(@Body RequestBody text);
    @POST("repairs/addrepairs.aspx")
    Flowable<OkBean> addrepairs(@Body RequestBody text);

}
