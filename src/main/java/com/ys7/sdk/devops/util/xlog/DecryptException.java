/*
 * Checked exception for a log payload that cannot be decrypted, such as when no private key is
 * stored.
 */
package com.ys7.sdk.devops.util.xlog;

public class DecryptException extends Exception {

    public DecryptException() {
    }

    public DecryptException(String message) {
        super(message);
    }

    public DecryptException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecryptException(Throwable cause) {
        super(cause);
    }
}
