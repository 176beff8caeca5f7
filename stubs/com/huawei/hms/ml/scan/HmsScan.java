/*
 * Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan), which the registry does not serve: one
 * decoded code (see ScanUtil.java).
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
