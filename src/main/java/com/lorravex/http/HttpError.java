/*
 * Immutable holder for one failure text; toString embeds it as HttpError{message=...} for logs.
 */
package com.lorravex.http;

/**
 * 请求失败信息：服务器返回的 msg 或网络错误的说明
 */
public class HttpError {

    private String message;

    public HttpError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpError{message=" + message + "}";
    }
}
