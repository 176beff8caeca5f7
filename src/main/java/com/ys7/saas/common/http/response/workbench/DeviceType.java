package com.ys7.saas.common.http.response.workbench;

public class DeviceType {
    public long id;                // 主键
    public String name;             // 设备类型名称
    public int deviceType;          // 设备类型
    public String imageUrl;         // 设备图片，与app端一致
    /**
     * appIds is held as one string, not as a list of ids.
     */
    public String appIds;           // 对应App
    public String category;         // 分类: 如 运动相机
}
