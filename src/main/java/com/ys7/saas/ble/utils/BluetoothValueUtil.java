package com.ys7.saas.ble.utils;

import com.ys7.saas.tools.StringUtils;

/**
 * Conversions between BLE byte frames, hex strings and unsigned byte values.
 */
public class BluetoothValueUtil {
    private static final BluetoothValueUtil instance = new BluetoothValueUtil();

    public static BluetoothValueUtil getInstance() {
        return instance;
    }

    /**
     * Upper-case hex without separators, e.g. {0x55, 0x0A} gives "550A"; null gives "".
     */
    public String bytesToHexStr(byte[] bytes) {
        return bytes == null ? "" : StringUtils.bytesToHexUpper(bytes);
    }

    /**
     * "550a" gives {0x55, 0x0A}; an odd trailing digit is dropped.
     */
    public byte[] HexStringToBytes(String hex) {
        return StringUtils.hexToBytes(hex);
    }

    /**
     * Each byte as its unsigned value 0..255, so 0xAA gives 170; null gives null.
     */
    public int[] bytesToDemicals(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xFF;
        }
        return values;
    }
}
