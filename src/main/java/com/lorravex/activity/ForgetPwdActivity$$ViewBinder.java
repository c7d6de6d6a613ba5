/*
 * Wires ForgetPwdActivity's annotated fields to views found in the inflated layout, and routes
 * taps on the two clickable views to its onClick. bind looks up each id through the Finder, casts
 * the view to the field's type and stores it on the target. unbind nulls the same seven fields, so
 * the activity no longer holds its views. bind must run before any field is read, and unbind only
 * once the views are no longer needed.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.lorravex.activity.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_valid_code, "field 'edValidCode'");
    target.edValidCode = finder.castView(view, R.id.ed_valid_code, "field 'edValidCode'");
    view = finder.findRequiredView(source, R.id.get_valid, "field 'getValid' and method 'onClick'");
    target.getValid = finder.castView(view, R.id.get_valid, "field 'getValid'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share one onClick, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_forget_pwd, "field 'activityForgetPwd'");
    target.activityForgetPwd = finder.castView(view, R.id.activity_forget_pwd, "field 'activityForgetPwd'");
    view = finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    view = finder.findRequiredView(source, R.id.ed_re_pwd, "field 'edRePwd'");
    target.edRePwd = finder.castView(view, R.id.ed_re_pwd, "field 'edRePwd'");
  }

  @Override
  public void unbind(T target) {
    target.edPhone = null;
    target.edValidCode = null;
    target.getValid = null;
    target.btnCommit = null;
    target.activityForgetPwd = null;
    target.edPwd = null;
    target.edRePwd = null;
  }
}
