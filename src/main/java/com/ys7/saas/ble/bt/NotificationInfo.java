package com.ys7.saas.ble.bt;

/**
 * A phone notification forwarded to the vehicle: its type, title (name) and text (content).
 */
public class NotificationInfo {
    private int type;
    private String name;
    private String content;

    public NotificationInfo(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
