/*
 * Runs one OkHttp call asynchronously as a file download and reports to a FileCallback. onBefore
 * runs on the calling thread before the call is queued. The body is saved on OkHttp's worker
 * thread by callback.saveFile. onResponse and onError are posted through the delivery from
 * HttpUtils.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次下载请求：在后台执行，结果和进度回到主线程
 */
public class RequestCall {

    private Call call;

    RequestCall(Request request) {
        call = HttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    void execute(final FileCallback callback) {
        callback.onBefore(this);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // A non-2xx status is reported as an IOException that carries the status code, and
                // no file is saved.
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response, new IOException("下载失败：HTTP " + response.code()));
                    return;
                }
                try {
                    // Blocks the worker thread while the body is written. An IOException raised
                    // here goes to onError instead.
                    final File file = callback.saveFile(response);
                    HttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, file, call.request(), response);
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, response, e);
                } finally {
                    // Closes the response on both the success path and the failure path.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final FileCallback callback, final Call call, final Response response, final Exception e) {
        HttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
            }
        });
    }
}
