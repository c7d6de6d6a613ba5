// Stand-in for the barteksc PDF viewer's page listener, the type PDFView.Configurator.onPageChange takes.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the shown page (0-based) and the page count whenever the page changes.
 */
public interface OnPageChangeListener {

	void onPageChanged(int page, int pageCount);

}
