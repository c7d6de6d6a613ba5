/*
 * Binds ForgetPayPassWordActivity's views. The four text fields are only stored, while tvValid and
 * btnCommit also get debounced click listeners that forward to the activity's onClick, which tells
 * them apart by view id. unbind sets all six fields back to null.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class ForgetPayPassWordActivity$$ViewBinder<T extends ForgetPayPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup because each view is stored on the target, or given a
    // listener, right after it is found.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = (View) finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    view = (View) finder.findRequiredView(source, R.id.ed_re_pwd, "field 'edRePwd'");
    target.edRePwd = finder.castView(view, R.id.ed_re_pwd, "field 'edRePwd'");
    view = (View) finder.findRequiredView(source, R.id.ed_valid_code, "field 'edValidCode'");
    target.edValidCode = finder.castView(view, R.id.ed_valid_code, "field 'edValidCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_valid, "field 'tvValid' and method 'onClick'");
    target.tvValid = finder.castView(view, R.id.tv_valid, "field 'tvValid'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a rapid double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edPhone = null;
    target.edPwd = null;
    target.edRePwd = null;
    target.edValidCode = null;
    target.tvValid = null;
    target.btnCommit = null;
  }
}
