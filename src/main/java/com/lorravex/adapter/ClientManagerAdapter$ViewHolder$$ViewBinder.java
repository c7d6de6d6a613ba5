/*
 * Looks up the seven child views of a client row by resource id and stores them in the row's
 * ViewHolder fields, then clears those fields again on unbind. bind must run before the adapter
 * touches any holder field. Each lookup is required, so a layout missing one of the ids, or
 * holding a view of another type, fails during bind instead of later at use.
 */
package com.lorravex.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorravex.R;

public class ClientManagerAdapter$ViewHolder$$ViewBinder<T extends ClientManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and appears in the error raised when the id is absent
    // or the cast fails; rb_select feeds rbSelect, not a field of the same name.
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.index, "field 'index'");
    target.index = (TextView) finder.castView(view, R.id.index, "field 'index'");
    view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (RelativeLayout) finder.castView(view, R.id.delete, "field 'delete'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (RelativeLayout) finder.castView(view, R.id.edit, "field 'edit'");
    view = (View) finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = (RelativeLayout) finder.castView(view, R.id.select, "field 'select'");
    view = (View) finder.findRequiredView(source, R.id.rb_select, "field 'rbSelect'");
    target.rbSelect = (RadioButton) finder.castView(view, R.id.rb_select, "field 'rbSelect'");
    view = (View) finder.findRequiredView(source, R.id.show, "field 'show'");
    target.show = (RelativeLayout) finder.castView(view, R.id.show, "field 'show'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.index = null;
    target.delete = null;
    target.edit = null;
    target.select = null;
    target.rbSelect = null;
    target.show = null;
  }
}
