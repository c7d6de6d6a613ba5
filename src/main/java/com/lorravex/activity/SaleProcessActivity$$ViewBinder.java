/*
 * Binds the start-dot RelativeLayout and the step ListView of the sales process layout to the
 * activity and nulls both fields on unbind. findRequiredView fails if either id is missing.
 */
package com.lorravex.activity;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleProcessActivity$$ViewBinder<T extends SaleProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rlStartDot = finder.castView(finder.findRequiredView(source, R.id.rl_start_dot, "field 'rlStartDot'"), R.id.rl_start_dot, "field 'rlStartDot'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.rlStartDot = null;
    target.listView = null;
  }
}
