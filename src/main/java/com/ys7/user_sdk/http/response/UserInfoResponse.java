package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * @Des   用户信息
 */
public class UserInfoResponse extends BaseResponse< UserInfoResponse.Data > {
    public class Data {
        /**
         * id is a long; don't narrow it to int.
         */
        public long   id;          // 用户ID
        public int    accountType; // 账户类型
        public String businessEntity;
        public int    userType;    // 用户类型
        public String loginName;

        public int  gender;      // 性别
        /**
         * The birth date comes as three separate ints for day, month and year, not one date value.
         */
        public int  birthDay;    // 生日
        public int  birthMonth;  // 生日
        public int  birthYear;   // 生日

        public String nickName;         // 昵称
        public String userName;         // 姓名
        public String headPortraitUrl;  // 头像地址
        public String personUrl;        // 个人主页

        //统计信息
        public int    deviceNum;        // 设备数量

        /**
         * 安全信息
         */
        public String  mobile;             // 手机号
        public int     userCertStatus;     // 认证状态
    }
}
