/*
 * Binds the skip label, start dot and step list of the automatic sales process layout to
 * SaleProcessActivity_. It also wires the skip label to the activity's no-argument onClick through
 * a debouncing listener. All three lookups go through findRequiredView, so a missing id fails at
 * bind time, and unbind nulls the three fields.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class SaleProcessActivity_$$ViewBinder<T extends SaleProcessActivity_> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = finder.castView(view, R.id.jump, "field 'jump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlStartDot = finder.castView(finder.findRequiredView(source, R.id.rl_start_dot, "field 'rlStartDot'"), R.id.rl_start_dot, "field 'rlStartDot'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.jump = null;
    target.rlStartDot = null;
    target.listView = null;
  }
}
