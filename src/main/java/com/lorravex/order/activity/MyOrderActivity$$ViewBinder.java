/*
 * Binds the order-list screen. It finds the back button, the four tab labels and the pager in the
 * source and stores each on the target. Clicks on the button and the four labels all go to the
 * target's single onClick, which tells them apart by view id. unbind nulls the six fields so the
 * activity stops referring to the views.
 */
package com.lorravex.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class MyOrderActivity$$ViewBinder<T extends com.lorravex.order.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_order, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = finder.castView(view, R.id.all_order, "field 'tvAllOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_pay, "field 'tvToPay' and method 'onClick'");
    target.tvToPay = finder.castView(view, R.id.to_pay, "field 'tvToPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_dispatch, "field 'tvToDelivery' and method 'onClick'");
    target.tvToDelivery = finder.castView(view, R.id.to_dispatch, "field 'tvToDelivery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_receive, "field 'tvToReceive' and method 'onClick'");
    target.tvToReceive = finder.castView(view, R.id.to_receive, "field 'tvToReceive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The pager gets no listener here; the activity adds its own page-change listener for it.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Only field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.btnLeft = null;
    target.tvAllOrder = null;
    target.tvToPay = null;
    target.tvToDelivery = null;
    target.tvToReceive = null;
    target.viewPager = null;
  }
}
