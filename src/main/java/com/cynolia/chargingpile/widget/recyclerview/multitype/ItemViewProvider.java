package com.cynolia.chargingpile.widget.recyclerview.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes and fills the row of one item class in a MultiTypeAdapter.
 */
public abstract class ItemViewProvider<C, V extends RecyclerView.ViewHolder> {

    /**
     * Called once for each new holder, so nothing tied to one item belongs here.
     */
    @NonNull
    protected abstract V onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * Called on every bind, recycled holders included, so it must set every view it uses.
     */
    protected abstract void onBindViewHolder(@NonNull V holder, @NonNull C c);
}
