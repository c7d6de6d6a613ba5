/*
 * The download path and the viewer share the name and pdfUrl read in initData, with refreshView
 * choosing which panel to show. A click on the download panel checks the storage write permission,
 * asking for it when absent, and startDownload then runs a GET tagged with this activity. The
 * inner DownloadCallback writes progress into the size, speed and percent views and, on
 * completion, records the url and calls refreshView again. The idle flag makes dismiss ask before
 * leaving while a download runs, and the destroyed flag keeps late callbacks from touching views.
 */
package com.lorravex.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiUrls;
import unnamed.DoubleButtonDialog;
import unnamed.FileCallback;
import unnamed.HttpUtils;
import unnamed.PrefUtil;
import unnamed.RequestCall;

/**
 * Shows a PDF kept at external storage "/lorraVex/<name>.pdf". The file is downloaded first when
 * the preferences hold no matching url under that name.
 */
public class PDFActivity extends CustomToolBarActivity implements OnPageChangeListener {
    @Bind(R.id.rl_pdf)
    RelativeLayout rlPDF;

    @Bind(R.id.pdfView)
    PDFView pdfView;

    @Bind(R.id.text)
    TextView text;

    @Bind(R.id.downloadSize)
    TextView downloadSize;

    @Bind(R.id.netSpeed)
    TextView tvNetSpeed;

    @Bind(R.id.tvProgress)
    TextView tvProgress;

    @Bind(R.id.ll_download)
    LinearLayout llDownload;

    @Bind(R.id.fileDownload)
    TextView fileDownload;

    @Bind(R.id.rl_progress)
    RelativeLayout rlProgress;

    @Bind(R.id.rl_fileDownload)
    RelativeLayout rlFileDownload;

    /**
     * name serves as the title, the preference key and the file's base name; pdfUrl is FILE_URL
     * plus the intent's "pdf" extra.
     */
    private String name;
    private String pdfUrl;
    private String filePath;
    /**
     * These hold the formatted sizes from the latest progress callback; onResponse compares them
     * as strings to judge whether the download finished.
     */
    private String downloadedSize;
    private String totalSize;
    private String orientation;
    /**
     * destroyed is set in onDestroy; idle is false from startDownload until a load, an error or an
     * incomplete result sets it back, and dismiss reads it.
     */
    private boolean destroyed = false;
    private boolean idle = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initData() {

        name = getIntent().getStringExtra("name");
        pdfUrl = ApiUrls.FILE_URL + getIntent().getStringExtra("pdf");
        orientation = getIntent().getStringExtra("cross");

        setTitle(name);
        refreshView();
        // Any value other than exactly "Vertical" selects landscape.
        if (orientation.equals("Vertical")) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
    }

    @Override
    public void dismiss() {
        // While a download runs, leaving waits for the dialog: the left button calls the
        // superclass dismiss, the right one only closes the dialog, and touching outside does
        // nothing.
        if (!idle) {
            final DoubleButtonDialog dialog = new DoubleButtonDialog(this, R.style.TransparentDialog);

            dialog.setTitle("是否中断下载任务？");
            dialog.setLeftBtn("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PDFActivity.super.dismiss();
                }
            });
            dialog.setRightBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.showDialog();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this activity, including the download, before the flag
        // is set.
        HttpUtils.getInstance().cancelTag(this);
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Shows exactly one of the download panel and the viewer. A matching stored url is not enough
     * on its own, because the file must also still exist.
     */
    private void refreshView() {
        if (needsDownload()) {
            llDownload.setVisibility(View.VISIBLE);
            rlPDF.setVisibility(View.GONE);

        } else {
            // filePath is assigned only here, on the path where no download is needed.
            filePath = Environment.getExternalStorageDirectory() + "/lorraVex";
            File downloadFile = new File(filePath, name + ".pdf");
            if (downloadFile.exists()) {
                rlPDF.setVisibility(View.VISIBLE);
                llDownload.setVisibility(View.GONE);

                loadPdf(downloadFile, false);

            } else {
                llDownload.setVisibility(View.VISIBLE);
                rlPDF.setVisibility(View.GONE);

            }
        }
    }

