package com.videogo.ysmp.core.msg;

/**
 * One push message for the mini programs: its type, the device it is about, and its content.
 */
public class Msg {
    public String type;
    public String deviceSerial;
    public String content;
}
