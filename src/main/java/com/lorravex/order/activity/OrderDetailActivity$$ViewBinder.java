/*
 * Binds OrderDetailActivity's view fields and its click handler to the views found under source.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it on
 * the target. Four buttons also get a listener that forwards to target.onClick. unbind clears the
 * same fields in the same order. bind needs the layout already in place under source, because each
 * lookup is required. After unbind, every field it names reads null until bind runs again.
 */
package com.lorravex.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

/**
 * T is bounded by OrderDetailActivity, so the binder can also fill a subclass that inherits these
 * fields and onClick.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the four clickable ids, each of which needs the looked-up view twice: once
    // for the field and once for setting the listener.
    View view;
    // findRequiredView fails with this description text when the id is absent. A failure stops
    // bind partway: fields assigned before it keep their views and later ones stay unset.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // castView checks that the found view fits the field's declared type (Button here) and reports
    // the field name if it does not.
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled. A fast double tap on delete or pay therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four buttons share this one target method. It tells them apart by the clicked view's
        // id, so the id passed here must match the switch cases in onClick.
        target.onClick(clickedView);
      }
    });
    // The non-clickable fields use a single nested lookup and cast. The id given to castView
    // repeats the lookup id only so error messages can name it.
    target.lyProduct = finder.castView(finder.findRequiredView(source, R.id.ly_product, "field 'lyProduct'"), R.id.ly_product, "field 'lyProduct'");
    target.waitPay = finder.castView(finder.findRequiredView(source, R.id.wait_pay, "field 'waitPay'"), R.id.wait_pay, "field 'waitPay'");
    target.hasReceived = finder.castView(finder.findRequiredView(source, R.id.has_received, "field 'hasReceived'"), R.id.has_received, "field 'hasReceived'");
    target.hasCancel = finder.castView(finder.findRequiredView(source, R.id.has_cancel, "field 'hasCancel'"), R.id.has_cancel, "field 'hasCancel'");
    target.orderStateTx = finder.castView(finder.findRequiredView(source, R.id.order_state, "field 'orderStateTx'"), R.id.order_state, "field 'orderStateTx'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvTimerCount = finder.castView(finder.findRequiredView(source, R.id.timer_count, "field 'tvTimerCount'"), R.id.timer_count, "field 'tvTimerCount'");
    target.customerName = finder.castView(finder.findRequiredView(source, R.id.customer_name, "field 'customerName'"), R.id.customer_name, "field 'customerName'");
    target.customerPhone = finder.castView(finder.findRequiredView(source, R.id.customer_phone, "field 'customerPhone'"), R.id.customer_phone, "field 'customerPhone'");
    target.tvCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"), R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
    target.addressLayout = finder.castView(finder.findRequiredView(source, R.id.rl_address, "field 'addressLayout'"), R.id.rl_address, "field 'addressLayout'");
    target.receiverName = finder.castView(finder.findRequiredView(source, R.id.tv_recipients_name, "field 'receiverName'"), R.id.tv_recipients_name, "field 'receiverName'");
    target.receiverPhone = finder.castView(finder.findRequiredView(source, R.id.tv_receiving_phone, "field 'receiverPhone'"), R.id.tv_receiving_phone, "field 'receiverPhone'");
    target.receiverAddress = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_address, "field 'receiverAddress'"), R.id.tv_delivery_address, "field 'receiverAddress'");
    target.deliveryLayout = finder.castView(finder.findRequiredView(source, R.id.deliveryInfo, "field 'deliveryLayout'"), R.id.deliveryInfo, "field 'deliveryLayout'");
    // No castView here, because deliveryInfo_split_line is declared as a plain View and any found
    // view already fits.
    target.deliveryInfo_split_line = finder.findRequiredView(source, R.id.deliveryInfo_split_line, "field 'deliveryInfo_split_line'");
    target.tvLogisticsState = finder.castView(finder.findRequiredView(source, R.id.tv_logistics_state, "field 'tvLogisticsState'"), R.id.tv_logistics_state, "field 'tvLogisticsState'");
    target.tvLogisticsTime = finder.castView(finder.findRequiredView(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'"), R.id.tv_logistics_time, "field 'tvLogisticsTime'");
    target.rlPayTime = finder.castView(finder.findRequiredView(source, R.id.rl_pay_time, "field 'rlPayTime'"), R.id.rl_pay_time, "field 'rlPayTime'");
    target.tvPayTime = finder.castView(finder.findRequiredView(source, R.id.tv_pay_Time, "field 'tvPayTime'"), R.id.tv_pay_Time, "field 'tvPayTime'");
    target.invoiceLayout = finder.castView(finder.findRequiredView(source, R.id.ly_invoice, "field 'invoiceLayout'"), R.id.ly_invoice, "field 'invoiceLayout'");
    target.invoiceType = finder.castView(finder.findRequiredView(source, R.id.invoiceType, "field 'invoiceType'"), R.id.invoiceType, "field 'invoiceType'");
    target.invoiceHead = finder.castView(finder.findRequiredView(source, R.id.invoiceHead, "field 'invoiceHead'"), R.id.invoiceHead, "field 'invoiceHead'");
    target.invoiceNumber = finder.castView(finder.findRequiredView(source, R.id.invoiceNumber, "field 'invoiceNumber'"), R.id.invoiceNumber, "field 'invoiceNumber'");
    target.invoiceEmail = finder.castView(finder.findRequiredView(source, R.id.invoiceEmail, "field 'invoiceEmail'"), R.id.invoiceEmail, "field 'invoiceEmail'");
    target.goodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'goodsPrice'"), R.id.tv_goodsPrice, "field 'goodsPrice'");
    target.deliveryPrice = finder.castView(finder.findRequiredView(source, R.id.tv_deliveryPrice, "field 'deliveryPrice'"), R.id.tv_deliveryPrice, "field 'deliveryPrice'");
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_totalPrice, "field 'totalPrice'"), R.id.tv_totalPrice, "field 'totalPrice'");
    target.goodNumber = finder.castView(finder.findRequiredView(source, R.id.good_number, "field 'goodNumber'"), R.id.good_number, "field 'goodNumber'");
    target.orderId = finder.castView(finder.findRequiredView(source, R.id.tv_orderId, "field 'orderId'"), R.id.tv_orderId, "field 'orderId'");
    target.createTime = finder.castView(finder.findRequiredView(source, R.id.tv_createTime, "field 'createTime'"), R.id.tv_createTime, "field 'createTime'");
    // Same two-step pattern as btn_left: keep the view, assign the field, then attach the
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The trace id is bound to the field btnTrace. Its click reaches onClick under case
    // R.id.trace.
    view = finder.findRequiredView(source, R.id.trace, "field 'btnTrace' and method 'onClick'");
    target.btnTrace = finder.castView(view, R.id.trace, "field 'btnTrace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_delete's click is what opens the confirmation dialog in onClick.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three fields are declared at the end of the activity but are bound the same way as the
    // rest. showOrderDetail writes to tvPayStateNum, totalPrice1 and tvPayType, so they must be
    // bound before any reply arrives.
    target.tvPayStateNum = finder.castView(finder.findRequiredView(source, R.id.tv_pay_state_num, "field 'tvPayStateNum'"), R.id.tv_pay_state_num, "field 'tvPayStateNum'");
    target.totalPrice1 = finder.castView(finder.findRequiredView(source, R.id.tv_totalPrice1, "field 'totalPrice1'"), R.id.tv_totalPrice1, "field 'totalPrice1'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
  }

  /**
   * Clears only the field references. The click listeners attached in bind stay on their views and
   * still hold target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind, which makes it easy to check that each bound field is cleared
    // exactly once.
    target.btnLeft = null;
    target.lyProduct = null;
    target.waitPay = null;
    target.hasReceived = null;
    target.hasCancel = null;
    target.orderStateTx = null;
    target.tvTime = null;
    target.tvTimerCount = null;
    target.customerName = null;
    target.customerPhone = null;
    target.tvCustomerPhone = null;
    target.tvCustomerName = null;
    target.addressLayout = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.deliveryLayout = null;
    target.deliveryInfo_split_line = null;
    target.tvLogisticsState = null;
    target.tvLogisticsTime = null;
    target.rlPayTime = null;
    target.tvPayTime = null;
    target.invoiceLayout = null;
    target.invoiceType = null;
    target.invoiceHead = null;
    target.invoiceNumber = null;
    target.invoiceEmail = null;
    target.goodsPrice = null;
    target.deliveryPrice = null;
    target.totalPrice = null;
    target.goodNumber = null;
    target.orderId = null;
    target.createTime = null;
    target.btnPay = null;
    target.btnTrace = null;
    target.btnDelete = null;
    target.tvPayStateNum = null;
    target.totalPrice1 = null;
    target.tvPayType = null;
  }
}
