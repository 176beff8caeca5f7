/*
 * Shows a failure toast chosen by connectivity: a no-network message when the SDK context reports
 * no network, and a general network error message otherwise.
 */
package com.ys7.saas.common.core.util;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.application.YsCoreSDK;

public class ErrorDealer {
    public static void toastError(Throwable throwable) {
        YsCoreSDK ysCoreSDK = YsCoreSDK.getInstance();
        if(!NetworkUtil.isNetworkAvailable(ysCoreSDK.getContext())){
            ToastUtils.toast(R.string.ys_login_failed_network_unavailable);
        }else {
            ToastUtils.toast(R.string.ys_login_failed_network_error);
        }
    }

}
