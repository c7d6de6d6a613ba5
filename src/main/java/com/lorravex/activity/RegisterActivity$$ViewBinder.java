/*
 * Connects RegisterActivity's annotated fields and its click handling to the views of the inflated
 * layout, through ButterKnife's ViewBinder contract. bind looks up each view by resource id, casts
 * it to the field's declared type and stores it on the target. For clickable views it also
 * installs a listener that forwards to the target's single onClick(View), which then branches on
 * the view id. unbind clears the stored references later, and bind must run after the layout
 * exists, because every lookup is required.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class RegisterActivity$$ViewBinder<T extends com.lorravex.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field; the description strings only label that failure. The one local view
   * variable is reused for each id, so each listener is attached before the next lookup overwrites
   * the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    view = finder.findRequiredView(source, R.id.ed_re_pwd, "field 'edRePwd'");
    target.edRePwd = finder.castView(view, R.id.ed_re_pwd, "field 'edRePwd'");
    view = finder.findRequiredView(source, R.id.ed_valid, "field 'edValid'");
    target.edValid = finder.castView(view, R.id.ed_valid, "field 'edValid'");
    view = finder.findRequiredView(source, R.id.get_valid, "field 'getValid' and method 'onClick'");
    target.getValid = finder.castView(view, R.id.get_valid, "field 'getValid'");
    // All clickable views share one target method. The click is routed through
    // DebouncingOnClickListener's doClick to guard against rapid repeated taps, and onClick tells
    // the sources apart with v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_recommend, "field 'edRecommend'");
    target.edRecommend = finder.castView(view, R.id.ed_recommend, "field 'edRecommend'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.principal, "field 'principal' and method 'onClick'");
    target.principal = finder.castView(view, R.id.principal, "field 'principal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sale_man, "field 'saleMan' and method 'onClick'");
    target.saleMan = finder.castView(view, R.id.sale_man, "field 'saleMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend'");
    target.rlRecommend = finder.castView(view, R.id.rl_recommend, "field 'rlRecommend'");
    // The ids tv_pro_txt and tv_city_txt feed the fields edProvince and edCity, which are
    // TextViews rather than editable inputs; their clicks open the province and city lists.
    view = finder.findRequiredView(source, R.id.tv_pro_txt, "field 'edProvince' and method 'onClick'");
    target.edProvince = finder.castView(view, R.id.tv_pro_txt, "field 'edProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_txt, "field 'edCity' and method 'onClick'");
    target.edCity = finder.castView(view, R.id.tv_city_txt, "field 'edCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pwd, "field 'ryPwd'");
    target.ryPwd = finder.castView(view, R.id.rl_pwd, "field 'ryPwd'");
    view = finder.findRequiredView(source, R.id.rl_re_pwd, "field 'ryRePwd'");
    target.ryRePwd = finder.castView(view, R.id.rl_re_pwd, "field 'ryRePwd'");
    view = finder.findRequiredView(source, R.id.cut_line_pwd, "field 'cutLinePwd'");
    target.cutLinePwd = finder.castView(view, R.id.cut_line_pwd, "field 'cutLinePwd'");
    view = finder.findRequiredView(source, R.id.cut_line_re_pwd, "field 'cutLineRePwd'");
    target.cutLineRePwd = finder.castView(view, R.id.cut_line_re_pwd, "field 'cutLineRePwd'");
    view = finder.findRequiredView(source, R.id.provinceLayout, "field 'provinceLayout'");
    target.provinceLayout = finder.castView(view, R.id.provinceLayout, "field 'provinceLayout'");
    view = finder.findRequiredView(source, R.id.provinceCityLine, "field 'provinceCityLine'");
    target.provinceCityLine = finder.castView(view, R.id.provinceCityLine, "field 'provinceCityLine'");
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.cityLayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.register_checkbox, "field 'registerCheckBox'");
    target.registerCheckBox = finder.castView(view, R.id.register_checkbox, "field 'registerCheckBox'");
    view = finder.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'onClick'");
    target.registerAgreement = finder.castView(view, R.id.register_agreement, "field 'registerAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // register_tv is looked up only to attach a click listener and has no field on the target, so
    // it is the one clicked view that unbind below does not touch.
    view = finder.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the view references held by the activity so they no longer keep the view tree reachable;
   * the listeners set in bind stay on the views. After this, any use of these fields on the target
   * would hit null.
   */
  @Override public void unbind(T target) {
    target.edPhone = null;
    target.edPwd = null;
    target.edRePwd = null;
    target.edValid = null;
    target.getValid = null;
    target.edRecommend = null;
    target.btnCommit = null;
    target.principal = null;
    target.saleMan = null;
    target.rlRecommend = null;
    target.edProvince = null;
    target.edCity = null;
    target.ryPwd = null;
    target.ryRePwd = null;
    target.cutLinePwd = null;
    target.cutLineRePwd = null;
    target.provinceLayout = null;
    target.provinceCityLine = null;
    target.cityLayout = null;
    target.registerCheckBox = null;
    target.registerAgreement = null;
  }
}
