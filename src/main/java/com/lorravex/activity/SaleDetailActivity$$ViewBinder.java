/*
 * Connects the views in a SaleDetailActivity layout to the activity's fields, and clears them
 * again on unbind. bind looks up each required view by id and casts it into the target field. For
 * the three buttons it also installs a debouncing click listener that forwards to the activity's
 * onClick. unbind nulls the same six fields so the activity stops holding views.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class SaleDetailActivity$$ViewBinder<T extends SaleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // All three buttons share one onClick on the target, which tells them apart by view id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails if the layout lacks the id, and the description string names the
    // field in that error.
    target.tvSaleTotal = finder.castView(finder.findRequiredView(source, R.id.tv_sale_total, "field 'tvSaleTotal'"), R.id.tv_sale_total, "field 'tvSaleTotal'");
    target.tvSaleNumber = finder.castView(finder.findRequiredView(source, R.id.tv_sale_number, "field 'tvSaleNumber'"), R.id.tv_sale_number, "field 'tvSaleNumber'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.tvSaleTotal = null;
    target.tvSaleNumber = null;
    target.listView = null;
  }
}
