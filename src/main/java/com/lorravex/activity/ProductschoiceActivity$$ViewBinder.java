/*
 * Looks up the commit button and the list view by id, failing if either is missing from the
 * layout, and stores them in the activity's fields; unbind clears both fields.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class ProductschoiceActivity$$ViewBinder<T extends com.lorravex.activity.ProductschoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // A debouncing listener drops rapid repeat taps, so one burst of taps on the commit button
    // reaches the activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.btnCommit = null;
    target.listView = null;
  }
}
