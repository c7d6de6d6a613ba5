/*
 * Connects PersonFragment to its inflated layout. bind looks up each view id under source, casts
 * it to the matching field's type and stores it on the target. It also wires click listeners that
 * all forward to the single target.onClick. Six rows (rl_person, rl_sale_man, rl_banks, rl_update,
 * rl_pay_code, rl_my_order) get only a listener and no field. unbind clears only the stored fields
 * and leaves every listener attached to its view.
 */
package com.lorravex.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from source and uses the description string in
    // its error, so every id here must exist in the layout; castView then fits the view to the
    // field's declared type.
    target.tvTitleBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'"), R.id.tv_title_bar_title, "field 'tvTitleBarTitle'");
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.phone = finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.tvVersionNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_version_num, "field 'tvVersionNum'"), R.id.tv_version_num, "field 'tvVersionNum'");
    target.ivVersionTips = finder.castView((View) finder.findRequiredView(source, R.id.iv_version_tips, "field 'ivVersionTips'"), R.id.iv_version_tips, "field 'ivVersionTips'");
    // One local is reused for each view that needs a listener, because several of those views are
    // never kept in a field.
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener suppresses rapid repeat clicks before passing the view on to
    // onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_download_links, "field 'rlDownloadLinks' and method 'onClick'");
    target.rlDownloadLinks = finder.castView(view, R.id.rl_download_links, "field 'rlDownloadLinks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlToolbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'"), R.id.rl_toolbar, "field 'rlToolbar'");
    // From here on the views only receive listeners and the fragment holds no reference to them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_person, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale_man, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_banks, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the nine fields that bind set; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitleBarTitle = null;
    target.avatar = null;
    target.phone = null;
    target.name = null;
    target.tvVersionNum = null;
    target.ivVersionTips = null;
    target.btnCommit = null;
    target.rlDownloadLinks = null;
    target.rlToolbar = null;
  }
}
