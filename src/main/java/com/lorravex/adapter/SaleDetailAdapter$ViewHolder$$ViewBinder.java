/*
 * Finds the five views of a sale detail row and stores them in the ViewHolder: the outer item
 * layout, the time, type and amount text views, and the products container. unbind nulls them
 * again. Every lookup is required, so each id must exist in the layout with the matching view
 * type.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleDetailAdapter$ViewHolder$$ViewBinder<T extends SaleDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item, "field 'itemView'");
    target.itemView = (LinearLayout) finder.castView(view, R.id.item, "field 'itemView'");
    view = (View) finder.findRequiredView(source, R.id.sale_time, "field 'saleTime'");
    target.saleTime = (TextView) finder.castView(view, R.id.sale_time, "field 'saleTime'");
    view = (View) finder.findRequiredView(source, R.id.sale_type, "field 'saleType'");
    target.saleType = (TextView) finder.castView(view, R.id.sale_type, "field 'saleType'");
    // The resource id sale_nuber feeds the saleNumber field, so renaming either side breaks this
    // lookup.
    view = (View) finder.findRequiredView(source, R.id.sale_nuber, "field 'saleNumber'");
    target.saleNumber = (TextView) finder.castView(view, R.id.sale_nuber, "field 'saleNumber'");
    view = (View) finder.findRequiredView(source, R.id.sale_products, "field 'saleProducts'");
    target.saleProducts = (LinearLayout) finder.castView(view, R.id.sale_products, "field 'saleProducts'");
  }

  @Override public void unbind(T target) {
    target.itemView = null;
    target.saleTime = null;
    target.saleType = null;
    target.saleNumber = null;
    target.saleProducts = null;
  }
}
