/*
 * Fills the three view fields of a project row's ViewHolder from the row view by resource id and
 * nulls them on unbind. Each lookup is required, so a missing id or a view of another type fails
 * during bind, with the quoted field name in the error.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class ProjectAdapter$ViewHolder$$ViewBinder<T extends ProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = (TextView) finder.castView(view, R.id.project_name, "field 'projectName'");
    view = (View) finder.findRequiredView(source, R.id.rl_document, "field 'rlDocument'");
    target.rlDocument = (RelativeLayout) finder.castView(view, R.id.rl_document, "field 'rlDocument'");
    view = (View) finder.findRequiredView(source, R.id.rl_project_name, "field 'rlProjectName'");
    target.rlProjectName = (RelativeLayout) finder.castView(view, R.id.rl_project_name, "field 'rlProjectName'");
  }

  /**
   * Clearing the fields means the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.projectName = null;
    target.rlDocument = null;
    target.rlProjectName = null;
  }
}
