/*
 * Binds the order confirmation screen: the product container, the four price labels and the item
 * count, the address panels and labels, the delivery type label and the clear-cart button, storing
 * each on the target. Six views forward clicks to the target's single onClick: the confirm button,
 * both address panels, the clear-cart button, the delivery type label and the plain back button.
 * unbind nulls the fourteen stored fields.
 */
package com.lorravex.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class OrderConfirmationActivity$$ViewBinder<T extends com.lorravex.order.activity.OrderConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time with the quoted description if the layout lacks the id or the
    // view has another type, so every id here must exist in the confirmation layout.
    view = finder.findRequiredView(source, R.id.ly_product, "field 'lyProduct'");
    target.lyProduct = finder.castView(view, R.id.ly_product, "field 'lyProduct'");
    view = finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goodsPrice, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_deliveryPrice, "field 'deliveryPrice'");
    target.deliveryPrice = finder.castView(view, R.id.tv_deliveryPrice, "field 'deliveryPrice'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.payPrice, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.payPrice, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.good_number, "field 'goodNumber'");
    target.goodNumber = finder.castView(view, R.id.good_number, "field 'goodNumber'");
    // The confirm button is both stored and clickable, and the debouncing listener drops a repeat
    // tap that arrives before the first is handled.
    view = finder.findRequiredView(source, R.id.tv_order_confirmation, "field 'confirmOrder' and method 'onClick'");
    target.confirmOrder = finder.castView(view, R.id.tv_order_confirmation, "field 'confirmOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Both address panels lead to the same handler, which opens the address picker whichever panel
    // is visible.
    view = finder.findRequiredView(source, R.id.address_non, "field 'addressNon' and method 'onClick'");
    target.addressNon = finder.castView(view, R.id.address_non, "field 'addressNon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_msg, "field 'addressMsg' and method 'onClick'");
    target.addressMsg = finder.castView(view, R.id.address_msg, "field 'addressMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.btn_left_delete, "field 'leftDelete' and method 'onClick'");
    target.leftDelete = finder.castView(view, R.id.btn_left_delete, "field 'leftDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The delivery type label doubles as a button that opens the delivery choice dialog.
    view = finder.findRequiredView(source, R.id.confirm_type, "field 'confirmType' and method 'onClick'");
    target.confirmType = finder.castView(view, R.id.confirm_type, "field 'confirmType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button is wired only for clicks and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields set in bind; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.lyProduct = null;
    target.goodsPrice = null;
    target.deliveryPrice = null;
    target.totalPrice = null;
    target.payPrice = null;
    target.goodNumber = null;
    target.confirmOrder = null;
    target.addressNon = null;
    target.addressMsg = null;
    target.addressName = null;
    target.addressPhone = null;
    target.address = null;
    target.leftDelete = null;
    target.confirmType = null;
  }
}
