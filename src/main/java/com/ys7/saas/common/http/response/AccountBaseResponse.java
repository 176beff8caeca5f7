/*
 * Response whose success is read from a nested meta object rather than from the inherited code
 * string.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class AccountBaseResponse<T> extends BaseResponse<T> implements Serializable {
    public Meta meta;

    @Override
    public boolean succeed(){
        // False when meta is absent; meta.code 200 gives true even if the inherited code is null.
        return meta != null && meta.code == 200;
    }

    public class Meta implements Serializable{
        public int code;
        public String message;
    }
}
