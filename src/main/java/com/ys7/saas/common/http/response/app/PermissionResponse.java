/*
 * Response listing Data entries, each made of an id, a name and an int permission value.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

/**
 * 账户体下面板
 */
public class PermissionResponse extends BaseResponse<List<PermissionResponse.Data>> {
    public class Data {
        public int id;
        public int permission;
        public String name;
    }
}
