/*
 * Connects a ClientInfoActivity to its inflated views. bind looks up each required view by id and
 * casts it into the matching field. The sex row and the commit button also get debounced listeners
 * that both forward to the activity's onClick. unbind later sets every bound field back to null.
 */
package com.lorravex.fragment.client;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class ClientInfoActivity$$ViewBinder<T extends ClientInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the source has no view with this id,
    // so every id listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    // This view is both a field and a click source, so its description names both for the error
    // text.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    // DebouncingOnClickListener filters rapid repeated clicks, so the activity's onClick receives
    // the view itself and can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views, and
   * any later code reading these fields gets null.
   */
  @Override public void unbind(T target) {
    target.companyName = null;
    target.name = null;
    target.phone = null;
    target.sex = null;
    target.rlSex = null;
    target.address = null;
    target.email = null;
    target.btnCommit = null;
  }
}
