/*
 * Attaches the seven view fields of AccountExtractDetailActivity to the views of a layout source
 * and releases them. bind finds each id with the Finder and stores the cast view into the target's
 * field of the same name. unbind nulls those seven fields so the activity no longer holds the
 * views.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class AccountExtractDetailActivity$$ViewBinder<T extends com.lorravex.activity.AccountExtractDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id makes findRequiredView throw with the quoted field
   * description, and fields bound before it stay set. There is a single time field here, not the
   * begin and end pair of the cash detail binder.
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
    view = finder.findRequiredView(source, R.id.tv_account_detail_time, "field 'tvAccountDetailTime'");
    target.tvAccountDetailTime = finder.castView(view, R.id.tv_account_detail_time, "field 'tvAccountDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_account_detail_order, "field 'tvAccountDetailOrder'");
    target.tvAccountDetailOrder = finder.castView(view, R.id.tv_account_detail_order, "field 'tvAccountDetailOrder'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
  }

  @Override public void unbind(T target) {
    target.tvMoneyDetail = null;
    target.tvMoney = null;
    target.tvAccountDetailType = null;
    target.tvAccountDetailStatus = null;
    target.tvAccountDetailTime = null;
    target.tvAccountDetailOrder = null;
    target.tvRemarks = null;
  }
}
