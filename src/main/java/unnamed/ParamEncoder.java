/*
 * Turns a string map into a form-encoded body of k=v pairs joined by '&', with each key and value
 * URL-encoded in the given charset. encodeParametersToBytes then turns that text into bytes in the
 * same charset. An unknown charset name becomes a RuntimeException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单参数编码：k=v&k2=v2
 */
public class ParamEncoder {

    public static String encodeParameters(Map<String, String> params, String encoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Puts '&' before every pair except the first. Pair order follows the map's
                // iteration order.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), encoding));
                encodedParams.append('=');
                // String.valueOf turns a null value into the text "null". A map holding a=1 and
                // then b="x y" gives "a=1&b=x+y" in UTF-8.
                encodedParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), encoding));
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + encoding, e);
        }
    }

    public static byte[] encodeParametersToBytes(Map<String, String> params, String encoding) {
        try {
            return encodeParameters(params, encoding).getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + encoding, e);
        }
    }
}
