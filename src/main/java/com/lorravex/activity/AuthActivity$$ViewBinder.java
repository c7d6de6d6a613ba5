/*
 * Wires the auth screen's views into its fields: bind looks up each required view by id from the
 * source, casts it to the field's type and stores it on the target, and for the two buttons also
 * installs a debounced click listener that forwards to target.onClick. unbind clears the same four
 * fields, so the target no longer holds the views.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ed_idcard, "field 'edIdcard'");
    target.edIdcard = finder.castView(view, R.id.ed_idcard, "field 'edIdcard'");
    // The description names both the field and the method, so a missing view reports everything
    // that needed it.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.edIdcard = null;
    target.btnCommit = null;
    target.btnLeft = null;
  }
}
