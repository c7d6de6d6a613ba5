/*
 * Binds the five views of the salesperson info layout to the activity's fields: the remarks
 * EditText and the name, sex, phone and company TextViews. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails at bind time. unbind nulls all five fields.
 */
package com.lorravex.activity;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleManInfoActivity$$ViewBinder<T extends SaleManInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.remarks = finder.castView(finder.findRequiredView(source, R.id.remarks, "field 'remarks'"), R.id.remarks, "field 'remarks'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.sex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.company = finder.castView(finder.findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'");
  }

  @Override public void unbind(T target) {
    target.remarks = null;
    target.name = null;
    target.sex = null;
    target.phone = null;
    target.company = null;
  }
}
