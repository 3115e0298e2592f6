/*
 * Replacement for OkGo's com.lzy.okgo.exception.StorageException: the error a download reports
 * when its folder or file cannot be created or written.
 */
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
