package com.ys7.saas.ble.utils;

/**
 * 16-bit CRC of the BLE frames (CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF).
 * The result is 0..65535 and is written to a frame high byte first.
 */
public class CRC8Util {

    public static int getCrc16(byte[] bytes) {
        return getCrc16(bytes, bytes.length);
    }

    /**
     * CRC of the first len bytes.
     */
    public static int getCrc16(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
