/*
 * Response listing algorithm packages: BaseResponse is given an ArrayList of AlgorithmDetail, and
 * each detail points to a PackageType holding a numeric type and its description.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.ArrayList;

public class CloudMarketAlgorithmListResponse extends BaseResponse<ArrayList<CloudMarketAlgorithmListResponse.AlgorithmDetail>> {

    /**
     * Static nested, so instances can be created without any outer response object, unlike the
     * inner classes of the other responses.
     */
    public static class AlgorithmDetail {
        public PackageType packageType;
        /**
         * 剩余天数
         */
        public int expired;
        /**
         * 算法技能名称 如：人脸识别、车辆识别、人体识别
         */
        public String algorithmName;
        /**
         * 包ID
         */
        public int id;
        /**
         * 开始时间
         */
        public String startDate;
        /**
         * 包到期时间
         */
        public String endDate;
    }

    public static class PackageType {
        /**
         * Start as 0 and a non-null description until overwritten.
         */
        public int type = 0;
        public String desc = "";
    }
}
