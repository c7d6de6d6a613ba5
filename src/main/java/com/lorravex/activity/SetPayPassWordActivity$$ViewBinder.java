/*
 * Connects SetPayPassWordActivity's two password fields and two buttons to their views by id.
 * Clicks on both buttons go to the same onClick(View) with the clicked view, so the activity tells
 * them apart by id; unbind nulls all four fields.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class SetPayPassWordActivity$$ViewBinder<T extends SetPayPassWordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so both buttons and both text fields must be
    // in the layout.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The clicked view p0 is passed through unchanged so onClick can switch on its id; debouncing
    // drops a quick second tap.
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
    // The text fields get no listener; they are only read when the commit button is pressed.
    view = finder.findRequiredView(source, R.id.ed_password, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.ed_password, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.ed_password_again, "field 'edPasswordAgain'");
    target.edPasswordAgain = finder.castView(view, R.id.ed_password_again, "field 'edPasswordAgain'");
  }

  @Override public void unbind(T target) {
    target.btnCommit = null;
    target.btnLeft = null;
    target.edPassword = null;
    target.edPasswordAgain = null;
  }
}
