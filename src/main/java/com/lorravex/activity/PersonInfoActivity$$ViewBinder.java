/*
 * Connects PersonInfoActivity's annotated fields and click handler to the inflated layout. bind
 * finds each required view by id in source, casts it to the field's type and stores it on target.
 * Five of the views also get a debouncing click listener that forwards to target.onClick, and two
 * of those (rl_sex and rl_avatar) have no field at all. unbind clears the thirteen fields again,
 * so bind must run after the layout exists and before any field is read.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class PersonInfoActivity$$ViewBinder<T extends com.lorravex.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ed_sex, "field 'edSex'");
    target.edSex = finder.castView(view, R.id.ed_sex, "field 'edSex'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The address id is stored in the field named recommendPhone, matching the @Bind on that
    // field.
    view = finder.findRequiredView(source, R.id.address, "field 'recommendPhone'");
    target.recommendPhone = finder.castView(view, R.id.address, "field 'recommendPhone'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // commit reaches onClick once; every listener here passes the clicked view so onClick can
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pro_txt, "field 'edProvince' and method 'onClick'");
    target.edProvince = finder.castView(view, R.id.tv_pro_txt, "field 'edProvince'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city_txt, "field 'edCity' and method 'onClick'");
    target.edCity = finder.castView(view, R.id.tv_city_txt, "field 'edCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.provinceLayout, "field 'provinceLayout'");
    target.provinceLayout = finder.castView(view, R.id.provinceLayout, "field 'provinceLayout'");
    view = finder.findRequiredView(source, R.id.provinceCityLine, "field 'provinceCityLine'");
    target.provinceCityLine = finder.castView(view, R.id.provinceCityLine, "field 'provinceCityLine'");
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.cityLayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.cityLine, "field 'cityLine'");
    target.cityLine = finder.castView(view, R.id.cityLine, "field 'cityLine'");
    // rl_sex and rl_avatar only need click handling, so their views are looked up but never stored
    // on target.
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the thirteen fields set in bind are cleared; the click listeners set there stay
    // attached to their views.
    target.avatar = null;
    target.companyName = null;
    target.name = null;
    target.edSex = null;
    target.phone = null;
    target.recommendPhone = null;
    target.btnCommit = null;
    target.edProvince = null;
    target.edCity = null;
    target.provinceLayout = null;
    target.provinceCityLine = null;
    target.cityLayout = null;
    target.cityLine = null;
  }
}
