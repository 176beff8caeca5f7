/*
 * Holds the username and path for opening a WeChat mini program; toString prints both values
 * inside single quotes.
 */
package com.ys7.saas.hybird.bean;

/**
 * Description：打开微信小程序的参数
 */
public class WXMinProgramBean {
    public String username;
    public String path;

    @Override
    public String toString() {
        return "WXMinProgramBean{" +
                "username='" + username + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
