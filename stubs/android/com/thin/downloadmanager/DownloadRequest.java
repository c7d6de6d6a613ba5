// Stand-in for ThinDownloadManager's DownloadRequest: one Uri to fetch into a destination path; download() performs it over HttpURLConnection.
package com.thin.downloadmanager;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.DownloadListener;

public class DownloadRequest {
    private static final int TIMEOUT_MILLIS = 20000;
    private static final int ERROR_TRANSFER = 1004;
    private static final int ERROR_CANCELLED = 1008;

    public enum Priority {
        NORMAL,
        HIGH
    }

    private int downloadId;
    private final Uri uri;
    private Uri destinationURI;
    private Priority priority = Priority.NORMAL;
    private DownloadListener downloadListener;
    private volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        this.destinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public Priority getPriority() {
        return priority;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Makes a running download() stop at its next read, delete the partial file and report failure.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * GETs the uri into the destination path (its directories are created) on the calling thread.
     * Reports to the given listener, on this thread: onProgress each time the percent changes
     * (0 while the length is unknown), then onDownloadComplete, or onDownloadFailed with the HTTP
     * status (when not 200), 1004 (transfer or file error) or 1008 (cancelled).
     */
    public void download(DownloadListener listener) {
        // Unlike ThinDownloadManager, where requests added to a DownloadManager run on its
        // dispatcher threads and listener calls are posted to the main thread by default, this
        // method runs the whole transfer on its caller. A caller on the main thread therefore
        // blocks until the transfer ends, and Android rejects the network call there.
        File file = new File(destinationURI.getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onDownloadFailed(downloadId, code, "HTTP " + code + " " + connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLength();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(downloadId, done, percent);
                    }
                }
            }
            if (cancelled) {
                file.delete();
                listener.onDownloadFailed(downloadId, ERROR_CANCELLED, "Download cancelled");
                return;
            }
            listener.onDownloadComplete(downloadId);
        } catch (IOException e) {
            file.delete();
            listener.onDownloadFailed(downloadId, ERROR_TRANSFER, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
