package com.ys7.saas.common.http.callback;

/**
 * The failure handed to a SaasCallback: the server's code and message, or the exception of a
 * transport failure. The code stays "0" when only an exception is set.
 */
public class SaasError {
    private String code = "0";
    private String errorMessage;
    private Throwable exception;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
