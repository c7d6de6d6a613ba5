/*
 * Keeps process-wide HTTP settings in static fields: a RequestClient created by init, which stays
 * null until init runs, and a header map shared by every caller.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class HttpConfig {

    protected static RequestClient client;

    private static final String TAG = "st";
    /**
     * HashMap.put in addHeader replaces any earlier value for the same header name.
     */
    protected static HashMap<String, String> headers = new HashMap<>();

    public static void addHeader(String header, String value) {
        headers.put(header, value);
    }

    public static HashMap<String, String> getHeaders() {
        return headers;
    }

    public static void init(Context context) {
        client = RequestClient.createInstance(context);
        addHeader("Accept-Language", "zh-CN,zh;q=0.8");
    }

}
