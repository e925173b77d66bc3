/*
 * Supplies MultiTypeAdapter with message rows. onCreateViewHolder inflates item_news into a
 * ViewHolder whose fields ButterKnife binds, and onBindViewHolder fills title and add time and
 * sets the tap. The ViewHolder is package-visible, so NoticeAdapter reuses it.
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
import com.cynolia.chargingpile.mvp.bean.elements.MyNewsElementsBean;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsDetailsActivity;
import com.cynolia.chargingpile.widget.recyclerview.multitype.ItemViewProvider;

/**
 * Message rows; a tap opens the message's page by its id.
 */
public class MyNewsAdapter extends ItemViewProvider<MyNewsElementsBean, MyNewsAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyNewsElementsBean bean) {
        holder.mTitle.setText(bean.getTitle());
        holder.mTime.setText(bean.getAddtime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider keeps no Context, so the tapped view's own supplies it for both the
                // intent and the start.
                Intent intent = new Intent(v.getContext(), MyNewsDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife fills the fields from the ids in their annotations, so those ids must exist in
     * item_news. bind runs in the constructor, before any onBindViewHolder reads the fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.time)
        TextView mTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
