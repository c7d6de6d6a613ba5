/*
 * Binds ClientInfoActivity's seven fields from the source: the company name, name, phone, sex,
 * address and email text views, plus the sex row layout. Each lookup throws with the quoted field
 * name if its id is absent. unbind sets all seven back to null, so they must not be used after it.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorravex.R;

public class ClientInfoActivity$$ViewBinder<T extends ClientInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    // rl_sex is bound as a RelativeLayout, not a text view, because castView casts to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
  }

  @Override public void unbind(T target) {
    target.companyName = null;
    target.name = null;
    target.phone = null;
    target.sex = null;
    target.rlSex = null;
    target.address = null;
    target.email = null;
  }
}
