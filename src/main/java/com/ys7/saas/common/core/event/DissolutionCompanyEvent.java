/*
 * Carries a sendCode string, set by the constructor in a public field.
 */
package com.ys7.saas.common.core.event;

public class DissolutionCompanyEvent {
    public String sendCode;

    public DissolutionCompanyEvent(String sendCode) {
        this.sendCode = sendCode;
    }
}
