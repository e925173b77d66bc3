package com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter;

import android.view.View;

/**
 * Hears a tap on a list row: the view, the kind of tap and the row's data as text.
 */
public interface OnItemClickListener<T> {
    /**
     * type lets one listener tell apart the kinds of tap on a row.
     */
    void onItemClick(View view, int type, String data);
}
