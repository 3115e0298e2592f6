/*
 * Plain result made of a success flag, a message and an error code, which can be copied into a
 * BaseModel.
 */
package com.brarano.model;

public class SimpleModel {
    private boolean success;
    private String msg;
    private int error_code;

    /**
     * Builds a new BaseModel on every call and passes success, msg and error_code to its setters;
     * never-assigned fields pass false, null and 0.
     */
    public BaseModel toBaseModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSuccess(success);
        baseModel.setMsg(msg);
        baseModel.setError_code(error_code);
        return baseModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getError_code() {
        return error_code;
    }
}
