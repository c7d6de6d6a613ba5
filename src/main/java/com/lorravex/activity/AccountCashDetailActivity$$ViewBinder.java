/*
 * Wires the ten view fields of AccountCashDetailActivity to the views inside a layout source and
 * clears them again. bind looks up each id through the ButterKnife Finder and stores the cast view
 * in the target field of the same name. unbind sets those same ten fields to null. Each lookup is
 * required, so bind must run after the layout is in place, and the activity must not read these
 * fields after unbind.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class AccountCashDetailActivity$$ViewBinder<T extends com.lorravex.activity.AccountCashDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id and then assigns it. findRequiredView throws with the
   * quoted field description when the id is absent, so binding stops at that view and the fields
   * already assigned stay set. castView takes its target class from the field's type, so a layout
   * view of a different class also throws at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail'");
    target.tvMoneyDetail = finder.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_type, "field 'tvAccountDetailType'");
    target.tvAccountDetailType = finder.castView(view, R.id.tv_account_detail_type, "field 'tvAccountDetailType'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_status, "field 'tvAccountDetailStatus'");
    target.tvAccountDetailStatus = finder.castView(view, R.id.tv_account_detail_status, "field 'tvAccountDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_cardNo, "field 'tvAccountDetailCardNo'");
    target.tvAccountDetailCardNo = finder.castView(view, R.id.tv_account_detail_cardNo, "field 'tvAccountDetailCardNo'");
    view = finder.findRequiredView(source, R.id.tv_account_begin_time, "field 'tvAccountBeginTime'");
    target.tvAccountBeginTime = finder.castView(view, R.id.tv_account_begin_time, "field 'tvAccountBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_account_end_time, "field 'tvAccountEndTime'");
    target.tvAccountEndTime = finder.castView(view, R.id.tv_account_end_time, "field 'tvAccountEndTime'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_order, "field 'tvAccountDetailOrder'");
    target.tvAccountDetailOrder = finder.castView(view, R.id.tv_account_detail_order, "field 'tvAccountDetailOrder'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findRequiredView(source, R.id.rl_reached_time, "field 'reachedTimeLayout'");
    target.reachedTimeLayout = finder.castView(view, R.id.rl_reached_time, "field 'reachedTimeLayout'");
  }

  @Override public void unbind(T target) {
    target.tvMoneyDetail = null;
    target.tvMoney = null;
    target.tvAccountDetailType = null;
    target.tvAccountDetailStatus = null;
    target.tvAccountDetailCardNo = null;
    target.tvAccountBeginTime = null;
    target.tvAccountEndTime = null;
    target.tvAccountDetailOrder = null;
    target.tvRemarks = null;
    target.reachedTimeLayout = null;
  }
}
