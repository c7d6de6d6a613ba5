/*
 * Download callback that owns the target directory and file name. saveFile streams an OkHttp
 * response body to that file on whatever thread calls it. Each progress report is posted through
 * the main-looper Handler from HttpUtils, so downloadProgress always runs on the UI thread.
 * Subclasses must supply onResponse and downloadProgress. onBefore does nothing by default, and
 * onError by default only logs the URL and the exception.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载到文件 destFileDir/destFileName 的回调，全部在主线程调用
 */
public abstract class FileCallback {

    private String destFileDir;
    private String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(RequestCall request) {
    }

    public abstract void onResponse(boolean isFromCache, File file, Request request, Response response);

    /**
     * @param progress     0..1
     * @param networkSpeed 字节/秒
     */
    public abstract void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed);

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        HttpLog.http("下载失败：" + (call != null ? call.request().url() : "") + " " + e);
    }

    /**
     * 在下载线程把响应写入文件，进度（百分比变化时）回到主线程，最后一次必报
     */
    File saveFile(Response response) throws IOException {
        File dir = new File(destFileDir);
        // exists is checked first so that mkdirs returning false for an existing directory is not
        // treated as an error; reaching the throw means the directory really could not be made.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + destFileDir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, and every later total <= 0 test
        // handles that unknown-size case.
        long total = body.contentLength();
        long current = 0;
        long startTime = SystemClock.elapsedRealtime();
        int lastPercent = -1;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // Integer percent: 3,000 of 12,000 bytes gives 25, and a new report is posted only
                // when that number changes. With an unknown total the percent stays -1, and the
                // second condition then reports after every chunk.
                int percent = total > 0 ? (int) (current * 100 / total) : -1;
                if (percent != lastPercent || total <= 0) {
                    lastPercent = percent;
                    postProgress(current, total, SystemClock.elapsedRealtime() - startTime);
                }
            }
            out.flush();
        } finally {
            // Both streams are closed in finally, so a failed read or write still releases them
            // while its IOException still reaches the caller.
            IoUtils.closeCloseable(in);
            IoUtils.closeCloseable(out);
        }
        // When current equals a known total, the loop has already posted 100%. Otherwise, for an
        // unknown length or a body longer or shorter than announced, one last report makes sure
        // the callback sees the final count.
        if (total != current) {
            // 长度未知时以实际下载量为总量
            if (total <= 0) {
                total = current;
            }
            postProgress(current, total, SystemClock.elapsedRealtime() - startTime);
        }
        return file;
    }

    private void postProgress(final long current, final long total, long elapsed) {
        // The fraction is 0..1, and 0 while the size is unknown.
        final float progress = total > 0 ? current * 1.0f / total : 0;
        // Average bytes per second over the whole download: 2,000,000 bytes in 4,000 ms gives
        // 500,000. When elapsed is 0, it falls back to the byte count itself.
        final long speed = elapsed > 0 ? current * 1000 / elapsed : current;
        HttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
