/*
 * Connects the CashActivity layout to the activity's view fields and click handling. bind looks up
 * each required view by id in the given source, casts it to the field's declared type and stores
 * it on the target. The bank-card row, the no-card row, the commit button and the left button also
 * get a click listener that forwards to target.onClick. unbind clears the same ten fields, so it
 * has to run after bind, and the fields cannot be used afterwards.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched. findRequiredView throws instead of returning null when
   * an id is absent, and the quoted description names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'tvBankCardName'");
    target.tvBankCardName = finder.castView(view, R.id.tv_bank_card_name, "field 'tvBankCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // The description names both the field and the method because this view serves both. The same
    // view object is then reused to attach the listener.
    view = finder.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onClick'");
    target.rlBankCard = finder.castView(view, R.id.rl_bank_card, "field 'rlBankCard'");
    // DebouncingOnClickListener drops clicks that come in quick succession after one it has just
    // accepted, so a double tap does not run onClick twice. doClick receives the clicked view,
    // whose id onClick switches on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_no_card, "field 'rlNoCard' and method 'onClick'");
    target.rlNoCard = finder.castView(view, R.id.rl_no_card, "field 'rlNoCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ed_cash_money, "field 'edCashMoney'");
    target.edCashMoney = finder.castView(view, R.id.ed_cash_money, "field 'edCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets each field that bind assigned back to null, so the target no longer holds its views. The
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBankLogo = null;
    target.tvBankCardName = null;
    target.tvCardNumber = null;
    target.ivRight = null;
    target.rlBankCard = null;
    target.rlNoCard = null;
    target.edCashMoney = null;
    target.tvBalance = null;
    target.btnCommit = null;
    target.btnLeft = null;
  }
}
