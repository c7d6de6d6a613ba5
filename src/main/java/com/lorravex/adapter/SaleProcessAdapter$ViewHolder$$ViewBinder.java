/*
 * Fills the step number, message and right icon views of a process step row's ViewHolder by
 * resource id and nulls them on unbind. Every lookup is required, so the row layout must hold
 * dot_process, msg and icon_right with matching view types.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class SaleProcessAdapter$ViewHolder$$ViewBinder<T extends SaleProcessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dot_process, "field 'dotProcess'");
    target.dotProcess = (TextView) finder.castView(view, R.id.dot_process, "field 'dotProcess'");
    view = (View) finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = (TextView) finder.castView(view, R.id.msg, "field 'msg'");
    view = (View) finder.findRequiredView(source, R.id.icon_right, "field 'iconRight'");
    target.iconRight = (ImageView) finder.castView(view, R.id.icon_right, "field 'iconRight'");
  }

  @Override public void unbind(T target) {
    target.dotProcess = null;
    target.msg = null;
    target.iconRight = null;
  }
}
