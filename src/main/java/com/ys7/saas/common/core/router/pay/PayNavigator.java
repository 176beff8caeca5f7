/*
 * Holds pay route paths, intent extra keys, and a provider contract that starts a WeChat-style
 * payment for a vehicle code.
 */
package com.ys7.saas.common.core.router.pay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PayNavigator {
    /**
     * The constant holds "/pay", so DO_PAY resolves to "/pay/PayActivity".
     */
    String MCLIENT = "/pay";

    interface Home {
        String DO_PAY = MCLIENT + "/PayActivity";
        String PAY_RESULT = MCLIENT + "/PayResultActivity";
    }

    interface Extras {
        /**
         * Extra keys mix case, as in "product_Id" and "device_Serial"; sender and receiver must
         * use these exact strings.
         */
        String PRODUCT_ID = "product_Id";
        String PRODUCT_NAME = "product_name";
        String PRODUCT_PRICE = "product_price";
        String PRODUCT_NUM = "product_num";
        String PRODUCT_REMARK = "product_remark";
        String EXTRA_TAB = "EXTRA_TAB";
        String IS_PAY_SUCCESS = "is_pay_success";
        String DEVICE_SERIAL = "device_Serial";
        String DEVICE_CHANNELNO = "device_channelNo";
    }

    interface PayService extends IProvider {
        void wxPay(Context context, String vehicleCode);
    }

    interface PayRouterService {
        /**
         * This path is not built from the "/pay" prefix above.
         */
        String PAY_SERVICE = "/PayService/pay";
    }
}
