/*
 * Stand-in for the vivo push SDK (com.vivo.push), which the registry does not serve: the error
 * its set-up fails with.
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
