/*
 * Delete response wrapper. Its resultCode and code start as "0" and "200" until they are assigned.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.videogo.ysmp.data.http.model.DataWrapper;

@Keep
public class DeleteEibDeviceResponse extends DataWrapper {
    public String resultCode = "0";
    public String code = "200";
}
