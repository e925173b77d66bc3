/*
 * Subclasses supply the three abstract hooks, and the base class calls them at fixed points in
 * onCreate. The presenter is optional: a screen whose initInject injects nothing still runs, with
 * mPresenter left null.
 */
package com.cynolia.chargingpile.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynolia.chargingpile.app.App;
import com.cynolia.chargingpile.di.component.ActivityComponent;
import com.cynolia.chargingpile.di.component.DaggerActivityComponent;
import com.cynolia.chargingpile.di.module.ActivityMoudle;
import com.cynolia.chargingpile.utils.ActivityCollector;

import javax.inject.Inject;

/**
 * Base of every screen: sets the layout, binds the views, injects and attaches the presenter, then
 * hands over to initEventAndData; onDestroy undoes it in reverse.
 */
public abstract class BaseActivity<T extends BasePresenter> extends Activity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must come after setContentView, because ButterKnife looks up views in the layout
        // that was just set.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initInject();
        // mPresenter stays null when initInject injects nothing, as in MapNavigationActivity, so
        // this check and the one in onDestroy are needed.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        ActivityCollector.addActivity(this);
        // This runs last, so subclasses can already use the bound views, mContext and the attached
        // presenter here.
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityCollector.removeActivity(this);
        // Unbinding comes last so that detachView and the collector removal happen while the views
        // are still bound.
        mUnBinder.unbind();
    }

    /**
     * Each call builds a new component on top of App's app-wide component, so scoped bindings are
     * not shared between calls.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityMoudle(new ActivityMoudle(this))
                .build();
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
