/*
 * Connects welcomeActivity's skip label, pager and dot container to their views by id. A tap on
 * the skip label calls onClick with that view, and unbind clears all three fields.
 */
package com.lorravex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class welcomeActivity$$ViewBinder<T extends welcomeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wl_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.wl_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.dot_Layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.dot_Layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.tvJump = null;
    target.viewPager = null;
    target.layout = null;
  }
}
