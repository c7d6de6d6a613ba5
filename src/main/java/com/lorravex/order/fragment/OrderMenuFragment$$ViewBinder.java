/*
 * Binds the required list_view view to the fragment's listView field, cast to XListView, and
 * clears that field again on unbind.
 */
package com.lorravex.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class OrderMenuFragment$$ViewBinder<T extends OrderMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view hierarchy be collected after the fragment's views are
    // gone.
    target.listView = null;
  }
}
