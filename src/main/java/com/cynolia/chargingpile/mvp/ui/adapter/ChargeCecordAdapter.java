/*
 * Row binder for charge records in the multitype list. onCreateViewHolder inflates
 * item_charge_record once per holder, and onBindViewHolder fills the name, price and pay time from
 * one record. A tap starts ChargeCecordDetailsActivity with the record's serial number in the
 * "serialnumber" extra.
 */
package com.cynolia.chargingpile.mvp.ui.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.bean.elements.ChargeCecordElementsBean;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordDetailsActivity;
import com.cynolia.chargingpile.widget.recyclerview.multitype.ItemViewProvider;

/**
 * Charge record rows; a tap opens the record's details by its serial number.
 */
public class ChargeCecordAdapter extends ItemViewProvider<ChargeCecordElementsBean, ChargeCecordAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only for layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_charge_record, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ChargeCecordElementsBean bean) {
        holder.mName.setText(bean.getSname());
        // The price is shown as received, after a yuan sign; a null price would print as "¥ null".
        holder.mPrice.setText("¥ " + bean.getPrice());
        holder.mTime.setText(bean.getPaydate());
        // The listener is replaced on every bind, so a recycled row opens the record it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ChargeCecordDetailsActivity.class);
                intent.putExtra("serialnumber", bean.getSerialnumber());
                // The activity is started from the view's context, so the binder needs no Activity
                // reference.
                v.getContext().startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.time)
        TextView mTime;

        ViewHolder(View view) {
            super(view);
            // Binds the three TextViews once per holder; later binds reuse them.
            ButterKnife.bind(this, view);
        }
    }
}
