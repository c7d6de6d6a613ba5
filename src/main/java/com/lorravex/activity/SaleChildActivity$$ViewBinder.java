/*
 * Binds SaleChildActivity's tvTotal and listView fields to the tv_total and list_view views
 * through ButterKnife's ViewBinder contract. Both lookups are required, so a missing id fails in
 * bind, and unbind clears both references.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleChildActivity$$ViewBinder<T extends com.lorravex.activity.SaleChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvTotal = null;
    target.listView = null;
  }
}
