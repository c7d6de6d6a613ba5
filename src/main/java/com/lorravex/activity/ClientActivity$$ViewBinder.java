/*
 * Binds the total-count text view and the client list from the source to ClientActivity's tvTotal
 * and listView, throwing if either id is absent; unbind nulls both fields.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;

public class ClientActivity$$ViewBinder<T extends ClientActivity> implements ButterKnife.ViewBinder<T> {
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
