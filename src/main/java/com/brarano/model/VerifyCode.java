/*
 * Holds only the code_id String, readable through its single getter.
 */
package com.brarano.model;

public class VerifyCode {
    private String code_id;

    public String getCode_id() {
        return code_id;
    }
}
