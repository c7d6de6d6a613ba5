/*
 * Drives an in-app update: downloadApk checks stored preferences to see whether the APK for the
 * stored version code is already cached, then shows an update dialog that offers either install or
 * download. Starting a download goes through startDownload, which picks notification progress or a
 * modal progress dialog, may detour through a notification-permission dialog, and then
 * enqueueDownload hands a request to DownloadHelper. The preference flags apk_downloading and
 * apk_version_<code> carry state between these steps and across calls. downloadApk must run first,
 * because it sets the activity that every dialog and the install intent are built from.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.dialog.CommAlertDialog;
import com.thin.downloadmanager.DownloadRequest;

import java.io.File;

/**
 * 更新app工具类
 */
public class AppUpdater {
    // 单例
    private static AppUpdater instance;
    //使用Notification通知进度
    private boolean useNotification = true;

    private AppUpdater() {
    }

    /**
     * Creates the single instance on the first call and returns the same object afterwards, so the
     * activity, dialogs and queue below persist from one update to the next.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    private DownloadHelper requestQueue;
    private Activity activity;
    private CommAlertDialog updateDialog;
    private ProgressBarDialog progressDialog;

    {
        // Gives each instance one download queue, so cancleDownload cancels whatever this instance
        // enqueued.
        requestQueue = new DownloadHelper();
    }

    /**
     * 下载apk路径 (缓存目录)
     */
    private String getApkPath() {
        // The file name is the stored version code, e.g. version_code 42 gives <external cache
        // dir>/42.apk, so an APK cached for another version code is not picked up.
        return MyApplication.getInstance().getExternalCacheDir().toString()
                + "/" + PrefUtil.getIntData("version_code") + ".apk";
    }

    /**
     * 下载新版本的apk
     */
    public void downloadApk(Activity activity) {
        this.activity = activity;
        // When is_background_up is true the modal progress dialog is used instead of a
        // notification, and the same value, passed as cancelable, makes the update dialog
        // non-cancelable with one button.
        useNotification = !PrefUtil.getBooleanData("is_background_up");
        //该版本已标记为下载完成
        if (PrefUtil.getBooleanData("apk_version_" + PrefUtil.getIntData("version_code"))) {
            // The done flag alone is not enough, since the cache directory can be cleared; if the
            // file is gone the flag is reset and a fresh download is offered.
            if (FileUtil.fileIsExists(getApkPath())) {
                //apk缓存仍在，直接提示安装
                showUpdateDialog(useNotification, true);
                return;
            } else {
                //apk缓存已不存在，清除下载完成标记
                PrefUtil.setData("apk_version_" + PrefUtil.getIntData("version_code"), false);
            }
        }
        showUpdateDialog(useNotification, false);
    }

    /**
     * If notifications are chosen but disabled, this returns without enqueuing; the permission
     * dialog then either enqueues the download itself or leaves a retry to the user.
     */
    private void startDownload(Context context) {
        //判断是否使用通知
        if (useNotification) {
            //判断是否开启通知
            if (!NotifyManager.getInstance().isNotificationEnabled(context)) {
                //没有开启通知权限
                showNotificationPermissionDialog();
                return;
            } else {
                //开启通知
                NotifyManager.getInstance().initNotifycation(context);
            }
        } else {
            //不使用通知
            showProgressDialog();
        }
        //开始下载的逻辑
        enqueueDownload();
    }

