/*
 * Binds the five text views of the bank card detail screen. bind finds each required view by id in
 * the source, casts it to the field's type and assigns it to the target, with no click listeners;
 * unbind sets the same five fields back to null.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class BankCardDetailActivity$$ViewBinder<T extends BankCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type stops binding with an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_bank, "field 'tvCardBank'");
    target.tvCardBank = finder.castView(view, R.id.tv_card_bank, "field 'tvCardBank'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override public void unbind(T target) {
    target.tvBankCard = null;
    target.tvBank = null;
    target.tvCardType = null;
    target.tvCardBank = null;
    target.tvPhone = null;
  }
}
