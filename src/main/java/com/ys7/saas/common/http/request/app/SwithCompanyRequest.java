/*
 * Request naming a company to work in: a client version, a company id, a corporate code string and
 * a separate id. Each is kept in a private field behind a getter and setter on top of BaseRequest.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SwithCompanyRequest extends BaseRequest {

    /** 客户端版本 **/
    private String clientVersion;
    /** 账户所属企业id **/
    private long companyId;
    /** 企业公司号 **/
    private String corpId;

    /**
     * This id is separate from companyId; as a primitive long it stays 0 when never set.
     */
    private long id;

    public String getClientVersion() {
        return clientVersion;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getCorpId() {
        return corpId;
    }

    public long getId() {
        return id;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setId(long id) {
        this.id = id;
    }
}
