package com.cynolia.chargingpile.mvp.ui.adapter.recycleradapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore whenever the user scrolls a list down with its last row showing; the caller
 * keeps a page from being asked for twice.
 */
public abstract class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only downward scrolls count, and only under a LinearLayoutManager or a subclass such as
        // GridLayoutManager.
        if (dy > 0 && manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // This fires on every scroll step while the last row shows. For example, with 10 rows
            // and row 9 visible, each step down calls onLoadMore again.
            if (last == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
