/*
 * Wires MainActivity's bottom-navigation views into its annotated fields and sends clicks on the
 * four tab rows to its onClick. bind finds each view by id in source, casts it to the field's
 * declared type and stores it on target. unbind clears those same fields so the activity stops
 * holding them. bind must run after the layout is inflated, because every lookup is required.
 * rl_order gets a click listener but has no field.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;
import com.lorravex.widget.WindowInsetsFrameLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is not in source, naming the quoted description. A
   * layout that lacks one of these ids therefore stops binding at that point, and the fields after
   * it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    // The description string only feeds the error message if the view cannot be cast to the
    // field's type.
    target.vpContainer = finder.castView(view, R.id.vp_container, "field 'vpContainer'");
    view = finder.findRequiredView(source, R.id.main_nav, "field 'mainNav'");
    target.mainNav = finder.castView(view, R.id.main_nav, "field 'mainNav'");
    view = finder.findRequiredView(source, R.id.img_client, "field 'imgClient'");
    target.imgClient = finder.castView(view, R.id.img_client, "field 'imgClient'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'tvClient'");
    target.tvClient = finder.castView(view, R.id.tv_client, "field 'tvClient'");
    view = finder.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onClick'");
    target.rlClient = finder.castView(view, R.id.rl_client, "field 'rlClient'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself. The
    // client, account, person and order rows all forward to the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_account, "field 'imgAccount'");
    target.imgAccount = finder.castView(view, R.id.img_account, "field 'imgAccount'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_person, "field 'imgPerson'");
    target.imgPerson = finder.castView(view, R.id.img_person, "field 'imgPerson'");
    view = finder.findRequiredView(source, R.id.tv_persion, "field 'tvPersion'");
    target.tvPersion = finder.castView(view, R.id.tv_persion, "field 'tvPersion'");
    view = finder.findRequiredView(source, R.id.rl_persion, "field 'rlPersion' and method 'onClick'");
    target.rlPersion = finder.castView(view, R.id.rl_persion, "field 'rlPersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_order, "field 'imgOrder'");
    target.imgOrder = finder.castView(view, R.id.img_order, "field 'imgOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    // The activity has no field for rl_order, so only the listener is attached here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.vpContainer = null;
    target.mainNav = null;
    target.imgClient = null;
    target.tvClient = null;
    target.rlClient = null;
    target.imgAccount = null;
    target.tvAccount = null;
    target.rlAccount = null;
    target.imgPerson = null;
    target.tvPersion = null;
    target.rlPersion = null;
    target.imgOrder = null;
    target.tvOrder = null;
  }
}
