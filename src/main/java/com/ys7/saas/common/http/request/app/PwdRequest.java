/*
 * Holds one public password value, optionally hashed when the object is constructed.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.tools.MD5Util;

public class PwdRequest extends BaseRequest{

    public String password;

    public PwdRequest() {

    }

    /**
     * 构造方法
     * @param password  密码
     * @param md5       是否需要md5
     */
    public PwdRequest(String password ,boolean md5) {
        // With md5 true the stored value is MD5Util.md5String(password). With false it is the
        // given text unchanged.
        if(md5) {
            this.password = MD5Util.md5String(password);
        }else {
            this.password = password;
        }
    }

}
