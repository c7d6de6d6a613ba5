/*
 * Maps each supported request kind to Volley's int method constant, which getId returns for
 * building a Request.
 */
package com.lorravex.enumclass;

import com.android.volley.Request;

/**
 * @Name: HttpMethod
 * @Description: 请求方式，id 为 Volley 的 Request.Method
 */
public enum HttpMethod {
    GET(Request.Method.GET), POST(Request.Method.POST), DELETE(Request.Method.DELETE), HEAD(Request.Method.HEAD);

    private int id;

    HttpMethod(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
