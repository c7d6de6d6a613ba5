/*
 * Shows one row per Project: its name followed by a fixed suffix, with two tappable areas, the
 * name area and a document area. Taps are passed by row position to a single
 * ProjectActionListener; while none is set they are dropped.
 */
package com.lorravex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.Project;

import unnamed.BaseListAdapter;

public class ProjectAdapter extends BaseListAdapter<Project> {

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Project data = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_project, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The suffix is appended to the raw name; a null name would show as the text null followed
        // by the suffix, because string concatenation turns null into that text.
        holder.projectName.setText(data.getName() + "客户管理");

        // Listeners are replaced on every getView so a recycled row reports its current position.
        holder.rlDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDocument(position);
                }
            }
        });

        holder.rlProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onProject(position);
                }
            }
        });

        return convertView;
    }

    private ProjectActionListener actionListener;

    public void setOnActionClickListener(ProjectActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * onProject comes from the name area and onDocument from the document area; both receive the
     * row's position in the adapter's data.
     */
    public interface ProjectActionListener {
        void onProject(int position);

        void onDocument(int position);
    }

    static class ViewHolder {
        @Bind(R.id.project_name)
        TextView projectName;
        @Bind(R.id.rl_document)
        RelativeLayout rlDocument;
        @Bind(R.id.rl_project_name)
        RelativeLayout rlProjectName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
