/*
 * pickPhoto shows PhotoSelectDialog, and its buttons start either the camera or the gallery with
 * request code 2001 or 2002. The host Activity must pass its onActivityResult arguments to
 * handlePhotoResult. The camera file path waits in a static field between those two steps, so only
 * one capture can be pending and the path is lost if the process dies. Gallery picks are copied
 * into the app cache, so both routes end in a plain file path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lorravex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the album, and hands the caller a local file
 * path from onActivityResult.
 */
public class ImagePicker {

    /**
     * These codes must not clash with other request codes used by the host Activity.
     */
    public static final int REQUEST_CAMERA = 2001;
    public static final int REQUEST_ALBUM = 2002;

    /**
     * File the camera writes into, kept until its result comes back.
     */
    private static String cameraPath;

    /**
     * The user chooses camera or album in PhotoSelectDialog; the caller always allows the camera.
     */
    public static void pickPhoto(final Activity activity, boolean camera) {
        PhotoSelectDialog dialog = new PhotoSelectDialog(activity, R.style.TransparentDialog);
        dialog.setOnActionListener(new PhotoSelectDialog.PhotoSelectListener() {
            @Override
            public void onCarmeraClick() {
                openCamera(activity);
            }

            @Override
            public void onAlbumClick() {
                openAlbum(activity);
            }
        });
        dialog.show();
    }

    private static void openAlbum(Activity activity) {
        // The gallery ACTION_PICK is tried first. If no app handles it, GET_CONTENT with
        // CATEGORY_OPENABLE is used instead, so the returned URI can still be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    private static void openCamera(Activity activity) {
        // A timestamp name gives each capture a new file in the external cache.
        File file = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // Stored before launching, because the camera result brings no path back.
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.lorravex.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT the camera writes the full image to that URI instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * @return the local path of the photo, or null when the result is not the picker's or was
     * cancelled
     */
    public static String handlePhotoResult(Activity activity, Intent data, int requestCode, int resultCode) {
        // A cancelled or failed result gives null whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The Intent is not read for the camera. Success is judged only by a file existing at
            // the stored path.
            if (cameraPath != null && new File(cameraPath).exists()) {
                return cameraPath;
            }
            return null;
        }
        // The gallery returns a content URI in data, which cannot be used as a file path directly.
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            return copyToCache(activity, data.getData());
        }
        return null;
    }

    /**
     * Copies the picked image into the cache dir, so the caller gets a plain file to show and
     * upload.
     */
    private static String copyToCache(Activity activity, Uri uri) {
        // App-internal cache, with a new timestamped file for each pick.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null, and in that case no file is created.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The finally block closes both streams before the path reaches the caller.
            return file.getAbsolutePath();
        } catch (IOException e) {
            // The error is logged and the caller gets null.
            HttpLog.e("读取图片失败：" + e);
            return null;
        } finally {
            IoUtils.closeCloseable(in);
            IoUtils.closeCloseable(out);
        }
    }
}
