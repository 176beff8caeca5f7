package com.videogo.ysmp.api;

/**
 * 返回用户信息结果
 */
@SuppressWarnings("ConstantConditions")
public interface UserInfo {
    /**
     * 原生接口未实现时使用的空实现
     */
    UserInfo EMPTY = new UserInfo() {
        // EMPTY returns a visible placeholder name instead of null or "". email, tel and account
        // keep their empty-string defaults.
        @Override
        public String name() {
            return "接口未实现";
        }
    };

    /**
     * 用户名称(手机号或邮箱号)
     */
    String name();

    /**
     * 邮箱号
     *
     * @return default empty string
     */
    default String email() {
        return "";
    }

    /**
     * 手机号
     *
     * @return default empty string
     */
    default String tel() {
        return "";
    }

    /**
     * 原生用户登录帐号
     */
    default String account() {
        return "";
    }
}
