/*
 * Lists extra keys and Activity routes for the scanning screens, all in ARouter's qrcode group.
 * The three scan screens, _NewScanCodeActivity, _ScanCodeActivity and _CustomCaptureActivity, each
 * sit at "/qrcode/" plus the Activity name.
 */
package com.ys7.saas.common.core.router;

/**
 * 二维码子系统（入口）的路由
 */
public interface QrCodeNavigator {

    /**
     * ARouter 的路由分组定义
     */
    String GROUP = "/qrcode";

    /**
     * Extras
     */
    interface Extras {
        /**
         * Keys equal their constant names; EXTRA_ORG_BEAN and IS_RESCAN_HIK_DEVICE match
         * LinkingNavigator's keys, so values passed between the two modules line up.
         */
        String EXTRA_AUTH_SCOPE = "EXTRA_AUTH_SCOPE";
        String EXTRA_HYBRID_SCAN = "EXTRA_HYBRID_SCAN";
        String EXTRA_HYBRID_ADD_DEVICE = "EXTRA_HYBRID_ADD_DEVICE";
        //增加部门中的二维码
        String EXTRA_FROM = "EXTRA_FROM";
        String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
        String IS_RESCAN_HIK_DEVICE = "IS_RESCAN_HIK_DEVICE";
        String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
        String EXTRA_COMPANY_BEAN = "EXTRA_COMPANY_BEAN";
        String EXTRA_ORG_BEAN = "EXTRA_ORG_BEAN";
        String EXTRA_ORG_TYPE = "EXTRA_ORG_TYPE";
        String EXTRA_PARENT_ORG_BEAN = "EXTRA_PARENT_ORG_BEAN";
        String EXTRA_MEMBER_BEAN = "EXTRA_MEMBER_BEAN";
    }

    /**
     * Activity
     */
    interface Path {

        /**
         * 新扫一扫界面
         */
        String _NewScanCodeActivity = GROUP + "/NewScanCodeActivity";

        /**
         * 扫一扫界面
         */
        String _ScanCodeActivity = GROUP + "/ScanCodeActivity";

        /**
         * 自定义扫一扫界面
         */
        String _CustomCaptureActivity = GROUP + "/CustomCaptureActivity";

    }

}
