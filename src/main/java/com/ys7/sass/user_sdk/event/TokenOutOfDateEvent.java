/*
 * Carries an expired token and a flag that is true when more than 10 seconds have passed since the
 * previous event of this type was constructed.
 */
package com.ys7.sass.user_sdk.event;

/**
 * 用户令牌过期消息
 */
public class TokenOutOfDateEvent {
    //token过期事件是否是有效期内的首次token过期事件
    public boolean firstInWindow = false;
    public String token;

    private static long lastEventTime;

    public TokenOutOfDateEvent() {
        if (System.currentTimeMillis() - lastEventTime > 10000) {
            firstInWindow = true;
        }
        lastEventTime = System.currentTimeMillis();

    }

    public TokenOutOfDateEvent(String token) {
        this();
        this.token = token;
    }
}
