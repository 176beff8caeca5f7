/*
 * Parses BLE response frames and returns only their payload, or null. A frame is 0x55 0x55, a
 * two-byte big-endian length, the payload, a two-byte CRC16, and 0xAA 0xAA. The one-argument and
 * old methods first try a layout whose payload area is rounded up to whole 16-byte blocks. If the
 * tail is not found there, they fall back to decodeBleData(data, false), which expects an unpadded
 * payload. The old method also AES-decrypts the padded block with the dynamic key from AesKey.
 */
package com.ys7.saas.ble.utils;

import android.util.Log;

import com.ys7.saas.ble.protocol.AesKey;

import java.util.Arrays;

public class BleDataDecode {

    private static final String TAG = "BleDataDecode";

    /**
     * 解析BLE返回数据，去掉头尾
     */
    public static byte[] decodeBleData(byte[] data) {
        int[] bytesToDemicals = BluetoothValueUtil.getInstance().bytesToDemicals(data);
        if (bytesToDemicals == null) {
            return null;
        }
        // 头：0x5555
        if (bytesToDemicals.length < 4
                || bytesToDemicals[0] != 0x55
                || bytesToDemicals[1] != 0x55) {
            Log.e(TAG, "蓝牙接收到的数据指令头解析: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // The length field is big-endian, so bytes 0x00 0x12 give 18. It counts the two length
        // bytes plus the payload, which is why the payload is dataLen - 2 bytes.
        int dataLen = bytesToDemicals[2] * 16 * 16 + bytesToDemicals[3];
        int dataValidLen = dataLen - 2;
        // Rounds the payload up to whole 16-byte blocks and adds a full block when the payload is
        // already aligned. dataLen 18 gives 16 payload bytes and a 32-byte block. dataLen 20 gives
        // 18 payload bytes and also a 32-byte block.
        int encodeDataLen = (dataValidLen / 16 + 1) * 16;
        // 尾：0xaaaa
        if (bytesToDemicals.length < encodeDataLen + 8 || bytesToDemicals[encodeDataLen + 6] != 0xaa || bytesToDemicals[encodeDataLen + 7] != 0xaa) {
            // The padded layout is 4 header bytes, encodeDataLen block bytes, 2 CRC bytes and 2
            // tail bytes. With a 32-byte block the tail sits at indices 38 and 39. When that does
            // not match, the frame is parsed again as an unpadded frame.
            return decodeBleData(data, false);
        }

        // CRC校验
        int crc16 = CRC8Util.getCrc16(Arrays.copyOfRange(data, 2, encodeDataLen + 4), dataLen);
        // The CRC input runs from the length field through the end of the padded block, with
        // dataLen passed as the count. The received CRC is read big-endian from the two bytes just
        // after the block.
        if (crc16 != bytesToDemicals[encodeDataLen + 4] * 16 * 16 + bytesToDemicals[encodeDataLen + 5]) {
            Log.e(TAG, "蓝牙接收到的数据CRC校验异常: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // 数据部分（去掉补齐到16字节的填充）
        byte[] dataByte = Arrays.copyOfRange(data, 4, 4 + dataValidLen);
        if (dataByte == null || dataByte.length != dataValidLen) {
            Log.e(TAG, "蓝牙接收到的数据异常: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }
        return dataByte;
    }

    /**
     * 解密BLE返回数据，去掉头尾及AES解密AES数据
     */
    public static byte[] decodeBleDataOld(byte[] data) {
        int[] bytesToDemicals = BluetoothValueUtil.getInstance().bytesToDemicals(data);
        Log.i(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(data));
        if (bytesToDemicals == null) {
            return null;
        }
        // 头：0x5555
        if (bytesToDemicals.length < 4
                || bytesToDemicals[0] != 0x55
                || bytesToDemicals[1] != 0x55) {
            Log.e(TAG, "蓝牙接收到的数据指令头解析: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        int dataLen = bytesToDemicals[2] * 16 * 16 + bytesToDemicals[3];
        int dataValidLen = dataLen - 2;
        int encodeDataLen = (dataValidLen / 16 + 1) * 16;
        // 尾：0xaaaa
        if (bytesToDemicals.length < encodeDataLen + 8 || bytesToDemicals[encodeDataLen + 6] != 0xaa || bytesToDemicals[encodeDataLen + 7] != 0xaa) {
            return decodeBleData(data, false);
        }

        // CRC校验
        int crc16 = CRC8Util.getCrc16(Arrays.copyOfRange(data, 2, encodeDataLen + 4), dataLen);
        if (crc16 != bytesToDemicals[encodeDataLen + 4] * 16 * 16 + bytesToDemicals[encodeDataLen + 5]) {
            Log.e(TAG, "蓝牙接收到的数据CRC校验异常: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // 数据部分
        byte[] dataByte = Arrays.copyOfRange(data, 4, 4 + encodeDataLen);
        // 数据AES解密
        dataByte = AESUtil.decode(dataByte, AesKey.getInstance().getDynamicKey());
        if (dataByte == null || dataByte.length != dataValidLen) {
            Log.e(TAG, "蓝牙接收到的数据解密异常: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }
        return dataByte;
    }

    /**
     * 解析BLE返回数据，去掉头尾
     */
    public static byte[] decodeBleData(byte[] data, boolean needAes) {
        int[] bytesToDemicals = BluetoothValueUtil.getInstance().bytesToDemicals(data);
        if (bytesToDemicals == null) {
            return null;
        }
        // 头：0x5555
        if (bytesToDemicals.length < 4
                || bytesToDemicals[0] != 0x55
                || bytesToDemicals[1] != 0x55) {
            Log.e(TAG, "蓝牙接收到的数据指令头解析: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // No padding is assumed here, so a frame takes dataLen + 6 bytes. For dataLen 18, the CRC
        // sits at indices 20 and 21 and the tail at 22 and 23.
        int dataLen = bytesToDemicals[2] * 16 * 16 + bytesToDemicals[3];
        // 尾：0xaaaa
        if (bytesToDemicals.length < dataLen + 6 || bytesToDemicals[dataLen + 4] != 0xaa || bytesToDemicals[dataLen + 5] != 0xaa) {
            Log.e(TAG, "蓝牙接收到的数据头、尾解析: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // CRC校验
        int crc16 = CRC8Util.getCrc16(Arrays.copyOfRange(data, 2, dataLen + 2), dataLen);
        // The CRC is computed over data[2, dataLen + 2), which covers the length field and the
        // payload. It is compared with the big-endian value in the next two bytes.
        if (crc16 != bytesToDemicals[dataLen + 2] * 16 * 16 + bytesToDemicals[dataLen + 3]) {
            Log.e(TAG, "蓝牙接收到的数据CRC校验异常: " + BluetoothValueUtil.getInstance().bytesToHexStr(data));
            return null;
        }

        // 数据部分
        byte[] dataByte = Arrays.copyOfRange(data, 4, 4 + dataLen - 2);
        // The payload is indices 4 up to dataLen + 2, which is dataLen - 2 bytes. With dataLen 2
        // the result is an empty array.
        return dataByte;
    }
}
