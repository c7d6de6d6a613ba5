/*
 * Lists ProjectStep items as a numbered process. Confirmed steps are drawn with a filled
 * background and white text, unconfirmed ones with a plain background and dark text. Taps on a row
 * are reported by position to one ProcessActionListener. A constructor flag can hide the right
 * icon for the whole adapter.
 */
package com.lorravex.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.ProjectStep;
import com.lorravex.enumclass.ProjectStepType;

import unnamed.BaseListAdapter;

public class SaleProcessAdapter extends BaseListAdapter<ProjectStep> {
    /**
     * Fixed at construction; the default constructor passes false, which leaves the icon as the
     * layout sets it.
     */
    private boolean hideIconRight;

    public SaleProcessAdapter() {
        this(false);
    }

    public SaleProcessAdapter(boolean hideIconRight) {
        this.hideIconRight = hideIconRight;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ProjectStep data = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sale_process, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Order-type steps hide their row but keep their number. An Order step at position 1
        // therefore makes the visible numbers run 1, 3. A recycled row is shown again.
        if (ProjectStepType.Order.equals(data.getProjectStepType())) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        // Both branches set background and text color so a recycled row never keeps the look of
        // the step it showed before.
        if (data.isIsConfirmed()) {
            holder.msg.setBackgroundResource(R.drawable.process_body);
            holder.msg.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.msg.setBackgroundResource(R.drawable.process_body_normal);
            holder.msg.setTextColor(Color.parseColor("#333333"));
        }

        if (hideIconRight)
            holder.iconRight.setVisibility(View.GONE);

        // Numbers are 1-based positions in the data, so position 0 shows 1. Java evaluates left to
        // right, so position+1 is added first and then turned into text by the empty string.
        holder.dotProcess.setText(position+1+"");
        holder.msg.setText(data.getName());

        // The listener is replaced on each getView so a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.itemClick(position);
                }
            }
        });

        return convertView;
    }

    private ProcessActionListener actionListener;

    public void setOnActionClickListener(ProcessActionListener listener) {
        this.actionListener = listener;
    }

    public interface ProcessActionListener {
        void itemClick(int position);
    }

    static class ViewHolder {
        @Bind(R.id.dot_process)
        TextView dotProcess;
        @Bind(R.id.msg)
        TextView msg;
        @Bind(R.id.icon_right)
        ImageView iconRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
