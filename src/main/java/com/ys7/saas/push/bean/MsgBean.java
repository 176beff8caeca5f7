/*
 * Generic envelope that pairs a string message type with a payload of any type T, with no
 * validation on either field.
 */
package com.ys7.saas.push.bean;

public class MsgBean<T> {
    private T data;
    private String msgType;

    public T getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
