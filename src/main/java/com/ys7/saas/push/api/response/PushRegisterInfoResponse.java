/*
 * Reply with the userId and sessionId that pushRegister stores. succeed() is true only when code
 * equals the string "200", so a null code gives false.
 */
package com.ys7.saas.push.api.response;

import java.io.Serializable;

public class PushRegisterInfoResponse implements Serializable {

    public String code;
    public String msg;
    public RegisterInfo data;

    public class RegisterInfo implements Serializable {
        public String userId;
        public String sessionId;
    }

    public boolean succeed() {
        return "200".equals(code);
    }

}
