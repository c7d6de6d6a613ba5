/*
 * Abstract holder of a numeric code and a message, with plain getters and setters and no parsing
 * of its own.
 */
package unnamed;

public abstract class BaseResult {
    /**
     * Starts at 0 when the no-argument constructor is used.
     */
    private int code = 0;
    private String msg;

    public BaseResult() {
    }

    public BaseResult(int code, String msg) {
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
}
