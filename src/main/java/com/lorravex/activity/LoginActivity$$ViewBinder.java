/*
 * Connects LoginActivity's annotated fields to views in the inflated login layout, and sends taps
 * on three of them to its onClick. bind resolves each id through the Finder, casts the view to the
 * field's type and assigns it on the target. unbind clears all six fields again. The fields must
 * not be read before bind or after unbind.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class LoginActivity$$ViewBinder<T extends com.lorravex.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_pass, "field 'edPass'");
    target.edPass = finder.castView(view, R.id.ed_pass, "field 'edPass'");
    // The view with id btn_commit is stored in the field btnLogin; the quoted text only appears in
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_commit, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNotRegister is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_not_register, "field 'tvNotRegister'");
    target.tvNotRegister = finder.castView(view, R.id.tv_not_register, "field 'tvNotRegister'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    // All three listeners debounce and call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edPhone = null;
    target.edPass = null;
    target.btnLogin = null;
    target.tvNotRegister = null;
    target.tvRegister = null;
    target.tvForget = null;
  }
}
