/*
 * Looks up the required list_view in the source, casts it to XListView and stores it in the
 * activity's listView field; unbind sets that field back to null.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class CashDetailActivity$$ViewBinder<T extends CashDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
