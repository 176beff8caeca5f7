/*
 * Token-expiry event whose enable flag is true only if more than ten seconds passed since the
 * previous construction; both constructors stamp the shared time.
 */
package com.ys7.saas.common.http.event;

/**
 * token失效消息通知
 */
public class TokenOutOfDateEvent {

    public TokenOutOfDateEvent(String msg) {
        this();
        this.msg = msg;
    }

    public boolean enable = false;
    private static long millis; // 上次创建事件的时间，10秒内再次创建的事件不生效
    public String msg;

    public TokenOutOfDateEvent() {
        if (System.currentTimeMillis() - millis > 1000 * 10) {
            enable = true;
        }
        millis = System.currentTimeMillis();
    }


}
