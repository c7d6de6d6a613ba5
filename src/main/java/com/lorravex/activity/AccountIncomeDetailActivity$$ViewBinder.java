/*
 * Binds the list_view view to the activity's listView field, casting it to XListView, and nulls
 * the field on unbind. A missing id or a view of another class makes bind throw.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class AccountIncomeDetailActivity$$ViewBinder<T extends com.lorravex.activity.AccountIncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
