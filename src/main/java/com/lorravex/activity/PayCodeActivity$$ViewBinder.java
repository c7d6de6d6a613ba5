/*
 * Binds PayCodeActivity's container and image fields by id and sends clicks on the save button to
 * its onClick through a debouncing listener. The save button is bound for its click only, so
 * unbind clears just the two fields.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class PayCodeActivity$$ViewBinder<T extends PayCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_pay_code, "field 'llPayCode'");
    target.llPayCode = finder.<LinearLayout>castView(view, R.id.ll_pay_code, "field 'llPayCode'");
    view = finder.findRequiredView(source, R.id.pay_code, "field 'payCode'");
    target.payCode = finder.<ImageView>castView(view, R.id.pay_code, "field 'payCode'");
    view = finder.findRequiredView(source, R.id.save_pay_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llPayCode = null;
    target.payCode = null;
  }
}
