/*
 * Two independent bitmap helpers. One picks a power-of-two sample size for BitmapFactory decoding.
 * The other writes a bitmap as JPEG into a folder on external storage and then asks the media
 * scanner to index it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 按目标宽高计算 inSampleSize（2 的幂）
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads the source size that a bounds-only decode leaves in outHeight and outWidth. When
        // the image already fits, the result stays 1.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while half the size divided by the sample still reaches the target, so the
            // decoded image never ends up smaller than requested. For a 4000x3000 image and a
            // 1000x750 target, the halves are 2000x1500: the sample goes 1 to 2 to 4, then stops
            // because 1500/4 is under 750. The result of 4 decodes to exactly 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 保存图片到相册目录并通知媒体库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "lorraVex");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100. If compress reports failure, false is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeCloseable(out);
        }
        // The scan broadcast makes the new file show up in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
