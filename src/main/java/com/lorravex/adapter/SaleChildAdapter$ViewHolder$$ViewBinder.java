/*
 * Binds the name and phone text views of a salesperson child row into its ViewHolder by resource
 * id and clears both on unbind. sale_name and sale_phone must exist in the row layout and be
 * TextViews, or bind fails.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleChildAdapter$ViewHolder$$ViewBinder<T extends SaleChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sale_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.sale_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.sale_phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.sale_phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
  }
}
