/*
 * Looks up the three views of the tracking screen in the given source by id, casts each to its
 * field's type and stores it on the target, and unbind clears the same three fields. A missing id
 * or a view of the wrong type fails with the quoted field description.
 */
package com.lorravex.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class LogisticalActivity$$ViewBinder<T extends com.lorravex.order.activity.LogisticalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.track_id, "field 'tvTrackId'");
    target.tvTrackId = finder.castView(view, R.id.track_id, "field 'tvTrackId'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.tvCompany = null;
    target.tvTrackId = null;
    target.listView = null;
  }
}
