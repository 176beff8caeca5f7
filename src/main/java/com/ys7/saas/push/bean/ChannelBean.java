/*
 * Mutable holder for a token string and an integer call-token type; toString prints both and
 * quotes the token, so a null token shows as 'null'.
 */
package com.ys7.saas.push.bean;

public class ChannelBean {

    private String  token;
    private int  callTokenType;

    public int getCallTokenType() {
        return callTokenType;
    }

    public String getToken() {
        return token;
    }

    public void setCallTokenType(int callTokenType) {
        this.callTokenType = callTokenType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ChannelBean{" +
                "token='" + token + '\'' +
                ", callTokenType=" + callTokenType +
                '}';
    }
}
