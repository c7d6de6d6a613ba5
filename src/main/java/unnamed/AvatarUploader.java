/*
 * Uploads the file at path to url together with the act, the current user's uid and dir
 * parameters, showing a loading indicator until a response arrives and then a success or failure
 * toast. The optional callback receives the response value as a String on success, or a bare
 * failure notice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorravex.R;
import com.lorravex.http.HttpError;

import java.io.File;
import java.util.HashMap;

public class AvatarUploader {

    public static void upLoad(Context cxt, String path, String url, String dir, UploadCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("act", "saveMyIcon");
        params.put("uid", UserManager.getInstance().getUser().getUid());
        params.put("myfile", new File(path));
        params.put("dir", dir);

        ToastUtil.showLoading(cxt, cxt.getString(R.string.uploading_wait));
        TeamApi.uploadFile(url, params, new DefaultResponseListener() {

            @Override
            public void success(Object value) {
                HttpLog.http("上传头像返回：" + value);
                // A success is dropped without toast or callback if the activity is finishing; cxt
                // must be an Activity, since it is cast here.
                if (cxt == null || ((Activity) cxt).isFinishing()) {
                    return;
                }
                ToastUtil.dismiss();
                ToastUtil.showToast(cxt, cxt.getString(R.string.upload_succ));
                if (callback != null) {
                    callback.onSuccess((String) value);
                }
            }

            @Override
            public void fail(HttpError err, Object jObject) {
                HttpLog.http("上传头像返回：" + err);
                ToastUtil.dismiss();
                ToastUtil.showToast(cxt, cxt.getString(R.string.upload_fail));
                if (callback != null) {
                    callback.onFailure();
                }
            }

        });
    }

    /**
     * onSuccess receives the server response cast to String; onFailure carries no error details.
     */
    public interface UploadCallback {

        public void onSuccess(String value);

        public void onFailure();
    }
}
