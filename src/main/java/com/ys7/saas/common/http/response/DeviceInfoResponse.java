/*
 * Terminal list response whose success comes from the meta code through AccountBaseResponse.
 */
package com.ys7.saas.common.http.response;

import java.util.List;

public class DeviceInfoResponse extends AccountBaseResponse<List<DeviceInfo>> {
}
