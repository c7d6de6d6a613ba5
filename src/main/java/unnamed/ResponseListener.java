/*
 * Callbacks for one request: response headers, success data, failure with its error, and an id.
 */
package unnamed;

import com.lorravex.http.HttpError;

import java.util.Map;

public interface ResponseListener
{

    void header(Map<String, String> headers);

    void success(Object response);

    void fail(HttpError httpError, Object userTag);

    void setId(int id);

}
