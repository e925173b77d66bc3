/*
 * Shows notices with MyNewsAdapter's holder and item_news layout, but sets no tap. While the two
 * providers are registered for different classes, MultiTypeAdapter keeps their view types apart,
 * so a notice row never receives a holder that carries a message listener.
 */
package com.cynolia.chargingpile.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.bean.elements.NoticeElementsBean;
import com.cynolia.chargingpile.widget.recyclerview.multitype.ItemViewProvider;

/**
 * Notice rows: title and date, in the message row's layout.
 */
public class NoticeAdapter extends ItemViewProvider<NoticeElementsBean, MyNewsAdapter.ViewHolder> {

    @NonNull
    @Override
    protected MyNewsAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MyNewsAdapter.ViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MyNewsAdapter.ViewHolder holder, @NonNull NoticeElementsBean bean) {
        holder.mTitle.setText(bean.getTitle());
        holder.mTime.setText(bean.getAddtime());
    }
}
