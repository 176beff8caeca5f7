/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms), which the registry does not serve: the
 * error an HMS call fails with, with its status code.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
