/*
 * Implements every ResponseListener callback as a no-op, so subclasses override only the ones they
 * need, and adds a free-form user tag alongside the id set by setId.
 */
package unnamed;

import com.lorravex.http.HttpError;

import java.util.Map;

/**
 * 自定义响应回调
 */
public class DefaultResponseListener implements ResponseListener {

    private Object userTag;
    public int id = 0;

    @Override
    public void header(Map<String, String> headers) {

    }

    @Override
    public void success(Object data) {

    }

    @Override
    public void fail(HttpError error, Object data) {

    }


    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }

    public Object getUserTag() {
        return userTag;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
