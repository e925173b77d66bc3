package com.cynolia.chargingpile.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolia.chargingpile.R;

/**
 * Binds the five row TextViews of MyViewHolder from the inflated row view. Each view is required,
 * so a missing id fails while binding rather than later.
 */
public class MainSearchActivity$ListAdapter$MyViewHolder_ViewBinding<T extends MainSearchActivity.ListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainSearchActivity$ListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name_list = Utils.findRequiredViewAsType(source, R.id.name_list, "field 'name_list'", TextView.class);
    target.distance_list = Utils.findRequiredViewAsType(source, R.id.distance_list, "field 'distance_list'", TextView.class);
    target.type_list = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'type_list'", TextView.class);
    target.pile_number_list = Utils.findRequiredViewAsType(source, R.id.pile_number_list, "field 'pile_number_list'", TextView.class);
    target.gun_number_list = Utils.findRequiredViewAsType(source, R.id.gun_number_list, "field 'gun_number_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name_list = null;
    target.distance_list = null;
    target.type_list = null;
    target.pile_number_list = null;
    target.gun_number_list = null;

    // Dropping the target after clearing its fields stops the binding from keeping the holder
    // reachable.
    this.target = null;
  }
}
