/*
 * Rows are the photo list plus one trailing add tile. Both kinds inflate item_grid_image, and
 * binding switches which parts show. Positions below list.size() are photos, and the slot at
 * list.size() is the add tile. Neither setter notifies RecyclerView, so callers refresh it after
 * setList or setSelectMax.
 */
package com.cynolia.chargingpile.mvp.ui.picture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolia.chargingpile.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos, each with a delete button, then an add tile while fewer than selectMax are
 * picked. Taps go to the listener: type 0 add, type 1 delete at a position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_DELETE = 1;

    private final LayoutInflater inflater;
    private final onAddPicClickListener listener;
    /**
     * Kept by reference from setList; it starts empty, so a fresh adapter shows only the add tile.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three photos give four rows, the fourth being the add tile;
        // nine photos give nine rows and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot at list.size() is the add tile, and it exists only when getItemCount
        // counted it.
        return position == list.size() ? TYPE_ADD : TYPE_DELETE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImage.setImageResource(R.mipmap.add_picture);
            holder.mAddText.setVisibility(View.VISIBLE);
            holder.mDelete.setVisibility(View.GONE);
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the position reported follows
                    // later inserts and removals rather than the one that was bound.
                    listener.onAddPicClick(TYPE_ADD, holder.getAdapterPosition());
                }
            });
        } else {
            // The compressed file is decoded at full size on the main thread. A missing or
            // unreadable file yields null, which leaves the image empty.
            holder.mImage.setImageBitmap(BitmapFactory.decodeFile(list.get(position).getCompressPath()));
            holder.mImage.setOnClickListener(null);
            holder.mAddText.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick(TYPE_DELETE, holder.getAdapterPosition());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final TextView mAddText;
        final TextView mDelete;

        ViewHolder(View view) {
            super(view);
            mImage = (ImageView) view.findViewById(R.id.fiv);
            mAddText = (TextView) view.findViewById(R.id.add_text);
            mDelete = (TextView) view.findViewById(R.id.iv_del);
        }
    }
}
