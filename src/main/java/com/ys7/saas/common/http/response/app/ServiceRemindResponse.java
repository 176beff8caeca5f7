/*
 * Reply whose data payload is a list of ServiceRemind entries; it adds no members.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class ServiceRemindResponse extends BaseResponse<List<ServiceRemind>> {


}
