/*
 * Base for typed responses: a subclass supplies parseJson, and getData parses the stored body on
 * first use and keeps the DataWrapper so later calls reuse it.
 */
package unnamed;

public abstract class JsonResponse<T> {
    /**
     * code and msg come only from the constructor or the setters; parsing the body never fills
     * them.
     */
    private int code = 0;
    private String msg;
    private String json;
    private DataWrapper<T> parsed;

    public JsonResponse(String json) {
        this.json = json;
    }


    public JsonResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getJson() {
        return json;
    }
    protected abstract DataWrapper<T> parseJson(String json);
    private DataWrapper<T> ensureParsed() {
        if (parsed == null) {
            parsed = parseJson(getJson());
            // Dropped only after parseJson returns, so if it throws on malformed text the body is
            // kept and the next getData tries again.
            json = null;
        }
        return parsed;
    }

    public T getData() {
        // A response built from a code and message has no JSON, so it has no data either.
        return ensureParsed() == null ? null : parsed.getData();
    }
}
