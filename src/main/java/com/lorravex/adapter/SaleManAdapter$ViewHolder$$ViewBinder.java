/*
 * Looks up a salesperson row's name and phone text views and its three action areas, client,
 * channel colleague and channel sale, by resource id and stores them in the ViewHolder; unbind
 * nulls all five. Each lookup is required and typed, so a missing id, or a view that is not the
 * expected TextView or LinearLayout, fails during bind.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleManAdapter$ViewHolder$$ViewBinder<T extends SaleManAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.client, "field 'client'");
    target.client = (LinearLayout) finder.castView(view, R.id.client, "field 'client'");
    view = (View) finder.findRequiredView(source, R.id.channel_colleague, "field 'channelColleague'");
    target.channelColleague = (LinearLayout) finder.castView(view, R.id.channel_colleague, "field 'channelColleague'");
    // The id channel_Sale has a capital S and feeds the channelSale field.
    view = (View) finder.findRequiredView(source, R.id.channel_Sale, "field 'channelSale'");
    target.channelSale = (LinearLayout) finder.castView(view, R.id.channel_Sale, "field 'channelSale'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.client = null;
    target.channelColleague = null;
    target.channelSale = null;
  }
}
