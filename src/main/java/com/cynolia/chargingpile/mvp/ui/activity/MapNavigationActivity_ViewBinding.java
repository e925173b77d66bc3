package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.cynolia.chargingpile.R;

/**
 * Binds the title, the navigation view and the back button click for a MapNavigationActivity, and
 * undoes all of it in unbind.
 */
public class MapNavigationActivity_ViewBinding<T extends MapNavigationActivity> implements Unbinder {
    protected T target;
    private View goBackView;
    @UiThread
    public MapNavigationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTitleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'mTitleShare'", TextView.class);
        target.mNaviView = Utils.findRequiredViewAsType(source, R.id.aMapNaviView, "field 'mNaviView'", AMapNaviView.class);
        // The back view is kept in a field only so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.goBack_Fallback, "method 'onViewClicked'");
        this.goBackView = view;
        // Debouncing drops repeated taps that arrive close together, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleShare = null;
        target.mNaviView = null;
        // Removing the listener releases the anonymous class, which still holds the target
        // activity.
        this.goBackView.setOnClickListener(null);
        this.goBackView = null;
        this.target = null;
    }
}
