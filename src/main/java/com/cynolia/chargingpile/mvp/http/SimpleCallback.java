/*
 * Callback with start, per-item and completion hooks, but no error hook.
 */
package com.cynolia.chargingpile.mvp.http;

/**
 * @describe Callback回调
 */

public interface SimpleCallback<T extends Object>  {
    void onStart();

    void onNext(T t);

    void onComplete();
}
