/*
 * Shows a SaleMan's name and mobile phone in a plain row with no click handling.
 */
package com.lorravex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.SaleMan;

import unnamed.BaseListAdapter;
import unnamed.HashUtil;

public class SaleChildAdapter extends BaseListAdapter<SaleMan> {
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_sale_child, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SaleMan item = getItem(position);
        holder.name.setText(item.getName());
        // Visibility is set in both branches because the row may be recycled from one whose name
        // was hidden; when HashUtil.isEmpty reports the name empty the label is hidden and only
        // the phone shows.
        if (HashUtil.isEmpty(item.getName())) {
            holder.name.setVisibility(View.GONE);
        } else holder.name.setVisibility(View.VISIBLE);
        holder.phone.setText(item.getMobilePhone());

        return view;
    }

    /**
     * Caches the row's two text views; ButterKnife binds them in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.sale_name)
        TextView name;
        @Bind(R.id.sale_phone)
        TextView phone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
