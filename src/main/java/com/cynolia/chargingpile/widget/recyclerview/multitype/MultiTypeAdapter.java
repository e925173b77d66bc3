/*
 * register appends a class and its provider at the same index, and that index is the view type.
 * getItemViewType looks up the item's exact runtime class, so a subclass needs its own
 * registration, and a class registered twice resolves to its first provider. An unregistered class
 * gives -1, which then fails in providers.get, so every class must be registered before rows are
 * shown.
 */
package com.cynolia.chargingpile.widget.recyclerview.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over Items whose rows come from the provider registered for each item's
 * class.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Items items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();

    public MultiTypeAdapter(Items items) {
        this.items = items;
    }

    public void register(Class<?> clazz, ItemViewProvider provider) {
        classes.add(clazz);
        providers.add(provider);
    }

    @Override
    public int getItemViewType(int position) {
        return classes.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's view type rather than a new lookup, so it binds with the same provider
        // that created the holder.
        providers.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
