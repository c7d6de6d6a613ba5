/*
 * Renders SaleMan rows with a display name and a phone number, plus three action areas and a row
 * tap, all forwarded by position to one SaleActionListener. The three action areas share a single
 * callback and are told apart by a type number: 1 for channel sale, 2 for client, 3 for channel
 * colleague.
 */
package com.lorravex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.SaleMan;

import unnamed.BaseListAdapter;
import unnamed.HashUtil;

public class SaleManAdapter extends BaseListAdapter<SaleMan> {
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SaleMan data = getItem(position);
        if(convertView==null){
            convertView = View.inflate(parent.getContext(), R.layout.item_sale_man, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Remarks take the place of the name when HashUtil.isNotEmpty reports them non-empty; with
        // empty remarks and a set name, the name is shown.
        holder.name.setText(HashUtil.isNotEmpty(data.getRemarks()) ? data.getRemarks() : data.getName());
        // The label is hidden only when both remarks and name are empty; visibility is set in both
        // branches because a recycled row may carry a hidden label.
        if (HashUtil.isEmpty(data.getRemarks()) && HashUtil.isEmpty(data.getName()))
            holder.name.setVisibility(View.GONE);
        else
            holder.name.setVisibility(View.VISIBLE);
        holder.phone.setText(data.getMobilePhone());

        // Listeners are replaced on each getView so a recycled row reports its current position.
        holder.channelColleague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.action(3, position);
                }
            }
        });
        holder.client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.action(2, position);
                }
            }
        });
        holder.channelSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.action(1, position);
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.itemClick(position);
                }
            }
        });

        return convertView;
    }

    private SaleActionListener actionListener;

    public void setOnActionClickListener(SaleActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * The type passed to action is 1, 2 or 3 as set by the listeners in getView; implementations
     * must map these numbers back to the areas, so the two must stay in step.
     */
    public interface SaleActionListener {
        void itemClick(int position);

        void action(int type, int position);
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.client)
        LinearLayout client;
        @Bind(R.id.channel_colleague)
        LinearLayout channelColleague;
        @Bind(R.id.channel_Sale)
        LinearLayout channelSale;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
