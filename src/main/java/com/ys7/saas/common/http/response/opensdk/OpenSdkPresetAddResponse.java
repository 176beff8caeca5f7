/*
 * Typed reply whose data carries one integer index, 0 until set.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkPresetAddResponse extends BaseResponse<OpenSdkPresetAddResponse.Data> {

    public class Data {

        public int index;
    }
}
