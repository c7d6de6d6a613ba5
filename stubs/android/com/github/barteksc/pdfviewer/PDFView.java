// Stand-in for the barteksc PDF viewer: opens the file with android.graphics.pdf.PdfRenderer, draws the current page and reports it;
// where PdfRenderer can't run (as on the JVM) it counts the pages and draws a plain page placeholder (a white page, its border and "n/N").
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private boolean fitEachPage;
    private Bitmap pageBitmap;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private boolean fitEachPage;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        /**
         * 0-based index of the page shown first.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /**
         * Loads synchronously and reports the page once. The library decodes the document in the
         * background and also reports page changes as the user scrolls or swipes, which this stub,
         * having no touch handling, never does.
         */
        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator config) {
        recycle();
        fitEachPage = config.fitEachPage;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w(TAG, "PdfRenderer unavailable: " + e);
        }
        if (pageCount <= 0) {
            // No renderer (bad file or no native PDF support): count the pages, draw the placeholder.
            recycle();
            pageCount = countPages(config.file);
        }
        if (pageCount > 0) {
            currentPage = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
            invalidate();
            if (config.onPageChangeListener != null) {
                config.onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }

    /**
     * Counts the page objects ("/Type /Page") of a PDF file.
     */
    private static int countPages(File file) {
        StringBuilder text = new StringBuilder();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.append(new String(buffer, 0, n, "ISO-8859-1"));
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file + ": " + e);
            return 0;
        }
        int count = 0;
        Matcher matcher = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (renderer == null) {
            drawPlaceholder(canvas);
            return;
        }
        if (pageBitmap == null || pageBitmap.getWidth() != getWidth() || pageBitmap.getHeight() != getHeight()) {
            pageBitmap = renderPage();
        }
        canvas.drawBitmap(pageBitmap, 0, 0, null);
    }

    /**
     * Scales the page to the view's width, or with fitEachPage to fit it whole, centred.
     */
    private Bitmap renderPage() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        PdfRenderer.Page page = renderer.openPage(currentPage);
        float scale = (float) getWidth() / page.getWidth();
        if (fitEachPage) {
            scale = Math.min(scale, (float) getHeight() / page.getHeight());
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - page.getWidth() * scale) / 2, Math.max(0, (getHeight() - page.getHeight() * scale) / 2));
        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    /**
     * A white page of A4 shape, centred with a margin, with its border and "n/N" in the middle.
     */
    private void drawPlaceholder(Canvas canvas) {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float width = Math.min(getWidth() - 2 * margin, (getHeight() - 2 * margin) / 1.414f), height = width * 1.414f;
        float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(margin / 8);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(margin * 1.5f);
        canvas.drawText((currentPage + 1) + "/" + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        pageBitmap = null;
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
