/*
 * Binds a ClientManagerActivity to its views. The list, and the text and image of the bottom
 * action button, are cast into fields. A debounced listener on the add row calls the activity's
 * no-argument onClick. unbind clears the three fields.
 */
package com.lorravex.fragment.client;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;
import com.lorravex.widget.XListView;

public class ClientManagerActivity$$ViewBinder<T extends ClientManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_btn_text, "field 'rlBtnText'");
    target.rlBtnText = finder.castView(view, R.id.rl_btn_text, "field 'rlBtnText'");
    view = finder.findRequiredView(source, R.id.rl_btn_img, "field 'rlBtnImg'");
    target.rlBtnImg = finder.castView(view, R.id.rl_btn_img, "field 'rlBtnImg'");
    // The add row has no field, so it is looked up only to attach its listener and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.rlBtnText = null;
    target.rlBtnImg = null;
  }
}
