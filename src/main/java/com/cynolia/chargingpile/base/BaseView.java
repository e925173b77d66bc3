/*
 * Base type for the views a BasePresenter attaches; it declares one error callback that takes a
 * message.
 */
package com.cynolia.chargingpile.base;

public interface BaseView {
    /**
     * 获取数据失败或者错误调用
     */
    void showError(String msg);

}
