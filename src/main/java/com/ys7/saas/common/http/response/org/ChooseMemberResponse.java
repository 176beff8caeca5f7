/*
 * Serializable reply holding a list of member search results plus a string code and message;
 * success means the code is exactly "200".
 */
package com.ys7.saas.common.http.response.org;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseMemberResponse implements Serializable {

    public ArrayList<SearchBean> userData;
    public String code;
    public String msg;

    /**
     * TextUtils.equals is null-safe, so a missing code gives false instead of throwing.
     */
    public boolean succeed() {
        return TextUtils.equals("200", code);
    }

    @Override
    public String toString() {
        return "ChooseMemberResponse{" + "userData=" + userData + ", code='" + code + '\''
                + ", msg='" + msg + '\'' + " '}'";
    }
}
