package com.lorravex.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

/**
 * ButterKnife binder for ClientFragment. A missing id in the inflated layout makes
 * findRequiredView throw.
 */
public class ClientFragment$$ViewBinder<T extends ClientFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.round1, "field 'roundImageView1'");
    target.roundImageView1 = finder.castView(view, R.id.round1, "field 'roundImageView1'");
    view = finder.findRequiredView(source, R.id.round2, "field 'roundImageView2'");
    target.roundImageView2 = finder.castView(view, R.id.round2, "field 'roundImageView2'");
    // Both entries route to the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.project, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qudao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the image fields are cleared. The click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.roundImageView1 = null;
    target.roundImageView2 = null;
  }
}
