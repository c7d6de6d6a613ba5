/*
 * Lists a project's documents page by page and opens or downloads the one the user taps. Page
 * results arrive as events and either replace or extend the adapter, and pageNo then holds the
 * next page to request. Online documents open in PDFActivity. Other documents are saved under a
 * lorraVex folder on external storage: after confirmation and, if needed, a storage permission
 * request, the inner callback downloads the file and then offers to open it. The downloadIdle flag
 * allows one download at a time and makes leaving the screen ask first. The destroyed flag stops
 * download callbacks from touching the UI once onDestroy has run.
 */
package com.lorravex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.ProjectDocument;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiUrls;
import unnamed.DoubleButtonDialog;
import unnamed.OpenFileUtil;
import unnamed.PageResult;
import unnamed.PagedProjectDocumentResponse;
import unnamed.ProjectDocumentAdapter;
import unnamed.ProjectDocumentApi;
import unnamed.ToastUtil;
import unnamed.FileCallback;
import unnamed.HttpUtils;
import unnamed.RequestCall;
import unnamed.RequestBuilder;
import de.greenrobot.event.Subscribe;

/**
 * 项目销售宝典
 */
public class ProjectDocumentActivity extends CustomToolBarActivity {
    @Bind(R.id.list_view)
    XListView listView;
    private ProjectDocumentAdapter adapter;
    private boolean pending = false;
    /**
     * Set in onDestroy; the download callbacks check it before showing toasts or dialogs.
     */
    private boolean destroyed = false;
    private String projectId;
    /**
     * Formatted byte counts from the latest progress report; onResponse compares them with
     * totalSize to decide whether the download completed.
     */
    private String downloadedSize;
    private String totalSize;
    /**
     * False from startDownload until onResponse or onError runs. While false, another download is
     * refused and dismiss asks for confirmation.
     */
    private boolean downloadIdle = true;// 下载空闲
    /**
     * After a successful response this is the returned page plus one, so load-more asks for the
     * next unseen page.
     */
    private int pageNo = 1;
    /**
     * Kept in fields because the open-file dialog and the permission callback run after the click
     * handler has returned.
     */
    private File targetFile;
    private String pdfPath;//pdf文件路径
    private String fileName;//文件名

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_documentation;
    }

    @Override
    public void initData() {
        initViews();
        setupListeners();

        projectId = getIntent().getStringExtra("projectId");
        // The first request uses page 1, because pageNo starts at 1.
        ProjectDocumentApi.pageProjectDocument(projectId, pageNo);
    }

    private void initViews() {
        setTitle("销售宝典");
        listView.setHeaderDividersEnabled(false);
        adapter = new ProjectDocumentAdapter(this);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 without resetting pageNo; the response handler then
                // resets pageNo from the returned page.
                ProjectDocumentApi.pageProjectDocument(projectId, 1);
            }

            @Override
            public void onLoadMore() {
                // pageNo already points past the last loaded page, so load-more asks for the next
                // one.
                ProjectDocumentApi.pageProjectDocument(projectId, pageNo);
            }
        });


        adapter.setOnActionClickListener(new ProjectDocumentAdapter.DocumentItemListener() {
            @Override
            public void onItemClick(int position) {

                // Online documents open directly in the PDF viewer, with their path, name and
                // direction, and are never downloaded.
                if (adapter.getItem(position).getProjectDocumentType().isOnline()) {
                    Intent intent = new Intent(MyApplication.getInstance(), PDFActivity.class);
                    intent.putExtra("pdf", adapter.getItem(position).getPdfFilePath());
                    intent.putExtra("name", adapter.getItem(position).getName());
                    intent.putExtra("cross", adapter.getItem(position).getDirection());
                    startActivity(intent);
                } else {

                    if (!downloadIdle) {
                        ToastUtil.showToast(MyApplication.getInstance(), "请等待文件下载完...");
                        return;
                    }
                    String name = adapter.getItem(position).getName();
                    pdfPath = adapter.getItem(position).getPdfFilePath();
                    // The suffix runs from the last dot to the end and includes the dot. For
                    // example, "files/guide.pdf" gives ".pdf", so the saved name becomes the
                    // document name plus ".pdf".
                    String suffix = pdfPath.substring(pdfPath.lastIndexOf("."), pdfPath.length());

                    fileName = name + suffix;
                    File sdDir = Environment.getExternalStorageDirectory();
                    String savePath = sdDir + "/lorraVex";
                    targetFile = new File(savePath, fileName);
                    // Files are matched by name only: a file with the same name in the folder is
                    // offered for opening instead of being downloaded again.
                    if (targetFile.exists()) {
                        ToastUtil.showToast(MyApplication.getInstance(), "文件已存在" + savePath + "文件夹");
                        //打开PDF文件
                        showOpenFileDialog();
                        return;
                    } else {
                        showDownloadDialog(pdfPath, fileName);
                    }
                }
            }
        });
    }

    private void showDownloadDialog(String pdfPath, String fileName) {

        DoubleButtonDialog dialog = new DoubleButtonDialog(ProjectDocumentActivity.this, R.style.TransparentDialog);
        dialog.setTitle("是否下载文件到" + Environment.getExternalStorageDirectory() + "/lorraVex？");
        dialog.setLeftBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without write permission the request goes out with code 1, and the download then
                // starts from onRequestPermissionsResult using the stored pdfPath and fileName.
                if (ContextCompat.checkSelfPermission(ProjectDocumentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProjectDocumentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    startDownload(pdfPath, fileName);
                }
                // The dialog closes in both branches, whether the download starts now or waits for
                // the permission result.
                dialog.dismiss();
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
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The request code is not checked; a grant of the first requested permission is enough to
        // start the download.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(pdfPath, fileName);
        } else {
            Toast.makeText(ProjectDocumentActivity.this, "权限已被禁止", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDownload(String url, String fileName) {
        // Cleared here before the request is built, so a second tap during the download is refused
        // at once.
        downloadIdle = false;
        // The relative document path is added to FILE_URL. The activity is the tag, so the
        // cancelTag call in onDestroy can cancel this request.
        RequestBuilder getRequest = HttpUtils.get(ApiUrls.FILE_URL + url)
                .tag(this);
        File sdDir = Environment.getExternalStorageDirectory();
        String savePath = sdDir + "/lorraVex";

        getRequest.execute(new FileDownloadCallback(savePath, fileName));
    }

    @Subscribe
    public void onEventMainThread(PagedProjectDocumentResponse projectDocumentEvent) {
        switch (projectDocumentEvent.getCode()) {
            case 0:
                PageResult<ProjectDocument> result = projectDocumentEvent.getData();
                List<ProjectDocument> projectDocuments = result.getResult();
                // The returned page number decides replace versus add: page 1 replaces the
                // adapter's items, and later pages are added to them.
                pageNo = result.getPageNo();
                if (pageNo == 1) {
                    adapter.setItems(projectDocuments);
                } else {
                    adapter.addItems(projectDocuments);
                }
                // Load-more stays on only while the server reports another page.
                listView.setPullLoadEnable(projectDocumentEvent.getData().isHasNextPage());
                // For example, if page 2 is returned, pageNo becomes 3 for the next load-more.
                pageNo++;
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), projectDocumentEvent.getMsg());
        }
        // The indicators stop after the result is applied, whatever the code was.
        listView.stopRefresh();
        listView.stopLoadMore();
    }


    @Override
    public void dismiss() {
        // During a download, leaving needs confirmation. Confirming calls the base dismiss, and
        // cancelling closes only the dialog.
        if (!downloadIdle) {
            DoubleButtonDialog dialog = new DoubleButtonDialog(ProjectDocumentActivity.this, R.style.TransparentDialog);
            dialog.setTitle("是否中断下载任务？");
            dialog.setLeftBtn("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDocumentActivity.super.dismiss();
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


    private void showOpenFileDialog() {

        //打开PDF文件
        DoubleButtonDialog dialog = new DoubleButtonDialog(ProjectDocumentActivity.this, R.style.TransparentDialog);
        dialog.setTitle("是否打开文件");
        dialog.setLeftBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // OpenFileUtil builds the viewing intent from targetFile, which was set by the
                // last tapped item.
                Intent intent = OpenFileUtil.openFile(ProjectDocumentActivity.this, targetFile.getPath());
                startActivity(intent);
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
    }

    @Override
    public void onDestroy() {
        // Tagged requests are cancelled first, and any callback that still arrives sees destroyed
        // and returns early.
        HttpUtils.getInstance().cancelTag(this);
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Declared as an inner class so it can update downloadIdle, downloadedSize and totalSize on
     * the activity and show its dialogs.
     */
    class FileDownloadCallback extends FileCallback {

        public FileDownloadCallback(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(RequestCall request) {
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // downloadIdle is reset before the destroyed check, so the flag is cleared even after
            // the screen is gone.
            downloadIdle = true;
            if (destroyed) return;
            // Success is judged by comparing the last formatted progress strings, so completion is
            // announced only when the reported downloaded size matches the total size.
            if (downloadedSize.equals(totalSize)) {
                ToastUtil.showToast(MyApplication.getInstance(), "下载完成");
                showOpenFileDialog();
            }
        }

        @Override
        public void downloadProgress(long currentBytes, long totalBytes, float progress, long networkSpeed) {
            if (destroyed) return;
            // Both sizes are kept as human-readable strings from Formatter; onResponse later
            // compares these strings, not raw byte counts.
            String downloadLength = Formatter.formatFileSize(getApplicationContext(), currentBytes);
            String totalLength = Formatter.formatFileSize(getApplicationContext(), totalBytes);
            downloadedSize = downloadLength;
            totalSize = totalLength;
            String speed = Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The base handler runs first, and then the download slot is freed so the user can
            // retry.
            super.onError(isFromCache, call, response, e);
            downloadIdle = true;
            if (destroyed) return;
            ToastUtil.showToast(MyApplication.getInstance(), "下载出错");
        }
    }
}
