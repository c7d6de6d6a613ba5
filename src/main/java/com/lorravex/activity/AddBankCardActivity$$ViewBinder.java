/*
 * Connects AddBankCardActivity's nine view fields to its layout and routes the commit and back
 * button clicks into the activity's onClick. bind finds each id through the Finder, casts it to
 * the field's widget class and assigns it. unbind nulls all nine fields but leaves the click
 * listeners set on the views.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class AddBankCardActivity$$ViewBinder<T extends com.lorravex.activity.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another widget class makes bind throw with the quoted description,
    // stopping at that field.
    view = finder.findRequiredView(source, R.id.ll_add_card_prompt, "field 'llAddCardPrompt'");
    target.llAddCardPrompt = (LinearLayout) finder.castView(view, R.id.ll_add_card_prompt, "field 'llAddCardPrompt'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ed_bank_card, "field 'edBankCard'");
    target.edBankCard = (EditText) finder.castView(view, R.id.ed_bank_card, "field 'edBankCard'");
    view = finder.findRequiredView(source, R.id.ed_card_type, "field 'edCardType'");
    target.edCardType = (EditText) finder.castView(view, R.id.ed_card_type, "field 'edCardType'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = (EditText) finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_card_bank, "field 'edBank'");
    target.edBank = (EditText) finder.castView(view, R.id.ed_card_bank, "field 'edBank'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run. Its guard is shared by every such listener, so the two buttons also cannot both
    // fire in that window. doClick passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // Same forwarding for the back button; both listeners call the one onClick.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = (Button) finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card_type, "field 'llCardType'");
    target.llCardType = (RelativeLayout) finder.castView(view, R.id.ll_card_type, "field 'llCardType'");
  }

  @Override public void unbind(T target) {
    target.llAddCardPrompt = null;
    target.tvName = null;
    target.edBankCard = null;
    target.edCardType = null;
    target.edPhone = null;
    target.edBank = null;
    target.btnCommit = null;
    target.btnLeft = null;
    target.llCardType = null;
  }
}
