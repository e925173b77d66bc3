package com.cynolia.chargingpile.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import com.cynolia.chargingpile.widget.recyclerview.multitype.ItemViewProvider;

/**
 * Notice rows: title and date.
 */
public class NoticeAdapter extends ItemViewProvider<NoticeElementsBean, NoticeAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoticeElementsBean bean) {
        holder.mTitle.setText(bean.getTitle());
        holder.mTime.setText(bean.getAddtime());
    }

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
