/*
 * Keeps the company list in a process-wide static cache backed by a JSON string stored through
 * SPUtil under one key. get() loads the stored JSON on first use, put() writes both storage and
 * cache, and clear() empties both.
 */
package com.ys7.saas.common.core.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.http.response.org.CompanyBean;
import com.ys7.saas.tools.JSONUtil;
import com.ys7.saas.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyListData {
    private static List<CompanyBean> sCompanyBean;
    private static final String KEY = "OBLATIX_ES_COMPANY_List_DATA";

    public static void clear() {
        SPUtil.putString(KEY, null);
        sCompanyBean = null;
    }

    private static void createCompanyBean() {
        try {
            String userInfoStr = SPUtil.getString(KEY, null);
            if (!TextUtils.isEmpty(userInfoStr)) {
                // If the stored JSON cannot be parsed, the error is printed and the cache stays
                // null, so get() returns an empty list and tries loading again on its next call.
                sCompanyBean = JSONUtil.fromJson(userInfoStr, new TypeToken<List<CompanyBean>>() {
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<CompanyBean> get() {
        if (sCompanyBean == null) {
            synchronized (CompanyListData.class) {
                if (sCompanyBean == null) {
                    createCompanyBean();
                }
            }
        }
       // The empty list returned when nothing is stored is a fresh object that is not cached, so
       // adding to it saves nothing.
       return sCompanyBean==null?new ArrayList<>():sCompanyBean;
    }

    public static void put(List<CompanyBean> CompanyListBean) {
        SPUtil.putString(KEY, JSONUtil.toJson(CompanyListBean));
        // The cache holds the caller's list object itself, so later changes to that list show in
        // get() but reach storage only when put() is called again.
        sCompanyBean = CompanyListBean;
    }
}
