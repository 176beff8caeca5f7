/*
 * Keeps the signed-in user's profile as a UserBean, persisted as JSON in SPUtil and cached in a
 * static field. getUserBean loads the cache lazily under a class lock. Each setter reads the bean
 * through getUserBean, changes one field and writes the whole bean back through saveUserBean.
 * clearUserData empties both the stored JSON and the cache. The client code is stored under its
 * own key and is never cached.
 */
package com.ys7.sass.account.util;

import android.text.TextUtils;

import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.tools.JSONUtil;
import com.ys7.saas.tools.SPUtil;

/**
 * @Describe 用户信息
 */

public class UserData {

    private static final String USER_DATA_KEY = "OBLATIX_ES_USER_DATA";
    private static final String CLIENT_CODE_KEY = "KEY_CLIENT_CODE";

    private static UserBean userBean = null;

    public static void setClientCode(String clientCode) {
        SPUtil.putString(CLIENT_CODE_KEY, clientCode);
    }

    /**
     * If nothing is stored, or parsing throws, userBean keeps its current value and the exception
     * is only printed.
     */
    private static void loadUserBean() {
        try {
            String json = SPUtil.getString(USER_DATA_KEY, null);
            if (!TextUtils.isEmpty(json)) {
                userBean = JSONUtil.fromJson(json, UserBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With nothing stored, this returns a new empty UserBean on each call without caching it. A
     * setter called on an empty store saves that new bean, which then becomes the cache.
     */
    public static UserBean getUserBean() {
        if (userBean == null) {
            synchronized (UserData.class) {
                if (userBean == null) {
                    loadUserBean();
                }
            }
        }
        return userBean != null ? userBean : new UserBean();
    }

    /**
     * Returns an empty string when no client code has been stored.
     */
    public static String getClientCode() {
        return SPUtil.getString(CLIENT_CODE_KEY, "");
    }

    /**
     * All setters follow this read-modify-save pattern, so each one rewrites the full profile
     * JSON.
     */
    public static void setUserCertStatus(int userCertStatus) {
        UserBean bean = getUserBean();
        bean.userCertStatus = userCertStatus;
        saveUserBean(bean);
    }

    /**
     * Writes the JSON to storage first, then replaces the cached bean with the passed instance.
     */
    public static void saveUserBean(UserBean userInfo) {
        SPUtil.putString(USER_DATA_KEY, JSONUtil.toJson(userInfo));
        userBean = userInfo;
    }


    public static void setNickName(String nickName) {
        UserBean bean = getUserBean();
        bean.nickName = nickName;
        saveUserBean(bean);
    }

    public static void setPersonUrl(String personUrl) {
        UserBean bean = getUserBean();
        bean.personUrl = personUrl;
        saveUserBean(bean);
    }

    /**
     * After this call, getUserBean tries to load again, finds no stored JSON and returns an empty
     * bean.
     */
    public static void clearUserData() {
        SPUtil.putString(USER_DATA_KEY, null);
        userBean = null;
    }


    public static void setGender(int gender) {
        UserBean bean = getUserBean();
        bean.gender = gender;
        saveUserBean(bean);
    }

    public static void setHeaderImage(String headerImg) {
        UserBean bean = getUserBean();
        bean.headerImage = headerImg;
        saveUserBean(bean);
    }

    public static void setBirthDay(int birthday) {
        UserBean bean = getUserBean();
        bean.birthDay = birthday;
        saveUserBean(bean);
    }

    public static void setBirthMonth(int birthMonth) {
        UserBean bean = getUserBean();
        bean.birthMonth = birthMonth;
        saveUserBean(bean);
    }

    public static void setMobile(String mobile) {
        UserBean bean = getUserBean();
        bean.mobile = mobile;
        saveUserBean(bean);
    }

    public static void setBirthYear(int birthYear) {
        UserBean bean = getUserBean();
        bean.birthYear = birthYear;
        saveUserBean(bean);
    }



}
