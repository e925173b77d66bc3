/*
 * Contract for a presenter that is attached to a view of type T and later detached.
 */
package com.cynolia.chargingpile.base;

public interface BasePresenter<T extends BaseView> {

    /**
     * 绑定View
     */
    void attachView(T view);

    /**
     * 解绑View
     */
    void detachView();
}
