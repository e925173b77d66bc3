package com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the user scrolls a list down to its last row.
 */
public abstract class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    private int loadedAtCount = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy > 0 && manager instanceof LinearLayoutManager) {
            int count = manager.getItemCount();
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            if (last == count - 1 && count != loadedAtCount) {
                loadedAtCount = count;
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
