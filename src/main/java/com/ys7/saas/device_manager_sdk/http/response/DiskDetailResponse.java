/*
 * Maps a disk-detail reply: the base wrapper carries one DiskDetailInfo payload with the total
 * capacity and a status entry per storage unit, all values kept as strings.
 */
package com.ys7.saas.device_manager_sdk.http.response;

import androidx.annotation.Keep;

import com.ys7.saas.common.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

@Keep
public class DiskDetailResponse extends BaseResponse<DiskDetailResponse.DiskDetailInfo> {

    @Keep
    public static class DiskDetailInfo implements Serializable {
        /**
         * 总容量，单位G
         */
        public String diskCapacity;
        /**
         * One entry per storage unit; status arrives as the string "0" or "1", so compare it with
         * equals.
         */
        public List<StorageStatusEntity> storageStatus;

        @Keep
        public static class StorageStatusEntity implements Serializable {
            /**
             * 名称索引（如：1、2、3、4等）
             */
            public String index;
            /**
             * 名称（S0~S24）
             */
            public String name;
            /**
             * 进度 （1或 0，1: 表示正常,0: 表示格式化中)
             */
            public String status;
            /**
             * 格式化百分比，当status为0的时候展示
             */
            public String formattingRate;
        }
    }

}
