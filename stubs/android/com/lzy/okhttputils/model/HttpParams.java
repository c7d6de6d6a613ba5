// Stand-in for okhttputils' HttpParams: the app only passes an empty one as common parameters.
package com.lzy.okhttputils.model;

public class HttpParams {
}
