package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.chargingpile.R;

/**
 * ButterKnife binding for the details screen; it holds the views and click listeners until unbind
 * clears them.
 */
public class PaymentDetailsActivity_ViewBinding<T extends PaymentDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131624346;

  private View view2131624151;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id or the view has a
    // different type.
    target.mTitleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'mTitleShare'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceType'", TextView.class);
    target.mOrderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'mOrderAmount'", TextView.class);
    target.mPaymentMonkey = Utils.findRequiredViewAsType(source, R.id.payment_monkey, "field 'mPaymentMonkey'", TextView.class);
    target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'mPaymentMethod'", TextView.class);
    target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'mPaymentTime'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", TextView.class);
    target.mCountDownLl = Utils.findRequiredViewAsType(source, R.id.count_down_ll, "field 'mCountDownLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goBack_Fallback, "method 'onViewClicked'");
    view2131624346 = view;
    // The debouncing listener drops taps that come too close after one already handled, so a
    // double tap cannot run onViewClicked twice.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleShare = null;
    target.mAddress = null;
    target.mServiceType = null;
    target.mOrderAmount = null;
    target.mPaymentMonkey = null;
    target.mPaymentMethod = null;
    target.mPaymentTime = null;
    target.mOrderNumber = null;
    target.mCountDown = null;
    target.mCountDownLl = null;

    // Removing the listeners stops clicks on the kept views from reaching the activity after
    // unbind.
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624151.setOnClickListener(null);
    view2131624151 = null;

    this.target = null;
  }
}
