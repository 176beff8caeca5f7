/*
 * Describes one command: an action code kept as text and parsed to a byte on demand, an optional
 * React Native callback, and optional parameters.
 */
package com.ys7.saas.ble.protocol;

import com.facebook.react.bridge.Callback;

public class BleCmdBean {

    public static class BleParams {

        private int action;
        private int time;

        public BleParams(int action, int time) {
            this.action = action;
            this.time = time;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * code 0x____ or 0X____ 表示16进制的形式
     *      00___ 表示10进制的形式
     */
    private String action;

    /**
     * 返回调用返回
     */
    private Callback callback;

    /**
     * Note: u may need getParams() != null
     */
    private BleParams params;

    public BleCmdBean() {

    }

    public BleCmdBean(String action, Callback callback) {
        this.action = action;
        this.callback = callback;
    }

    /**
     * A 0x or 0X prefix parses the rest as hex and keeps only the low 8 bits, so 0xAA (170)
     * becomes -86 and 0x1FF becomes -1. Otherwise Byte.parseByte accepts decimal -128 to 127 and
     * throws NumberFormatException for 128. A null action, as left by the no-arg constructor,
     * throws NullPointerException.
     */
    public byte getAction() {
        if (action.startsWith("0x") || action.startsWith("0X")) {
            return (byte) Integer.parseInt(action.substring(2), 16);
        } else {
            return Byte.parseByte(action);
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Null unless setParams was called; neither constructor sets it.
     */
    public BleParams getParams() {
        return params;
    }

    public void setParams(BleParams params) {
        this.params = params;
    }
}
