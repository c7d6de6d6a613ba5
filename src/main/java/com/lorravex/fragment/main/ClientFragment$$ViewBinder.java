/*
 * Wires ClientFragment's two RoundImageView fields to the round1 and round2 views and routes
 * clicks on the project and qudao views to target.onClick, each through a debouncing listener that
 * ignores repeat taps until re-enabled; unbind nulls only the two image fields.
 */
package com.lorravex.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorravex.R;

public class ClientFragment$$ViewBinder<T extends ClientFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.round1, "field 'projectImageView'");
    target.projectImageView = finder.castView(view, R.id.round1, "field 'projectImageView'");
    view = finder.findRequiredView(source, R.id.round2, "field 'channelImageView'");
    target.channelImageView = finder.castView(view, R.id.round2, "field 'channelImageView'");
    // findRequiredView fails with the quoted description if the layout lacks the id, so both click
    // targets must be present.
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

  @Override public void unbind(T target) {
    target.projectImageView = null;
    target.channelImageView = null;
  }
}
