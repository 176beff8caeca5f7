package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;

public class BannerBean implements Serializable {
    /**
     * Id is capitalised, unlike the other fields; keep the name as it stands.
     */
    public long Id;                 // 【必填】	广告位ID
    public String bannerName;       // 【必填】	广告位名称
    public String bannerBrief;      // 【非必填】 广告位简介
    public String logoUrl;          //     轮播图图片地址
    public String redirectUrl;
}
