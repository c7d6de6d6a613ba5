/*
 * Binds the activity's list_view to its xListView field and releases it on unbind;
 * findRequiredView fails if the layout lacks that id.
 */
package com.lorravex.activity;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleManActivity$$ViewBinder<T extends SaleManActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xListView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'xListView'"), R.id.list_view, "field 'xListView'");
  }

  @Override public void unbind(T target) {
    target.xListView = null;
  }
}
