/*
 * Pairs a type code with a content string; the TYPE_ constants define six codes, 1 through 6, but
 * the constructor stores whatever int it is given, unchecked.
 */
package com.ys7.saas.common.core.event;

public class ModifyUserInfoEvent {
    public static final int TYPE_NICKNAME = 1;
    public static final int TYPE_HEADPIC = 2;
    public static final int TYPE_GENDER = 3;
    public static final int TYPE_FACE = 4;
    public static final int TYPE_PHONE = 5;
    public static final int TYPE_USER_INFO = 6;

    public int type;
    public String content;

    public ModifyUserInfoEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
