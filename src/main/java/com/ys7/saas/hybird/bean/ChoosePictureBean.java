/*
 * Carries picture-choice parameters nested under nameValuePairs: whether to shoot or pick from the
 * album, and the maximum upload count.
 */
package com.ys7.saas.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChoosePictureBean implements Serializable {

    public Data nameValuePairs;
    @Keep
    public static class Data{
        /**
         * 拍摄还是相册
         */
        public String sourceType;

        /**
         * 最大上传数量
         */
        public int maxCount;
    }
}