    // a finished download stores its url under the file name
    private boolean needsDownload() {
        return !pdfUrl.equals(PrefUtil.getStringData(name));
    }

    /**
     * Opens at page 0, fits each page and reports page changes to onPageChanged; it also marks the
     * activity idle, so dismiss stops asking.
     */
    private void loadPdf(File downloadFile, boolean changed) {
        pdfView.fromFile(downloadFile)
                .fitEachPage(true)
                .defaultPage(0)
                .onPageChange(this)
                .load();

        idle = true;
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // page arrives zero-based, so the first of 12 pages shows as 1/12.
        text.setText(++page + "/" + pageCount);
    }

    @Override
    @OnClick({R.id.btn_left, R.id.rl_fileDownload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_fileDownload:

                // Without write permission the request goes out with code 1, and the download then
                // starts from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {

                    startDownload();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked: any granted first result starts the download, and an empty
        // result, as when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //有权限
            //执行耗时操作

            startDownload();

        } else {
            Toast.makeText(this, "权限已被禁止", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDownload() {
        // Marks a download as running and blocks further clicks on the panel until an error or an
        // incomplete result makes it clickable again.
        idle = false;
        rlFileDownload.setClickable(false);

        rlProgress.setVisibility(View.VISIBLE);

        // The tag lets onDestroy cancel this request. The file goes to lorraVex/name.pdf, the same
        // path refreshView checks.
        HttpUtils.get(pdfUrl).tag(this)
                .execute(new DownloadCallback(Environment.getExternalStorageDirectory() + "/lorraVex", name + ".pdf"));
    }

    /**
     * Inner class, so its callbacks can reach the activity's views, fields and flags directly.
     */
    class DownloadCallback extends FileCallback {

        public DownloadCallback(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);

        }

        @Override
        public void onBefore(RequestCall request) {
            fileDownload.setText("正在下载中");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // Completion is judged by the last formatted sizes being equal, e.g. "2.5 MB" and "2.5
            // MB". Storing the url under name makes needsDownload false, so refreshView finds the
            // file and loads it.
            if (!destroyed && downloadedSize.equals(totalSize)) {
                llDownload.setVisibility(View.GONE);
                rlPDF.setVisibility(View.VISIBLE);
                PrefUtil.setData(name, pdfUrl);
                refreshView();
            } else {
                // Clearing the stored url makes the next refreshView show the download panel
                // again.
                PrefUtil.setData(name, "");
                if (!destroyed) {
                    // The file is incomplete: offer the download again, as after an error.
                    fileDownload.setText("下载出错");
                    rlFileDownload.setClickable(true);
                    idle = true;
                }
            }
        }

        @Override
        public void downloadProgress(long soFarBytes, long totalBytes, float progress, long networkSpeed) {
            // After onDestroy the stored url is cleared, so the file is offered for download
            // again, and no view is touched.
            if (destroyed) {
                PrefUtil.setData(name, "");
                return;
            }
            String soFar = Formatter.formatFileSize(getApplicationContext(), soFarBytes);
            String total = Formatter.formatFileSize(getApplicationContext(), totalBytes);
            downloadSize.setText(soFar + "/" + total);
            downloadedSize = soFar;
            totalSize = total;

            String netSpeed = Formatter.formatFileSize(getApplicationContext(), networkSpeed);
            tvNetSpeed.setText(netSpeed + "/S");


            // Converts the fraction to a percent with two decimals: 0.12345 gives round(1234.5) =
            // 1235, and 1235 / 100 = 12.35%.
            tvProgress.setText((float) (Math.round(progress * 10000)) * 1.0f / 100 + "%");
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The superclass handler runs first, even after the activity is destroyed.
            super.onError(isFromCache, call, response, e);
            if (destroyed) {
                PrefUtil.setData(name, "");
                return;
            }
            fileDownload.setText("下载出错");
            // Lets the user retry the download; none is running, so leaving needs no confirmation.
            rlFileDownload.setClickable(true);
            idle = true;
        }
    }

}
