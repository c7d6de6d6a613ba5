/*
 * Binds OrderAddressActivity's address form. It looks up the name, phone and detailed-address
 * fields and the three area labels by id, casts them, stores them on target, and sends clicks on
 * the area labels and the save button to target.onClick. Field names differ from ids: R.id.address
 * feeds edDetailedAddress, tv_area_txt feeds tvProvince and tv_quyu_txt feeds tvCounty. btn_save
 * gets a listener only.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class OrderAddressActivity$$ViewBinder<T extends OrderAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required id that is missing from source throws, naming the quoted description, and binding
   * stops there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'edDetailedAddress'");
    target.edDetailedAddress = finder.castView(view, R.id.address, "field 'edDetailedAddress'");
    view = finder.findRequiredView(source, R.id.tv_area_txt, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = finder.castView(view, R.id.tv_area_txt, "field 'tvProvince'");
    // All four debounced listeners call the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city_txt, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city_txt, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quyu_txt, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = finder.castView(view, R.id.tv_quyu_txt, "field 'tvCounty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The six fields are cleared, but the listeners stay on their views and keep a reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.edDetailedAddress = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
  }
}
