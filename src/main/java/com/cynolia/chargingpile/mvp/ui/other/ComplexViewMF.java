/*
 * Turns each ComplexItemEntity into a complex_view row for the marquee library, which asks
 * generateMarqueeItemView for one view per data item. The inflater is made once from the
 * constructor's context and reused.
 */
package com.cynolia.chargingpile.mvp.ui.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.cynolia.chargingpile.R;

/**
 * Makes the home marquee's rows: one notice title each.
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, ComplexItemEntity> {

    private final LayoutInflater inflater;

    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(ComplexItemEntity data) {
        // Inflated with no parent, so the root's layout params from the XML are dropped and the
        // marquee sets its own.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.complex_view, null);
        ((TextView) view.findViewById(R.id.title)).setText(data.getTitle());
        return view;
    }
}
