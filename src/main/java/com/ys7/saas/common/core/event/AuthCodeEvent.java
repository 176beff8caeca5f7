/*
 * Carries one code string, stored by the constructor in a public field.
 */
package com.ys7.saas.common.core.event;

public class AuthCodeEvent {
    public String code;

    public AuthCodeEvent(String code) {
        this.code = code;
    }
}
