/*
 * Builds a multipart/form-data upload on top of BaseRequest and Volley. Text fields are encoded
 * into byte parts as soon as addStringParam runs, while files are only remembered and are read
 * when Volley asks for the body. buildRequest wraps everything in a StringRequest whose headers,
 * body and content type all come back from this object. Because of that, the boundary in the
 * Content-Type header always matches the one written into the body. Parameters only take effect if
 * they are added before getBody is called.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lorravex.enumclass.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传（multipart/form-data）
 */
public class FileUploadRequest extends BaseRequest {

    private static final String LINE_END = "\r\n";
    /**
     * One boundary per instance, taken from its creation time. The part delimiters, the closing
     * delimiter and the Content-Type header all share it.
     */
    private final String boundary = "----LorravexBoundary" + System.currentTimeMillis();
    /**
     * Text parts already encoded, kept in the order they were added.
     */
    private List<byte[]> stringParts = new ArrayList<>();
    /**
     * Because this is a HashMap, file parts are written in no fixed order, and adding the same
     * name twice keeps only the last file.
     */
    private Map<String, File> fileParams = new HashMap<>();

    public FileUploadRequest(String url, HttpMethod method, HashMap<String, String> headers,
                             DefaultResponseListener listener) {
        super(url, method, headers, listener);
    }

    public void addFileParam(String name, File file) {
        fileParams.put(name, file);
    }

    public void addStringParam(String name, String value) throws UnsupportedEncodingException {
        // Each part is a delimiter line, its headers, a blank line, the value and a CRLF. The name
        // and value are inserted as they are.
        String part = "--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END
                + "Content-Type: text/plain; charset=" + getParamsEncoding() + LINE_END
                + LINE_END
                + value + LINE_END;
        // Encoded with the same charset that the part header declares, so a charset that is not
        // supported throws here rather than when the request is sent.
        stringParts.add(part.getBytes(getParamsEncoding()));
    }

    @Override
    public byte[] getRequestBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // All text parts are written before any file part.
            for (byte[] part : stringParts) {
                out.write(part);
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                String head = "--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: application/octet-stream" + LINE_END
                        + LINE_END;
                out.write(head.getBytes(getParamsEncoding()));
                // File bytes are copied into the in-memory stream, so the whole upload is held in
                // memory at once.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    IoUtils.closeCloseable(in);
                }
                // The CRLF ends the file content before the next delimiter or the closing one.
                out.write(LINE_END.getBytes(getParamsEncoding()));
            }
            // The closing delimiter is the boundary with two trailing dashes.
            out.write(("--" + boundary + "--" + LINE_END).getBytes(getParamsEncoding()));
        } catch (IOException e) {
            // On a read failure, the bytes written so far are returned, without the closing
            // delimiter.
            HttpLog.http("上传文件读取失败：" + e);
        }
        return out.toByteArray();
    }

    @Override
    protected String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    protected RetryPolicy getRetryPolicy() {
        // 30-second timeout and zero retries, so one failed attempt ends the upload rather than
        // sending the body again.
        return new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    @Override
    protected Request buildRequest() {
        // Anonymous StringRequest, so the reply arrives as a string through the listeners set up
        // by BaseRequest.
        StringRequest request = new StringRequest(method.getId(), url, successListener, errorListener) {

            @Override
            public Map<String, String> getHeaders() {
                // Returns the BaseRequest headers map itself.
                return FileUploadRequest.this.headers;
            }

            @Override
            public byte[] getBody() {
                return FileUploadRequest.this.getRequestBody();
            }

            @Override
            public String getBodyContentType() {
                return FileUploadRequest.this.getContentType();
            }
        };
        request.setRetryPolicy(getRetryPolicy());
        request.setShouldCache(isShouldCache());
        request.setTag(tag);
        return request;
    }
}
