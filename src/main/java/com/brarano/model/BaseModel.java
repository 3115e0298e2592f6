/*
 * The envelope of every backend answer: a success flag, a message, an error code and the payload
 * in infor. JsonCallback reads success and throws a ServerException carrying msg and error_code
 * when it is false; SimpleModel copies its three fields into a BaseModel through the setters.
 */
package com.brarano.model;

public class BaseModel<T> {
    private boolean success;
    private String msg;
    private int error_code;
    private T infor;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public T getInfor() {
        return infor;
    }
}
