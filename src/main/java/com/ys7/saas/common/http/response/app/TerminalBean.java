package com.ys7.saas.common.http.response.app;

/**
 *
 * 版本升级实体类
 */

public class TerminalBean {


    /**
     * cname : 16288715
     * lastModifytime : 2017-06-10
     * sign : <SIGN>
     * state : 0
     */

    public String cname;
    public String lastModifytime;//新版本修改时间
    public String sign;
    /**
     * state is text, so check it against "0" or "1" with equals.
     */
    public String state;//0:表示有新版本，1:表示最新版本
}
