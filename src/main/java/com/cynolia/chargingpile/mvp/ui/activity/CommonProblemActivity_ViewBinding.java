package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolia.chargingpile.R;

/**
 * Binds the activity's views and the back-button click; unbind must run before the activity is
 * dropped so no listener keeps it alive.
 */
public class CommonProblemActivity_ViewBinding<T extends CommonProblemActivity> implements Unbinder {
  protected T target;

  private View view2131624346;

  @UiThread
  public CommonProblemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'mTitleShare'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    // The field name holds the numeric id of the back view; the lookup throws if the layout has no
    // such view.
    view2131624346 = Utils.findRequiredView(source, R.id.goBack_Fallback, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps so a double tap calls onViewClicked only
    // once.
    view2131624346.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleShare = null;
    target.prompt = null;
    target.mListview = null;

    // Detaching the listener releases the anonymous class, which holds the target activity.
    view2131624346.setOnClickListener(null);
    view2131624346 = null;

    this.target = null;
  }
}
