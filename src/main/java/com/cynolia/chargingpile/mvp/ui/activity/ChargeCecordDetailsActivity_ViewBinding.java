package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.chargingpile.R;

/**
 * Binds the views and the two click handlers; unbind clears them all, and a second unbind throws.
 */
public class ChargeCecordDetailsActivity_ViewBinding<T extends ChargeCecordDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View view2131624346;

    private View view2131624151;

    @UiThread
    public ChargeCecordDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'mTitleShare'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceType'", TextView.class);
        target.mOrderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'mOrderAmount'", TextView.class);
        target.mPaymentMonkey = Utils.findRequiredViewAsType(source, R.id.payment_monkey, "field 'mPaymentMonkey'", TextView.class);
        target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'mPaymentMethod'", TextView.class);
        target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'mPaymentTime'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.goBack_Fallback, "method 'onViewClicked'");
        view2131624346 = view;
        // The debouncing listener drops a click that comes too soon after the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_home, "method 'onViewClicked'");
        view2131624151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Target is null only once unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleShare = null;
        target.mAddress = null;
        target.mServiceType = null;
        target.mOrderAmount = null;
        target.mPaymentMonkey = null;
        target.mPaymentMethod = null;
        target.mPaymentTime = null;
        target.mOrderNumber = null;

        view2131624346.setOnClickListener(null);
        view2131624346 = null;
        view2131624151.setOnClickListener(null);
        view2131624151 = null;

        // Target is cleared last, so the check above stops a repeat unbind.
        this.target = null;
    }
}
