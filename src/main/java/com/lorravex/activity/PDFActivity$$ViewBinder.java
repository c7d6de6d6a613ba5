/*
 * Binds the views of a PDFActivity layout to its annotated fields, routes clicks on two views to
 * its onClick, and clears those fields again on unbind. For each field, bind finds the required
 * view by id in the source, casts it to the field's type and stores it on the target. The quoted
 * descriptions only feed the error Butter Knife raises when a view is missing or has the wrong
 * type. unbind has to list the same fields that bind sets, so the activity keeps no view
 * references once it is unbound.
 */
package com.lorravex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorravex.R;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pdf, "field 'rlPDF'");
    target.rlPDF = finder.<RelativeLayout>castView(view, R.id.rl_pdf, "field 'rlPDF'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.<PDFView>castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.<TextView>castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.downloadSize, "field 'downloadSize'");
    target.downloadSize = finder.<TextView>castView(view, R.id.downloadSize, "field 'downloadSize'");
    view = finder.findRequiredView(source, R.id.netSpeed, "field 'tvNetSpeed'");
    target.tvNetSpeed = finder.<TextView>castView(view, R.id.netSpeed, "field 'tvNetSpeed'");
    view = finder.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'");
    target.tvProgress = finder.<TextView>castView(view, R.id.tvProgress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_download, "field 'llDownload'");
    target.llDownload = finder.<LinearLayout>castView(view, R.id.ll_download, "field 'llDownload'");
    view = finder.findRequiredView(source, R.id.fileDownload, "field 'fileDownload'");
    target.fileDownload = finder.<TextView>castView(view, R.id.fileDownload, "field 'fileDownload'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = finder.<RelativeLayout>castView(view, R.id.rl_progress, "field 'rlProgress'");
    // rl_fileDownload is both a field and a click target, so the listener goes on the same view
    // that was just stored.
    view = finder.findRequiredView(source, R.id.rl_fileDownload, "field 'rlFileDownload' and method 'onClick'");
    target.rlFileDownload = finder.<RelativeLayout>castView(view, R.id.rl_fileDownload, "field 'rlFileDownload'");
    // The debouncing listener ignores a click that follows too closely on the previous one, then
    // forwards to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_left is bound only for its click and has no field on the target.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the ten fields set in bind; the click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.rlPDF = null;
    target.pdfView = null;
    target.text = null;
    target.downloadSize = null;
    target.tvNetSpeed = null;
    target.tvProgress = null;
    target.llDownload = null;
    target.fileDownload = null;
    target.rlProgress = null;
    target.rlFileDownload = null;
  }
}
