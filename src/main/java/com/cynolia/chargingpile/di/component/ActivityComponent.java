/*
 * Activity-level Dagger component that depends on AppComponent and installs ActivityMoudle. Its
 * graph combines the objects the parent exposes with the module's Activity. Each screen calls the
 * inject overload for its own class to receive its dependencies. getActivity exposes the Activity
 * binding to anything that depends on this component.
 */
package com.cynolia.chargingpile.di.component;

import android.app.Activity;

import com.cynolia.chargingpile.di.ActivityScope;
import com.cynolia.chargingpile.di.module.ActivityMoudle;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemActivity;
import com.cynolia.chargingpile.mvp.ui.activity.EquipmentFailureActivity;
import com.cynolia.chargingpile.mvp.ui.activity.FeedBackActivity;
import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainSearchActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.NoticeActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCailedActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCnlockNextActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SetUpActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;

import dagger.Component;

/**
 * Building this component needs both an ActivityMoudle and an AppComponent. Bindings scoped with
 * ActivityScope last as long as one component instance.
 */
@ActivityScope
@Component(modules = ActivityMoudle.class,dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Returns the module's Activity, which is cached per component instance.
     */
    Activity getActivity();

    /**
     * Overloads are chosen by static type, so a screen must pass itself as its exact declared
     * class. A subclass passed through a supertype reference would get only the supertype's
     * members.
     */
    void inject(MainActivity mainActivity);

    void inject(SignInActivity signInActivity);

    void inject(NoticeActivity noticeActivity);

    void inject(PaymentActivity paymentActivity);

    void inject(CommonProblemActivity commonProblemActivity);

    void inject(ScanCodeCnlockNextActivity scanCodeCnlockNextActivity);

    void inject(ChargeCecordActivity chargeCecordActivity);

    void inject(PaymentDetailsActivity paymentDetailsActivity);

    void inject(SetUpActivity setUpActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(ChargeCecordDetailsActivity chargeCecordDetailsActivity);

    void inject(MyNewsActivity myNewsActivity);

    void inject(EquipmentFailureActivity equipmentFailureActivity);

    void inject(ScanCodeCailedActivity scanCodeCailedActivity);

    void inject(MainSearchActivity mainSearchActivity);

    void inject(LoadingActivity loadingActivity);
}
