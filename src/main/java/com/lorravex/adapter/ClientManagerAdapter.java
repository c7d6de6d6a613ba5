/*
 * Renders Client rows in normal mode with edit and delete buttons, or in select mode with a
 * single-choice radio button in their place. A show-only flag fixed at construction overrides both
 * modes and leaves a show button instead. Button taps are forwarded by row position to one
 * ClientActionListener set from outside. The radio choice lives in selectPosition in the adapter,
 * not in the views, so each getView re-checks a recycled row from it and a redraw leaves at most
 * one row checked.
 */
package com.lorravex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.Client;

import unnamed.BaseListAdapter;

public class ClientManagerAdapter extends BaseListAdapter<Client> {
    /**
     * Fixed at construction; when true it overrides the mode's visibility of edit, show, delete
     * and select in every row.
     */
    private boolean showOnly;
    public ClientManagerAdapter() {
        this(false);
    }

    public ClientManagerAdapter(boolean showOnly){
        this.showOnly=showOnly;
    }

    private boolean selectMode;
    public boolean isSelect(){
        return selectMode;
    }

    /**
     * Flips between normal and select mode on each call and redraws so every visible row switches
     * its controls; selectPosition is kept across the flip.
     */
    public void setSelect(){
        selectMode = !selectMode;
        notifyDataSetChanged();
    }

    /**
     * Position of the checked row, or -1 when no row is checked.
     */
    private int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Client data = getItem(position);
        if(convertView==null){
            convertView = View.inflate(parent.getContext(), R.layout.item_client_manager,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Set from selectPosition rather than left as it is, because a recycled row may still
        // carry the check of the row it showed before.
        holder.rbSelect.setChecked(position == selectPosition);
        String projectName = data.getName();
        // Names longer than 25 characters are cut to their first 25 plus three dots, so a
        // 30-character name shows as 28 characters; the name must be non-null here because its
        // length is read.
        if (data.getName().length()>25){
            projectName = data.getName().substring(0,25)+"...";
        }
        holder.name.setText(projectName);
        holder.index.setText(data.getProjectIndex());
        // Select mode hides every action button and the index, leaving only the radio button.
        if(selectMode){
            holder.edit.setVisibility(View.GONE);
            holder.show.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.select.setVisibility(View.GONE);
            holder.index.setVisibility(View.GONE);
            holder.rbSelect.setVisibility(View.VISIBLE);
        }else{
            holder.edit.setVisibility(View.VISIBLE);
            holder.show.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            // An index equal to the string "0" hides the index label in normal mode.
            if("0".equals(data.getProjectIndex())){
                holder.index.setVisibility(View.GONE);
            }else{
                holder.index.setVisibility(View.VISIBLE);
            }
            holder.rbSelect.setVisibility(View.GONE);
        }
        // Applied after the mode branch so show-only wins: edit, delete and select are hidden
        // again and show is displayed, whatever the mode.
        if(showOnly){
            holder.edit.setVisibility(View.GONE);
            holder.show.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.select.setVisibility(View.GONE);
        }
        // Listeners are replaced on each getView so a recycled row reports its current position,
        // not the one it was first built for.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.edit(position);
                }
            }
        });
        // The show button reports through edit, the same callback as the edit button.
        holder.show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.edit(position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.delete(position);
                }
            }
        });
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.select(position);
                }
            }
        });

        final ViewHolder finalHolder = holder;
        // In select mode a tap anywhere on the row becomes a radio click, which runs the rbSelect
        // listener below; otherwise the tap goes to itemClick.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectMode){
                    finalHolder.rbSelect.performClick();
                }else{
                    if(actionListener!=null){
                        actionListener.itemClick(position);
                    }
                }

            }
        });

        holder.rbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the button ends up checked, this row becomes the choice: checking row 3 while
                // row 1 held it sets selectPosition to 3 and the redraw unchecks row 1. If it is
                // not checked and this row held the choice, the choice is cleared to -1.
                if(finalHolder.rbSelect.isChecked()){
                    selectPosition = position;
                }else if(selectPosition == position){
                    selectPosition=-1;
                }

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Only one listener is held; setting another replaces it, and while it is null every tap is
     * dropped because each callback checks for it.
     */
    private ClientActionListener actionListener;
    public void setOnActionClickListener(ClientActionListener listener){
        this.actionListener = listener;
    }
    public interface ClientActionListener{
        void edit(int position);
        void delete(int position);
        void select(int position);
        void itemClick(int position);
    }

    /**
     * Keeps the row's views so a recycled row needs no new lookups; ButterKnife.bind fills the
     * fields in the constructor.
     */
    static class ViewHolder{
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.index)
        TextView index;
        @Bind(R.id.delete)
        RelativeLayout delete;
        @Bind(R.id.edit)
        RelativeLayout edit;
        @Bind(R.id.select)
        RelativeLayout select;
        @Bind(R.id.rb_select)
        RadioButton rbSelect;
        @Bind(R.id.show)
        RelativeLayout show;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
