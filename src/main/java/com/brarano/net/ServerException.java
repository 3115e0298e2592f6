/*
 * Runtime exception that carries a server-side business failure message together with its numeric
 * error_code.
 */
package com.brarano.net;

public class ServerException extends IllegalStateException {

    private int error_code;

    public ServerException(String s,int error_code) {
        super(s);
        this.error_code=error_code;
    }

    public int getError_code() {
        return error_code;
    }
}
