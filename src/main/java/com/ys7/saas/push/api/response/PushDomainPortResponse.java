/*
 * Reply holding the push server's domain and port, which registerPush stores. succeed() compares
 * code with "200" as a string, so a null code gives false.
 */
package com.ys7.saas.push.api.response;

import java.io.Serializable;

public class PushDomainPortResponse implements Serializable {

    public String code;
    public String msg;
    public PushDomainPortResponse.PushConfig data;

    public boolean succeed() {
        return "200".equals(code);
    }

    public class PushConfig implements Serializable {
        public String domain;
        public int port;
    }

}
