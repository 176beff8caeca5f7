/*
 * Per-company message summary: identity, logo, name and a count.
 */
package com.ys7.saas.common.http.response.workbench;

public class CompanyMessage {

    public long companyId;
    public String logoUrl;
    public String businessEntity;
    public String corpId;
    public int count;

}
