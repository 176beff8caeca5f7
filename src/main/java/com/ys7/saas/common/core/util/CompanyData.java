package com.ys7.saas.common.core.util;

import com.ys7.saas.common.http.response.org.CompanyBean;

/**
 * The company the user works in now: the entry of CompanyListData marked isDefaultEnv. get never
 * returns null: without such an entry it gives an empty bean.
 */
public class CompanyData {
    public static void clear() {
        CompanyListData.clear();
    }

    public static CompanyBean get() {
        for (CompanyBean bean : CompanyListData.get()) {
            if (bean != null && bean.isDefaultEnv == 1) {
                return bean;
            }
        }
        return new CompanyBean();
    }
}
