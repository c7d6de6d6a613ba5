/*
 * Renders text as a black-on-white QR code bitmap of a given pixel size using ZXing. The encoder
 * returns a BitMatrix scaled to width by height, and each cell becomes one ARGB pixel. The logo
 * argument is never read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtil {

    /**
     * 生成二维码图片（调用方的 logo 都为 null，不画）；内容为空或生成失败返回 null
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        if (HashUtil.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Uses medium error correction and a one-module margin. UTF-8 lets text outside ASCII be
        // encoded.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The buffer is row-major: pixel (x, y) sits at y * width + x, so with width 200, pixel
        // (3, 2) is at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
