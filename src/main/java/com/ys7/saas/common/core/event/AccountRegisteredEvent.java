/*
 * Pairs a username with a password in two public fields, both set once by the constructor.
 */
package com.ys7.saas.common.core.event;

public class AccountRegisteredEvent {
    public String username;
    public String password;

    public AccountRegisteredEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
