/*
 * Carries the display fields of one push message, which a caller fills through setters and reads
 * back. The integer message kind and share source are compared against the static codes declared
 * here, which is how PushDialog picks a banner icon. Every field starts unset except shareType,
 * which starts at -1.
 */
package com.ys7.saas.push.bean;

public class PushData {

    /**
     * Share-source codes for shareType; the -1 default matches neither, so an unset share source
     * gets the default icon.
     */
    public static int SHARE_TYPE_FAMILY = 1;
    public static int SHARE_TYPE_KEY = 0;

    /**
     * Message-kind codes for msgType; an unset msgType stays 0, matches neither code and is shown
     * with PushDialog's error icon.
     */
    public static int SYS_MSG = 1;
    public static int CAR_MSG = 2;

    /**
     * 跳转链接
     */
    private String action;
    /**
     * 告警类型
     */
    private String alarmType;
    /**
     * 消息描述
     */
    private String content;
    /**
     * 图标
     */
    private String icon;
    /**
     * 消息类型
     */
    private int msgType;
    /**
     * 取消
     */
    private String negativeBtn;
    /**
     * 确认
     */
    private String positiveBtn;
    /**
     * 分享来源  family 家人 key 钥匙
     */
    private int shareType = -1;
    /**
     * 标题
     */
    private String title;

    public String getAction() {
        return action;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNegativeBtn() {
        return negativeBtn;
    }

    public String getPositiveBtn() {
        return positiveBtn;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNegativeBtn(String negativeBtn) {
        this.negativeBtn = negativeBtn;
    }

    public void setPositiveBtn(String positiveBtn) {
        this.positiveBtn = positiveBtn;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
