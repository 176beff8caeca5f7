/*
 * Numeric result codes and JSON key names used to report results and errors. Two separate
 * numbering spaces live here: general result codes, and Bluetooth or location codes. The two
 * overlap at 0.
 */
package com.videogo.ysmp.core;

public class ErrorCode {

    /**
     * 错误代码code
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * Cancel (-1) and HTTP error (-200) are negative, which keeps them apart from the positive
     * hundred-step categories 100 to 600.
     */
    public static final int CODE_CANCEL = -1;
    public static final int CODE_METHOD_UNDEFINED = 100;
    public static final int CODE_PERMISSION_DENIED = 200;
    public static final int CODE_USED_DENIED = 300;
    public static final int CODE_PARAMETER_ERROR = 400;
    public static final int CODE_INNER_ERROR = 500;
    public static final int CODE_EXCEED_LIMIT = 600;
    public static final int HTTP_CODE_ERROR = -200;


    /***
     * 错误信息msg
     */
    public static final String KEY_MSG = "msg";

    public static final String KEY_RET = "ret";
    public static final String KEY_CODE = "code";
    public static final String KEY_INNER_CODE = "innerCode";
    public static final String KEY_SERVER_CODE = "serverCode";


    /***
     * 蓝牙及定位相关错误码
     */

    public static final int BLUETOOTH_UNKNOWN = 0;
    public static final int BLUETOOTH_NO_PERMISSIONS = 1;
    public static final int BLUETOOTH_DISABLED = 2;
    public static final int BLUETOOTH_NO_DEVICE = 3;
    public static final int LOCATION_SERVICE_DISABLED = 4;
    public static final int NOT_SUPPORT_BLE = 5;

}
