/*
 * Replacement for OkGo's com.lzy.okgo.exception.HttpException: the error a request reports when
 * the server answers with a non-2xx HTTP status.
 */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
