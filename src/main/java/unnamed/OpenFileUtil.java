/*
 * Builds a view Intent that opens a local file, with the MIME type chosen from the file extension.
 * openFile wraps the path in a file Uri, flags the intent to start in a new task and to grant read
 * access to that Uri, and asks getMimeType for the type. getMimeType checks the fixed MIME_TYPES
 * table first and falls back to the platform's MimeTypeMap, so the table wins for any extension it
 * lists. The intent is only returned, so the caller must start it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按文件类型生成打开文件的 Intent
 */
public class OpenFileUtil {

    /**
     * Filled once in the static block. Keys are lower-case extensions without the dot.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    public static Intent openFile(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The type comes from the name alone, so the intent is built even when no such file
        // exists.
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
        return intent;
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return "*/*";
        }
        // Locale.ROOT keeps the lowering independent of the device language. A trailing dot gives
        // an empty extension, which the table does not hold.
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME_TYPES.get(extension);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }
}
