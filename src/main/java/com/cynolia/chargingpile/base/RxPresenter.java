package com.cynolia.chargingpile.base;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly; mView is null once the view is detached.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected WeakReference<T> mView;

    @Override
    public void attachView(T view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // mView becomes null, so a later mView.get() throws NullPointerException.
        this.mView = null;
    }
}
