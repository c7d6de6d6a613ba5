/*
 * Binds an OrderPayActivity to its views with ButterKnife. bind looks up the pay_code image and
 * the code_error and pay_ed containers and stores them in the target's fields. It also sends
 * clicks on re_code and query_state to the target's onClick, and unbind clears the three view
 * fields.
 */
package com.lorravex.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field in
    // that error; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.pay_code, "field 'payCode'");
    target.payCode = finder.castView(view, R.id.pay_code, "field 'payCode'");
    view = finder.findRequiredView(source, R.id.code_error, "field 'codeError'");
    target.codeError = finder.castView(view, R.id.code_error, "field 'codeError'");
    view = finder.findRequiredView(source, R.id.pay_ed, "field 'payEd'");
    target.payEd = finder.castView(view, R.id.pay_ed, "field 'payEd'");
    view = finder.findRequiredView(source, R.id.re_code, "method 'onClick'");
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.query_state, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.payCode = null;
    target.codeError = null;
    target.payEd = null;
  }
}
