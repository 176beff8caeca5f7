/*
 * Holds the key names used to pass device parameters by name, such as serials, background image,
 * upgrade flag, channel, type, entry point, origin and software version. Each constant is only the
 * key string, and its Javadoc gives the type of the value stored under it.
 */
package com.ys7.saas.iot_program.constant;

public class RNConstants {
    public static final String SUB_SERIAL = "subSerial";
    /**
     * String:设备背景图
     */
    public static final String DEV_IMAGE = "devImage";
    /**
     * String:是否升级 true 需要升级 false 无需升级
     */
    public static final String IS_NEED_UPGRADE = "isNeedUpgrade";
    /**
     * String:添加配网时候，信道号
     */
    public static final String CHANNEL_NO = "channelNo";
    /**
     * String:设备类型
     */
    public static final String DEV_TYPE = "devType";
    /**
     * int:1:从首页进入  2:从设备列表进入 0:iot其他页面进入
     */
    public static final String ENTRY = "entry";
    /**
     * distribution网络传入的业务参数
     */
    public static final String BIZ = "biz";
    /**
     * String:p2p/其他来源。影响点：离线提示
     */
    public static final String DEV_ORIGIN = "devOrigin";
    /**
     * String:设备软件版本
     */
    public static final String DEV_VERSION = "devVersion";

    public static final String QrInfoStr = "qrInfoStr";
}
