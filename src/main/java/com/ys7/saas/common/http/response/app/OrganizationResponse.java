/*
 * Response that gives BaseResponse a List of OrganizationBean nodes.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class OrganizationResponse extends BaseResponse<List<OrganizationBean>> {
}
