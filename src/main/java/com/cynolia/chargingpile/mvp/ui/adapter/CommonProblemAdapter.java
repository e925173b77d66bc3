/*
 * Feeds a ListView from a list it keeps by reference, so getCount and getItem read the caller's
 * list directly and its changes show after notifyDataSetChanged. getView inflates a row only when
 * none is offered for reuse, writes the title, and wires the tap that starts the details screen.
 */
package com.cynolia.chargingpile.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.mvp.bean.elements.CommonProblemEBean;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemDetailsActivity;

import java.util.ArrayList;

/**
 * FAQ rows; a tap opens the answer page by the entry's id.
 */
public class CommonProblemAdapter extends BaseAdapter {

    private final ArrayList<CommonProblemEBean> beans;
    private final Context context;

    public CommonProblemAdapter(ArrayList<CommonProblemEBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attach false gives the row the list's layout params,
            // and the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_problem, parent, false);
        }
        final CommonProblemEBean bean = beans.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.getTitle());
        // A recycled row's old listener is replaced on every bind, so each tap sends the id of the
        // bean now at this position, under the key "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonProblemDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
