/*
 * Adds no behaviour to GridLayoutManager; it passes span count, orientation and the reverse flag
 * straight to the super constructor.
 */
package com.cynolia.chargingpile.mvp.ui.picture;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid of the picked photos.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