    /**
     * 开始下载
     */
    private void enqueueDownload() {
        // Set before enqueuing so that a showUpdateDialog call during the download only shows a
        // toast instead of a second dialog; both the completion and failure callbacks clear it.
        PrefUtil.setData("apk_downloading", true);

        Uri downloadUri = Uri.parse(PrefUtil.getStringData("app_url"));
        Uri destinationUri = Uri.parse(getApkPath());

        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // apk_downloading must be cleared before the showUpdateDialog call below,
                        // otherwise that call would only toast; the per-version flag lets a later
                        // downloadApk go straight to the install prompt.
                        PrefUtil.setData("apk_downloading", false);
                        PrefUtil.setData("apk_version_" + PrefUtil.getIntData("version_code"), true);

                        if (useNotification) {
                            //通知进度条
                            NotifyManager.getInstance().updateNotification("下载成功", "完成", 100);
                        } else {
                            //模态进度条
                            progressDialog.dismiss();
                        }
                        Log.e("---", "下载完成");
                        showUpdateDialog(useNotification, true);
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // A failure leaves the per-version flag false, so the next downloadApk
                        // offers the download again; in modal mode the close icon is made visible
                        // so the user can dismiss the dialog.
                        Log.e("dow", errorMessage + "");
                        PrefUtil.setData("apk_downloading", false);

                        if (useNotification) {
                            //通知进度条
                            NotifyManager.getInstance().updateNotification("下载失败", "下载失败", -1);
                        } else {
                            //模态进度条
                            progressDialog.setTitle("下载失败...");
                            progressDialog.getIVClose().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, int progress) {
                        // progress is used directly as a percentage, e.g. 37 shows "37%" in the
                        // title and sets the bar to 37.
                        if (useNotification) {
                            //通知进度条
                            NotifyManager.getInstance().updateNotification("下载中...", "请稍等：" + progress + "%", progress);
                        } else {
                            //模态进度条
                            progressDialog.setTitle("下载中..." + progress + "%");
                            progressDialog.setProgressBar(progress);
                        }
                    }
                });

        requestQueue.add(downloadRequest);
    }

    /**
     * 进度条 Dialog
     */
    private void showProgressDialog() {
        // Built for the activity of this download, so no earlier screen's dialog is shown.
        if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
            progressDialog = new ProgressBarDialog(activity, R.style.TransparentDialog);
            progressDialog.setOwnerActivity(activity);
        }
        progressDialog.setTitle("下载中...");
        // The close icon stays hidden while downloading; only onDownloadFailed shows it again.
        progressDialog.getIVClose().setVisibility(View.GONE);
        progressDialog.setClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });
        progressDialog.showDialog();
    }

    /**
     * 版本更新 Dialog
     */
    private void showUpdateDialog(boolean cancelable, boolean downloaded) {
        Log.e("--", "PREF_KEY_DOWNLOADING:" + PrefUtil.getBooleanData("apk_downloading"));
        // Guards against a second dialog while a download is running, whether the call comes from
        // downloadApk or from the completion callback.
        if (PrefUtil.getBooleanData("apk_downloading")) {
            ToastUtil.showToast(activity, "正在下载中...");
            return;
        }

        updateDialog = new CommAlertDialog(activity, R.style.TransparentDialog);
        updateDialog.setTitle("发现新版本");
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        updateDialog.setMessage(PrefUtil.getStringData("update_content"));
        // downloaded selects the right button's action: install the cached APK, or start the
        // download and close this dialog.
        if (downloaded) {
            updateDialog.setRightBtn("马上安装", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    installApk(activity);
                    updateDialog.dismiss();
                }
            });
        } else {
            updateDialog.setRightBtn("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload(activity);
                    updateDialog.dismiss();
                }
            });
        }
        // A cancelable dialog shows two buttons and can be closed without choosing; a
        // non-cancelable one shows one button, so the user must take the offered action.
        if (cancelable) {
            updateDialog.setCanceledOnSide(true);
            updateDialog.setCancelable(true);
            updateDialog.showDialog(CommAlertDialog.Style.TWO_BUTTON);
        } else {
            updateDialog.setCanceledOnSide(false);
            updateDialog.setCancelable(false);
            updateDialog.showDialog(CommAlertDialog.Style.ONE_BUTTON);
        }
    }

    /**
     * 安装APK
     *
     * @param context app
     */
    private void installApk(Context context) {
        Log.d("----", "安装--");
        // The intent carries FLAG_ACTIVITY_NEW_TASK, so any Context can launch it; the progress
        // notification is cancelled afterwards.
        context.startActivity(getIntallIntent());
        //         取消通知
        NotifyManager.getInstance().cancelNotification();
    }

    public Intent getIntallIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApkPath();
        File file = new File(getApkPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, "com.lorravex.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 取消下载
     */
    public void cancleDownload() {
        //取消所有下载
        requestQueue.cancelAll();
    }

    /**
     * 没有通知权限，弹出提示框
     */
    private void showNotificationPermissionDialog() {
        // The left button starts the download anyway with notification progress; the right one
        // only opens the permission settings and enqueues nothing, so the user has to start the
        // update again.
        CommAlertDialog dialog = new CommAlertDialog(activity, R.style.TransparentDialog);
        dialog.setTitle("是否开启通知权限");
        dialog.setLeftBtn("不开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化通知进度条
                NotifyManager.getInstance().initNotifycation(activity);
                //开始下载的逻辑
                enqueueDownload();
                dialog.dismiss();
            }
        });
        dialog.setMessage("是否开启通知权限，不开启无通知进度条");
        dialog.setRightBtn("去开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去开启通知权限
                NotifyManager.getInstance().setNotificationEnabled(activity);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnSide(false);
        dialog.showDialog(CommAlertDialog.Style.TWO_BUTTON);
    }
}
