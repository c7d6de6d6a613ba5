/*
 * Connects AccountFragment's annotated fields and click handler to views in the inflated layout
 * through ButterKnife. bind looks up each view by resource id in source, casts it to the field's
 * declared type and stores it on the target. It then attaches click listeners to the bank-card and
 * withdraw views that forward to target.onClick. unbind clears the nine view fields when the
 * fragment lets go of its views.
 */
package com.lorravex.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view bound here must exist in the layout passed in.
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = finder.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'");
    view = finder.findRequiredView(source, R.id.tv_no_reach_amount, "field 'tvCommingAmount'");
    target.tvCommingAmount = finder.castView(view, R.id.tv_no_reach_amount, "field 'tvCommingAmount'");
    view = finder.findRequiredView(source, R.id.tv_reach_amount, "field 'tvReachedAmount'");
    target.tvReachedAmount = finder.castView(view, R.id.tv_reach_amount, "field 'tvReachedAmount'");
    view = finder.findRequiredView(source, R.id.tv_cash_amount, "field 'tvAvailableAmount'");
    target.tvAvailableAmount = finder.castView(view, R.id.tv_cash_amount, "field 'tvAvailableAmount'");
    view = finder.findRequiredView(source, R.id.tv_freeze_amount, "field 'tvLockedAmount'");
    target.tvLockedAmount = finder.castView(view, R.id.tv_freeze_amount, "field 'tvLockedAmount'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.srefresh_account, "field 'srefreshAccount'");
    target.srefreshAccount = finder.castView(view, R.id.srefresh_account, "field 'srefreshAccount'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_my_bank_card, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvAccountBalance = null;
    target.tvCommingAmount = null;
    target.tvReachedAmount = null;
    target.tvAvailableAmount = null;
    target.tvLockedAmount = null;
    target.listView = null;
    target.srefreshAccount = null;
    target.llTop = null;
    target.llBottom = null;
  }
}
