/*
 * Connects a SaleProcessInfoActivity to its layout. bind finds each required view by id, casts it
 * into the matching field, and makes the commit button call the target's no-argument onClick.
 * unbind clears the same four fields so the activity stops holding the views.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.MultiLineChooseLayout;
import com.lorravex.R;

public class SaleProcessInfoActivity$$ViewBinder<T extends SaleProcessInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // layout that source supplies.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'commit' and method 'onClick'");
    target.commit = finder.castView(view, R.id.btn_commit, "field 'commit'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap sends one confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
  }

  /**
   * Only fields are cleared; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.description = null;
    target.comment = null;
    target.commit = null;
    target.flowLayout = null;
  }
}
