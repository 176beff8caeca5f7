/*
 * Response that gives BaseResponse an ArrayList of DeviceIdBean entries, each an id plus channel
 * number.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.ArrayList;

public class DeviceAddResponse extends BaseResponse<ArrayList<DeviceIdBean>> {
}
