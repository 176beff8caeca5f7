/*
 * Builds the byte frames the app sends over Bluetooth, one public static builder per command, with
 * no instance state. Every frame has the same shape: a two-byte start marker, a two-byte
 * big-endian length field, a payload, a two-byte CRC from CRC8Util.getCrc16 and the tail AA AA.
 * Simple on/off and level commands put the command code and parameters in clear text through
 * getSimpleCmd, getCmdWithParam or getCmdWith2Param. The other builders AES-encrypt the payload
 * first. They use the dynamic key read from the AesKey singleton at call time. Pairing instead
 * uses the key carried in its BleConnectBean and its own start marker. File chunks are framed
 * without encryption.
 */
package com.ys7.saas.ble.bt;

import android.util.Log;

import com.ys7.saas.ble.protocol.AesKey;
import com.ys7.saas.ble.protocol.BleConnectBean;
import com.ys7.saas.ble.utils.AESUtil;
import com.ys7.saas.ble.utils.BluetoothValueUtil;
import com.ys7.saas.ble.utils.ByteUtils;
import com.ys7.saas.ble.utils.CRC8Util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 说明：蓝牙指令类
 */
public class BluetoothCommandFactory {

    private static final String TAG = "BluetoothCommandFactory";

    /**
     * Byte widths of the frame parts the builders share. A frame is head + length + payload + CRC
     * + tail, so a frame holding only a command byte is 2 + 2 + 1 + 2 + 2 = 9 bytes.
     */
    private static final int LENGTH_HEAD = 2;
    private static final int LENGTH_LENGTH = 2;
    private static final int LENGTH_TAIL = 2;
    private static final int LENGTH_CRC = 2;
    private static final int LENGTH_COMMAND = 1;
    private static final int LENGTH_THEME = 1;
    private static final int LENGTH_DIRECTION = 1;
    private static final int LENGTH_DATE_TIME = 6;
    private static final int LENGTH_MILLS = 3;
    private static final int LENGTH_IS_END = 1;
    /**
     * The notification payload holds one type byte and a title field of exactly 21 bytes. The
     * title is zero-padded or cut to that width.
     */
    private static final int NOTIFICATION_TYPE_LENGTH = 1;
    private static final int NOTIFICATION_NAME_LENGTH = 21;
    /**
     * Fixed widths of the text fields in the string-based navigation command. Each field is
     * written at exactly this many bytes whatever the length of the input string.
     */
    private static final int LENGTH_ETA = 30;

    private static final int LENGTH_ETA_NUM = 2;
    private static final int LENGTH_LEFT_TIME = 30;
    private static final int LENGTH_LEFT_TIME_NUM = 2;
    private static final int LENGTH_LEFT_DISTANCE = 30;
    private static final int LENGTH_LEFT_DISTANCE_NUM = 3;

    /**
     * Widths of the next-operation distance value (10 bytes), its unit (20 bytes) and the
     * operation text (90 bytes). In the navigation payload they appear in the order distance,
     * unit, operation.
     */
    private static final int LENGTH_NEXT_OPERATION_DISTANCE_UNIt = 20;
    private static final int LENGTH_NEXT_OPERATION_DISTANCE = 10;
    private static final int LENGTH_NEXT_OPERATION = 90;

    private static final int LENGTH_BRIGHTNESS = 1;

    private static final int LENGTH_MAX_SPEED = 1;
    private static final int LENGTH_MAX_POWER = 2;
    private static final int LENGTH_AUTO_LIGHT = 1;
    /**
     * Device ID width that getNotificationCmd adds into its declared length. It is a constant and
     * does not depend on the array getDeviceId returns.
     */
    private static final int LENGTH_DEVICE_ID = 12;

    /**
     * Start marker of every frame except the pairing frame.
     */
    private static final byte[] COMMAND_HEAD = {(byte) 0x55, (byte) 0x55};
    /**
     * End marker written as the last two bytes of every frame.
     */
    private static final byte[] COMMAND_TAIL = {(byte) 0xAA, (byte) 0xAA};
    /**
     * Start marker used only by getBondCmd, in place of COMMAND_HEAD.
     */
    private static final byte[] COMMAND_HEAD_BOND = {(byte) 0x66, (byte) 0x66};


    /**
     * 配对蓝牙
     */
    public static byte[] getBondCmd(BleConnectBean command) {
        // The pairing plaintext is the byte 0x01 followed by the bytes HexStringToBytes produces
        // from the terminal ID.
        byte[] clearBytes = BluetoothValueUtil.getInstance().HexStringToBytes(command.getTerminalId());
        byte[] temp = new byte[1 + clearBytes.length];
        temp[0] = (byte) 0x01;
        for (int i = 0; i < clearBytes.length; i++) {
            temp[i + 1] = clearBytes[i];
        }
        Log.d("配对明文:", BluetoothValueUtil.getInstance().bytesToHexStr(temp));
        // Encrypted with the key carried in the BleConnectBean, not with the AesKey dynamic key
        // the other encrypted builders read.
        byte[] codeBytes = AESUtil.encode(temp, command.getAesKey());
        Log.d("配对密文:", BluetoothValueUtil.getInstance().bytesToHexStr(codeBytes));
        // The first four bytes hold the pairing head and the length field. After them come the
        // ciphertext, the CRC and the tail.
        byte[] dataBytes = new byte[4 + codeBytes.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD_BOND[0];
        dataBytes[1] = COMMAND_HEAD_BOND[1];
        // The length field is fixed at 0x000F = 15 whatever the ciphertext length is.
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x0F;
        for (int i = 0; i < codeBytes.length; i++) {
            dataBytes[4 + i] = codeBytes[i];
        }
        // The CRC input is the two length bytes followed by the ciphertext. The head and tail are
        // not included.
        byte[] crcBytes = new byte[2 + codeBytes.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) 0x0F;
        for (int i = 0; i < codeBytes.length; i++) {
            crcBytes[2 + i] = codeBytes[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        // The CRC is stored high byte first. For example, a value of 4660 (0x1234) gives 4660 /
        // 256 = 0x12, then 4660 % 256 = 0x34. Every builder here stores the CRC the same way.
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("配对报文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        return dataBytes;
    }

    /**
     * 解绑蓝牙
     */
    public static byte[] getDelBikeCmd() {
        // Produces the 9-byte frame 55 55 00 03 29, then the CRC of 00 03 29, then AA AA.
        return getSimpleCmd((byte) 0x29);
    }

    /**
     * 删除家庭成员
     *
     * @param memberId
     */
    public static byte[] getDelFamBikeCmd(byte[] memberId) {
        // The payload is the command 0x28 plus a 6-byte member-ID slot. memberId must be at most 6
        // bytes, because a longer array overruns content. A shorter array leaves zeros at the end
        // of the slot.
        byte[] content = new byte[1 + 6];
        content[0] = 0x28;
        for (int i = 0; i < memberId.length; i++) {
            content[i + 1] = memberId[i];
        }
        // Total frame size is 2 + 2 + 7 + 2 + 2 = 15 bytes.
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + content.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        // The length field counts the payload plus the CRC: 7 + 2 = 9, so bytes 2 and 3 are 00 09.
        dataBytes[3] = (byte) (content.length + LENGTH_CRC);
        // The payload is written into the frame a second time here instead of being copied from
        // content. Both writes must change together if the layout changes, or the CRC will no
        // longer cover what is sent.
        dataBytes[4] = (byte) 0x28;
        for (int i = 0; i < memberId.length; i++) {
            dataBytes[5 + i] = memberId[i];
        }
        // The CRC covers the length field and the payload, 2 + 7 = 9 bytes.
        byte[] crcBytes = new byte[2 + content.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) (content.length + LENGTH_CRC);
        for (int i = 0; i < content.length; i++) {
            crcBytes[2 + i] = content[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d(TAG, "删除家庭成员: " + BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        return dataBytes;
    }

    /**
     * 开机
     */
    public static byte[] getStartCmd() {
        // Produces the 9-byte frame for command 0x07 and logs it as hex.
        byte[] startCmd = getSimpleCmd((byte) 0x07);
        Log.d(TAG, "开机: " + BluetoothValueUtil.getInstance().bytesToHexStr(startCmd));
        return startCmd;
    }

    /**
     * 关机
     */
    public static byte[] getCloseCmd() {
        byte[] startCmd = getSimpleCmd((byte) 0x03);
        Log.d(TAG, "关机: " + BluetoothValueUtil.getInstance().bytesToHexStr(startCmd));
        return startCmd;
    }

    /**
     * 一键锁车
     */
    public static byte[] getLockCmd() {
        byte[] startCmd = getSimpleCmd((byte) 0x06);
        Log.d(TAG, "锁车: " + BluetoothValueUtil.getInstance().bytesToHexStr(startCmd));
        return startCmd;
    }

    /**
     * 一键解锁
     */
    public static byte[] getUnlockCmd() {
        byte[] startCmd = getSimpleCmd((byte) 0x05);
        Log.d(TAG, "解锁: " + BluetoothValueUtil.getInstance().bytesToHexStr(startCmd));
        return startCmd;
    }

    /**
     * 寻车
     */
    public static byte[] getLookForCmd() {
        byte[] startCmd = getSimpleCmd((byte) 0x08);
        Log.d(TAG, "寻车: " + BluetoothValueUtil.getInstance().bytesToHexStr(startCmd));
        return startCmd;
    }

    /**
     * 开启静音锁车
     */
    public static byte[] getMuteLockCmd() {
        // Command 0x21 with no parameter gives a 9-byte frame. getMuteCmd sends the same code with
        // a parameter byte, which gives a 10-byte frame.
        return getSimpleCmd((byte) 0x21);
    }

    /**
     * 设置音量
     */
    public static byte[] getSetVolumeCmd(byte volume) {
        // The volume byte is passed through unchanged as the only parameter.
        return getCmdWithParam((byte) 0x23, volume);
    }

    /**
     * 带一个参数的指令
     */
    public static byte[] getCmdWithParam(byte command, byte param) {
        // The payload is the command followed by the parameter, two bytes in total.
        byte[] content = new byte[LENGTH_COMMAND + 1];
        content[0] = command;
        content[1] = param;
        // Total frame size is 2 + 2 + 1 + 1 + 2 + 2 = 10 bytes.
        byte[] cmd = new byte[LENGTH_HEAD + LENGTH_LENGTH + LENGTH_COMMAND + 1 + LENGTH_CRC + LENGTH_TAIL];
        cmd[0] = COMMAND_HEAD[0];
        cmd[1] = COMMAND_HEAD[1];
        cmd[2] = (byte) 0x00;
        // The length field is the payload plus the CRC: 2 + 2 = 4. The high length byte is the
        // constant 0.
        cmd[3] = (byte) (content.length + LENGTH_CRC);
        cmd[4] = command;
        cmd[5] = param;
        // The CRC input is the length field plus the payload, 00 04 command param. The head and
        // tail are left out.
        byte[] crcBytes = new byte[LENGTH_LENGTH + content.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) (content.length + LENGTH_CRC);
        for (int i = 0; i < content.length; i++) {
            crcBytes[i + 2] = content[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        cmd[cmd.length - 4] = (byte) (crc / 256);
        cmd[cmd.length - 3] = (byte) (crc % 256);
        cmd[cmd.length - 2] = COMMAND_TAIL[0];
        cmd[cmd.length - 1] = COMMAND_TAIL[1];
        return cmd;
    }

    /**
     * Builds the same frame as getCmdWithParam with a second parameter byte. The frame is 11
     * bytes, the length field is 5 and the CRC covers 00 05 command param1 param2.
     */
    public static byte[] getCmdWith2Param(byte command, byte param1, byte param2) {
        byte[] content = new byte[LENGTH_COMMAND + 2];
        content[0] = command;
        content[1] = param1;
        content[2] = param2;
        byte[] cmd = new byte[LENGTH_HEAD + LENGTH_LENGTH + LENGTH_COMMAND + 2 + LENGTH_CRC + LENGTH_TAIL];
        cmd[0] = COMMAND_HEAD[0];
        cmd[1] = COMMAND_HEAD[1];
        cmd[2] = (byte) 0x00;
        cmd[3] = (byte) (content.length + LENGTH_CRC);
        cmd[4] = command;
        cmd[5] = param1;
        cmd[6] = param2;
        byte[] crcBytes = new byte[LENGTH_LENGTH + content.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) (content.length + LENGTH_CRC);
        for (int i = 0; i < content.length; i++) {
            crcBytes[i + 2] = content[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        cmd[cmd.length - 4] = (byte) (crc / 256);
        cmd[cmd.length - 3] = (byte) (crc % 256);
        cmd[cmd.length - 2] = COMMAND_TAIL[0];
        cmd[cmd.length - 1] = COMMAND_TAIL[1];
        return cmd;
    }

    /**
     * Builds the smallest frame: one command byte and no parameters. For 0x07 the result is 55 55
     * 00 03 07, then the CRC of 00 03 07, then AA AA, 9 bytes in all. The parameterless start,
     * stop, lock, unlock, search, unbind, mute-lock and seat commands are all built here.
     */
    private static byte[] getSimpleCmd(byte command) {
        byte[] content = new byte[LENGTH_COMMAND];
        content[0] = command;
        byte[] cmd = new byte[LENGTH_HEAD + LENGTH_LENGTH + LENGTH_COMMAND + LENGTH_CRC + LENGTH_TAIL];
        cmd[0] = COMMAND_HEAD[0];
        cmd[1] = COMMAND_HEAD[1];
        cmd[2] = (byte) 0x00;
        cmd[3] = (byte) (content.length + LENGTH_CRC);
        cmd[4] = command;
        byte[] crcBytes = new byte[LENGTH_LENGTH + content.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) (content.length + LENGTH_CRC);
        for (int i = 0; i < content.length; i++) {
            crcBytes[i + 2] = content[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        cmd[cmd.length - 4] = (byte) (crc / 256);
        cmd[cmd.length - 3] = (byte) (crc % 256);
        cmd[cmd.length - 2] = COMMAND_TAIL[0];
        cmd[cmd.length - 1] = COMMAND_TAIL[1];
        return cmd;
    }

    private static byte[] getDeviceId() {
        return null;
    }

    /**
     * Command 0x21 with parameter 0x01 when isHighVolume is true and 0x00 otherwise.
     */
    public static byte[] getMuteCmd(boolean isHighVolume) {
        return getCmdWithParam((byte) 0x21, isHighVolume ? (byte) 0x01 : (byte) 0x00);
    }

    /**
     * 同步公里/英里
     *
     * @param cmd
     */
    public static byte[] getSetDistanceCmd(byte cmd) {
        // The unit byte is forwarded unchanged as the one parameter of command 0x1B.
        return getCmdWithParam((byte) 0x1B, cmd);
    }

    /**
     * 同步手机通知
     *
     * @param notificationParams
     */
    public static byte[] getNotificationCmd(NotificationInfo notificationParams) {
        byte[] deviceId = getDeviceId();
        byte[] command = {0x0A};
        int type = notificationParams.getType();
        String title = notificationParams.getName();
        String content = notificationParams.getContent();
        // The title is measured in UTF-8 bytes, not characters. Eight Chinese characters take 24
        // bytes and are cut to the first 21. A 5-byte title is copied in and followed by 16 zero
        // bytes.
        byte[] titleBytes = title.getBytes(StandardCharsets.UTF_8);
        byte[] titleBytesFinal = new byte[NOTIFICATION_NAME_LENGTH];
        if (titleBytes.length <= NOTIFICATION_NAME_LENGTH) {
            for (int i = 0; i < titleBytes.length; i++) {
                titleBytesFinal[i] = titleBytes[i];
            }
        } else {
            titleBytesFinal = Arrays.copyOfRange(titleBytes, 0, NOTIFICATION_NAME_LENGTH);
        }
        // The content is neither padded nor cut, so its full UTF-8 length goes into the payload.
        byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
        byte[] params = {(byte) type};

        // The declared length is summed from the plaintext parts plus the CRC, counting
        // LENGTH_DEVICE_ID for the ID. For 10 content bytes it is 10 + 12 + 1 + 1 + 21 + 2 = 47,
        // written as 00 2F. The frame array itself is sized from the ciphertext below.
        int packLength = contentBytes.length + LENGTH_DEVICE_ID + LENGTH_COMMAND + NOTIFICATION_TYPE_LENGTH + NOTIFICATION_NAME_LENGTH + LENGTH_CRC;
        // Plaintext order is command 0x0A, device ID, type byte, the 21-byte title, then the
        // content.
        byte[] input = ByteUtils.merge(command, deviceId);
        input = ByteUtils.merge(input, params);
        input = ByteUtils.merge(input, titleBytesFinal);
        input = ByteUtils.merge(input, contentBytes);
        byte[] code = AESUtil.encode(input, AesKey.getInstance().getDynamicKey());

        // medium is the length field followed by the ciphertext, which is the CRC input. Here the
        // CRC uses the overload that takes an explicit length.
        byte[] medium = new byte[LENGTH_LENGTH + code.length];
        medium[0] = (byte) (packLength / 256);
        medium[1] = (byte) (packLength % 256);
        for (int i = 0; i < code.length; i++) {
            medium[i + 2] = code[i];
        }

        int crc = CRC8Util.getCrc16(medium, medium.length);
        byte[] data = new byte[LENGTH_HEAD + LENGTH_LENGTH + code.length + LENGTH_CRC + LENGTH_TAIL];
        data[0] = COMMAND_HEAD[0];
        data[1] = COMMAND_HEAD[1];
        // The same length bytes fed to the CRC are written into the frame, so the CRC covers what
        // is sent.
        data[2] = (byte) (packLength / 256);
        data[3] = (byte) (packLength % 256);
        for (int i = 0; i < code.length; i++) {
            data[i + 4] = code[i];
        }
        data[data.length - 4] = (byte) (crc / 256);
        data[data.length - 3] = (byte) (crc % 256);
        data[data.length - 2] = COMMAND_TAIL[0];
        data[data.length - 1] = COMMAND_TAIL[1];

        Log.d("通知信息:", BluetoothValueUtil.getInstance().bytesToHexStr(data));

        // The ciphertext is copied and decrypted only to log the plaintext. The returned frame is
        // already complete at this point.
        byte[] code1 = new byte[code.length];
        for (int i = 0; i < code.length; i++) {
            code1[i] = code[i];
        }
        byte[] bs = AESUtil.decode(code1, AesKey.getInstance().getDynamicKey());
        Log.d("通知信息明文:", BluetoothValueUtil.getInstance().bytesToHexStr(bs));
        return data;
    }

    /**
     * Builds a pass-through packet. The plaintext is command 0x00, the device ID, a two-byte
     * packet number and the caller's bytes. It is AES-encrypted with the dynamic key and framed
     * like the other encrypted commands.
     */
    public static byte[] getTransparentCmd(int pack, byte[] packets) {

        byte[] deviceId = getDeviceId();
        byte[] command = {0x00};
        byte[] input = ByteUtils.merge(command, deviceId);
        byte[] d = new byte[2];
        // The packet number is stored low byte first, unlike the length and CRC fields. For
        // example, pack = 300 gives 2C 01, because 300 % 256 = 44 and 300 / 256 = 1.
        d[0] = (byte) (pack % 256);
        d[1] = (byte) (pack / 256);
        input = ByteUtils.merge(input, d);
        input = ByteUtils.merge(input, packets);
        byte[] code = AESUtil.encode(input, AesKey.getInstance().getDynamicKey());

        // The length field is the plaintext length plus the CRC, while the frame array is sized
        // from the ciphertext length.
        int packLength = input.length + LENGTH_CRC;
        byte[] data = new byte[LENGTH_HEAD + LENGTH_LENGTH + code.length + LENGTH_CRC + LENGTH_TAIL];
        data[0] = COMMAND_HEAD[0];
        data[1] = COMMAND_HEAD[1];
        data[2] = (byte) (packLength / 256);
        data[3] = (byte) (packLength % 256);
        for (int i = 0; i < code.length; i++) {
            data[i + 4] = code[i];
        }
        // The CRC input is the length field followed by the ciphertext. This builder uses the
        // one-argument CRC overload.
        byte[] crc = new byte[LENGTH_LENGTH + code.length];
        crc[0] = (byte) (packLength / 256);
        crc[1] = (byte) (packLength % 256);
        for (int i = 0; i < code.length; i++) {
            crc[i + 2] = code[i];
        }
        int crcInt = CRC8Util.getCrc16(crc);

        data[data.length - 4] = (byte) (crcInt / 256);
        data[data.length - 3] = (byte) (crcInt % 256);
        data[data.length - 2] = COMMAND_TAIL[0];
        data[data.length - 1] = COMMAND_TAIL[1];


        Log.d("发送的透传密文信息:", BluetoothValueUtil.getInstance().bytesToHexStr(data));

        // A copy of the ciphertext is decrypted only so the plaintext can be logged next to the
        // hex frame.
        byte[] code1 = new byte[code.length];
        for (int i = 0; i < code.length; i++) {
            code1[i] = code[i];
        }
        byte[] bs = AESUtil.decode(code1, AesKey.getInstance().getDynamicKey());
        Log.d("发送的透传明文信息:", BluetoothValueUtil.getInstance().bytesToHexStr(bs));
        return data;
    }

    /**
     * 发送导航
     *
     * @param policyType    导航策略
     * @param operationTime 距离数值
     * @param operationUnit 距离单位
     * @param operation     操作
     * @param etaString
     * @param leftTimeString
     * @param leftDistanceString
     * @param isRight
     */
    public static byte[] getNaviCmd(int policyType,
                                    String operationTime,
                                    String operationUnit,
                                    String operation,
                                    String etaString,
                                    String leftTimeString,
                                    String leftDistanceString,
                                    boolean isRight) {
        byte[] deviceId = getDeviceId();
        // The command byte 0x04 is followed directly by the device ID bytes in one array.
        byte[] command = new byte[LENGTH_COMMAND + deviceId.length];
        command[0] = 0x04;
        for (int i = 0; i < deviceId.length; i++) {
            command[i + 1] = deviceId[i];
        }

        // Each text field is UTF-8 encoded and forced to its fixed width: shorter input is
        // zero-padded and longer input is cut at the byte limit. For example, "500" fills 3 of the
        // 10 distance bytes and leaves 7 zeros.
        byte[] operationTimeBytes = operationTime.getBytes(StandardCharsets.UTF_8);
        byte[] operationTimeBytesFinal = new byte[LENGTH_NEXT_OPERATION_DISTANCE];
        if (operationTimeBytes.length <= LENGTH_NEXT_OPERATION_DISTANCE) {
            for (int i = 0; i < operationTimeBytes.length; i++) {
                operationTimeBytesFinal[i] = operationTimeBytes[i];
            }
        } else {
            operationTimeBytesFinal = Arrays.copyOfRange(operationTimeBytes, 0, LENGTH_NEXT_OPERATION_DISTANCE);
        }

        // The unit field follows the same fixed-width rule with 20 bytes.
        byte[] operationUnitBytes = operationUnit.getBytes(StandardCharsets.UTF_8);
        byte[] operationUnitBytesFinal = new byte[LENGTH_NEXT_OPERATION_DISTANCE_UNIt];
        if (operationUnitBytes.length <= LENGTH_NEXT_OPERATION_DISTANCE_UNIt) {
            for (int i = 0; i < operationUnitBytes.length; i++) {
                operationUnitBytesFinal[i] = operationUnitBytes[i];
            }
        } else {
            operationUnitBytesFinal = Arrays.copyOfRange(operationUnitBytes, 0, LENGTH_NEXT_OPERATION_DISTANCE_UNIt);
        }

        // The operation text follows the same rule with 90 bytes, the widest field here.
        byte[] operationBytes = operation.getBytes(StandardCharsets.UTF_8);
        byte[] operationBytesFinal = new byte[LENGTH_NEXT_OPERATION];
        if (operationBytes.length <= LENGTH_NEXT_OPERATION) {
            for (int i = 0; i < operationBytes.length; i++) {
                operationBytesFinal[i] = operationBytes[i];
            }
        } else {
            operationBytesFinal = Arrays.copyOfRange(operationBytes, 0, LENGTH_NEXT_OPERATION);
        }

        // The ETA text follows the same rule with 30 bytes.
        byte[] etaBytes = etaString.getBytes(StandardCharsets.UTF_8);
        byte[] etaBytesFinal = new byte[LENGTH_ETA];
        if (etaBytes.length <= LENGTH_ETA) {
            for (int i = 0; i < etaBytes.length; i++) {
                etaBytesFinal[i] = etaBytes[i];
            }
        } else {
            etaBytesFinal = Arrays.copyOfRange(etaBytes, 0, LENGTH_ETA);
        }

        // The time-left text follows the same rule with 30 bytes.
        byte[] leftTimeBytes = leftTimeString.getBytes(StandardCharsets.UTF_8);
        byte[] leftTimeBytesFinal = new byte[LENGTH_LEFT_TIME];
        if (leftTimeBytes.length <= LENGTH_LEFT_TIME) {
            for (int i = 0; i < leftTimeBytes.length; i++) {
                leftTimeBytesFinal[i] = leftTimeBytes[i];
            }
        } else {
            leftTimeBytesFinal = Arrays.copyOfRange(leftTimeBytes, 0, LENGTH_LEFT_TIME);
        }

        // The distance-left text follows the same rule with 30 bytes.
        byte[] leftDistanceBytes = leftDistanceString.getBytes(StandardCharsets.UTF_8);
        byte[] leftDistanceBytesFinal = new byte[LENGTH_LEFT_DISTANCE];
        if (leftDistanceBytes.length <= LENGTH_LEFT_DISTANCE) {
            for (int i = 0; i < leftDistanceBytes.length; i++) {
                leftDistanceBytesFinal[i] = leftDistanceBytes[i];
            }
        } else {
            leftDistanceBytesFinal = Arrays.copyOfRange(leftDistanceBytes, 0, LENGTH_LEFT_DISTANCE);
        }

        // The direction byte is 0x01 when isRight is false and 0x00 when it is true. It is
        // followed by policyType cut to one byte.
        byte[] leftRight = {!isRight ? (byte) 0x01 : (byte) 0x00, (byte) policyType};
        // Payload order is command and ID, direction, policy, distance 10, unit 20, operation 90,
        // ETA 30, time left 30 and distance left 30. The part after the ID is therefore always 2 +
        // 210 = 212 bytes.
        byte[] params = ByteUtils.merge(command, leftRight);
        params = ByteUtils.merge(params, operationTimeBytesFinal);
        params = ByteUtils.merge(params, operationUnitBytesFinal);
        params = ByteUtils.merge(params, operationBytesFinal);
        params = ByteUtils.merge(params, etaBytesFinal);
        params = ByteUtils.merge(params, leftTimeBytesFinal);
        params = ByteUtils.merge(params, leftDistanceBytesFinal);

        // The declared length is the plaintext length plus the CRC, that is 1 + ID length + 212 +
        // 2. It is not the ciphertext length.
        int length = params.length + LENGTH_CRC;
        byte[] code = AESUtil.encode(params, AesKey.getInstance().getDynamicKey());
        byte[] medium = new byte[LENGTH_LENGTH + code.length];
        medium[0] = (byte) (length / 256);
        medium[1] = (byte) (length % 256);
        for (int i = 0; i < code.length; i++) {
            medium[i + 2] = code[i];
        }
        // The CRC covers the two length bytes followed by the ciphertext.
        int crc = CRC8Util.getCrc16(medium, medium.length);
        byte[] data = new byte[LENGTH_HEAD + LENGTH_LENGTH + code.length + LENGTH_CRC + LENGTH_TAIL];
        data[0] = COMMAND_HEAD[0];
        data[1] = COMMAND_HEAD[1];
        data[2] = (byte) (length / 256);
        data[3] = (byte) (length % 256);
        for (int i = 0; i < code.length; i++) {
            data[i + 4] = code[i];
        }
        data[data.length - 4] = (byte) (crc / 256);
        data[data.length - 3] = (byte) (crc % 256);
        data[data.length - 2] = COMMAND_TAIL[0];
        data[data.length - 1] = COMMAND_TAIL[1];
        Log.d("导航信息:", BluetoothValueUtil.getInstance().bytesToHexStr(data));

        // The ciphertext is sliced back out of the frame at offset 4 and decrypted only for the
        // debug log.
        byte[] bs = AESUtil.decode(Arrays.copyOfRange(data, 4, code.length + 4), AesKey.getInstance().getDynamicKey());
        Log.d("导航明文信息:", BluetoothValueUtil.getInstance().bytesToHexStr(bs));
        return data;
    }


    public static byte[] getNaviCmd(int policyType, int limitSpeed, String roadName) {
        // The short form sends zero goal distance, ETA and time left, and isRight false, so the
        // direction byte is 0x01.
        return getNaviCmd(policyType, limitSpeed, roadName, 0, 0, 0, false);
    }


    public static byte[] getNaviCmd(int policyType,
                                    int limitSpeed,
                                    String roadName,
                                    int goalDistance,
                                    int eta,
                                    int leftTime,
                                    boolean isRight) {

        byte[] command = {0x04};
        byte[] roadNameBytes = roadName.getBytes(StandardCharsets.UTF_8);
        // The declared length is the road-name byte count plus 12 + 13 + the CRC. A 5-byte road
        // name gives 5 + 12 + 13 + 2 = 32, written as 00 20. The road name is neither padded nor
        // cut.
        int length = roadNameBytes.length + 12 + 13 + LENGTH_CRC;

        // 方向、策略后依次为 3 字节、2 字节、3 字节、2 字节的数值（高位在前）
        byte[] params = {!isRight ? (byte) 0x01 : (byte) 0x00, (byte) policyType,
                (byte) (limitSpeed / 65536), (byte) (limitSpeed / 256 % 256), (byte) (limitSpeed % 256),
                (byte) (eta / 256), (byte) (eta % 256),
                (byte) (goalDistance / 65536), (byte) (goalDistance / 256 % 256), (byte) (goalDistance % 256),
                (byte) (leftTime / 256), (byte) (leftTime % 256)};

        // The plaintext is 0x04, the twelve parameter bytes, then the road name, with no device
        // ID. A worked value: limitSpeed 70000 becomes 01 11 70, because 70000 / 65536 = 1, 70000
        // / 256 % 256 = 17 and 70000 % 256 = 112.
        byte[] input = ByteUtils.merge(command, params);
        input = ByteUtils.merge(input, roadNameBytes);
        byte[] code = AESUtil.encode(input, AesKey.getInstance().getDynamicKey());
        // Returns null before any frame is built when encryption yields null, so callers of this
        // overload must handle a null result.
        if (code == null) {
            return null;
        }
        byte[] medium = new byte[LENGTH_LENGTH + code.length];
        medium[0] = (byte) (length / 256);
        medium[1] = (byte) (length % 256);
        for (int i = 0; i < code.length; i++) {
            medium[i + 2] = code[i];
        }
        // The CRC is taken over the length field followed by the ciphertext, the same pair that is
        // written into the frame.
        int crc = CRC8Util.getCrc16(medium, medium.length);
        byte[] data = new byte[LENGTH_HEAD + LENGTH_LENGTH + code.length + LENGTH_CRC + LENGTH_TAIL];
        data[0] = COMMAND_HEAD[0];
        data[1] = COMMAND_HEAD[1];
        data[2] = (byte) (length / 256);
        data[3] = (byte) (length % 256);
        for (int i = 0; i < code.length; i++) {
            data[i + 4] = code[i];
        }
        data[data.length - 4] = (byte) (crc / 256);
        data[data.length - 3] = (byte) (crc % 256);
        data[data.length - 2] = COMMAND_TAIL[0];
        data[data.length - 1] = COMMAND_TAIL[1];
        Log.d("导航信息:", BluetoothValueUtil.getInstance().bytesToHexStr(data));
        return data;
    }

    public static byte[] getInsindeModeCmd(boolean isOpen) {
        // Each boolean toggle below maps true to parameter 0x01 and false to 0x00 under its own
        // command code. Each builds a 10-byte clear-text frame through getCmdWithParam.
        return getCmdWithParam((byte) 0x31, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getRaceModeCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x30, isOpen ? (byte) 0x01 : (byte) 0x00);
    }


    public static byte[] getTcsCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x25, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getMoveAlarmCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x2D, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    /**
     * 坐垫解锁
     */
    public static byte[] getCushionUnlockCmd() {

        // A one-byte command with no parameter, giving a 9-byte frame.
        return getSimpleCmd((byte) 0x09);
    }

    public static byte[] getSetAntiRollbackCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x35, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getKickstandCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x24, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getPowerLevelCmd(byte type) {
        // The level byte is forwarded unchanged, so the caller chooses its value.
        return getCmdWithParam((byte) 0x33, type);

    }

    public static byte[] getLaunchLevelCmd(byte type) {
        return getCmdWithParam((byte) 0x32, type);
    }

    public static byte[] getSetEnergyRecoveryCmd(byte type) {

        return getCmdWithParam((byte) 0x34, type);
    }


    public static byte[] getSetBleMusicCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x22, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getSetHillDescentControlCmd(boolean isOpen) {

        return getCmdWithParam((byte) 0x36, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getSetParkingAssistCmd(boolean isOpen) {

        return getCmdWithParam((byte) 0x37, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getAuthLocCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x2C, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getSetUnlockSwitchCmd(boolean isOpen) {
        return getCmdWithParam((byte) 0x2B, isOpen ? (byte) 0x01 : (byte) 0x00);
    }

    public static byte[] getAutolockCmd(boolean isOpen, byte time) {
        // Builds an 11-byte frame: the on/off flag byte, then the time byte unchanged.
        return getCmdWith2Param((byte) 0x2A, isOpen ? (byte) 0x01 : (byte) 0x00, time);
    }

    public static byte[] getAlarmSensiCmd(byte modeId) {
        // The mode byte is forwarded unchanged as the single parameter.
        return getCmdWithParam((byte) 0x2E, modeId);
    }


    public static byte[] getMaxSpeedSettingCmd(int maxSpeed) {
        // The speed is cut to its low 8 bits, so 300 becomes 44. The plaintext is 0x1A, the device
        // ID, then this byte, encrypted with the dynamic key.
        byte[] content = {(byte) maxSpeed};
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        data[0] = 0x1A;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }
        data = ByteUtils.merge(data, content);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        // The length field is the constant 0x0010 = 16 and is not computed from the ciphertext.
        // The same two bytes are written into the frame below; both places must change together or
        // the CRC will not match the frame.
        crcBytes[1] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        // Logs the CRC input, that is the length field plus the ciphertext.
        Log.d(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(crcBytes));
        int crc = CRC8Util.getCrc16(crcBytes);
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("最大速度密文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        // The ciphertext is sliced back out of the frame at offset 4 and decrypted only to log the
        // plaintext.
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("最大速度明文:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));

        return dataBytes;
    }


    public static byte[] getMaxPowerSettingCmd(int maxPower) {
        // The power is stored high byte first. For example, 1000 gives 03 E8, because 1000 / 256 =
        // 3 and 1000 % 256 = 232. Values above 65535 keep only the low 8 bits of the high byte.
        byte[] content = {(byte) (maxPower / 256), (byte) (maxPower % 256),};
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        data[0] = 0x1D;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }
        data = ByteUtils.merge(data, content);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        // This length constant is 0x11 = 17, one more than the 0x10 used by the builders that
        // carry a one-byte parameter. It is repeated in the frame header below.
        crcBytes[1] = (byte) 0x11;

        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        Log.d(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(crcBytes));
        int crc = CRC8Util.getCrc16(crcBytes);
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x11;
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("最大功率密文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("最大功率明文:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));
        return dataBytes;
    }

    public static byte[] getAutoLightCmd(boolean isAutoLight) {
        // Follows the max-speed layout with command 0x18 and a flag byte of 0x01 or 0x00. The
        // length field is the fixed constant 0x10.
        byte[] content = {isAutoLight ? (byte) 0x01 : (byte) 0x00};
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        data[0] = 0x18;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }
        data = ByteUtils.merge(data, content);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        Log.d(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(crcBytes));
        int crc = CRC8Util.getCrc16(crcBytes);
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("密文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("明文:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));
        return dataBytes;

    }

    public static byte[] getAutoCloseCmd(boolean needAutoClose) {
        // Follows the same layout with command 0x1E and flag 0x01 for needAutoClose true, 0x00
        // otherwise.
        byte[] content = {needAutoClose ? (byte) 0x01 : (byte) 0x00};
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        data[0] = 0x1E;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }
        data = ByteUtils.merge(data, content);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        Log.d(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(crcBytes));
        int crc = CRC8Util.getCrc16(crcBytes);
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("密文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("明文:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));
        return dataBytes;
    }


    public static byte[] getSwitchUnitCmd(int type) {
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        // Command 0x14 with the type cut to one byte. The layout and fixed length 0x10 match the
        // other one-byte encrypted builders.
        data[0] = (byte) 0x14;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }

        byte[] params = {(byte) type};
        data = ByteUtils.merge(data, params);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) (0x10);
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        // Here the frame body is filled before the CRC input is built. The CRC slots hold zeros
        // until they are written below, so the order does not change the result.
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) (0x10);
        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        int crc = CRC8Util.getCrc16(crcBytes);
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("单位切换密文信息:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("单位切换明文信息:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));
        return dataBytes;
    }

    /**
     * 尾灯亮度
     *
     * @param brightness 取值 0-255
     */
    public static byte[] getBrightnessCmd(int brightness) {
        byte[] deviceId = getDeviceId();
        byte[] data = new byte[LENGTH_COMMAND + deviceId.length];
        data[0] = (byte) 0x13;
        for (int i = 0; i < deviceId.length; i++) {
            data[i + 1] = deviceId[i];
        }
        // The brightness is cast to one byte. 200 goes out as 0xC8, and a value above 255 keeps
        // only its low 8 bits, so 256 becomes 0x00.
        byte[] params = {(byte) brightness};
        data = ByteUtils.merge(data, params);
        byte[] dataEncode = AESUtil.encode(data, AesKey.getInstance().getDynamicKey());
        byte[] crcBytes = new byte[LENGTH_LENGTH + dataEncode.length];
        crcBytes[0] = (byte) 0x00;
        crcBytes[1] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            crcBytes[i + 2] = dataEncode[i];
        }
        Log.d(TAG, BluetoothValueUtil.getInstance().bytesToHexStr(crcBytes));
        int crc = CRC8Util.getCrc16(crcBytes);
        byte[] dataBytes = new byte[LENGTH_HEAD + LENGTH_LENGTH + dataEncode.length + LENGTH_CRC + LENGTH_TAIL];
        dataBytes[0] = COMMAND_HEAD[0];
        dataBytes[1] = COMMAND_HEAD[1];
        dataBytes[2] = (byte) 0x00;
        dataBytes[3] = (byte) 0x10;
        for (int i = 0; i < dataEncode.length; i++) {
            dataBytes[4 + i] = dataEncode[i];
        }
        dataBytes[dataBytes.length - 4] = (byte) (crc / 256);
        dataBytes[dataBytes.length - 3] = (byte) (crc % 256);
        dataBytes[dataBytes.length - 2] = COMMAND_TAIL[0];
        dataBytes[dataBytes.length - 1] = COMMAND_TAIL[1];
        Log.d("密文:", BluetoothValueUtil.getInstance().bytesToHexStr(dataBytes));
        String dynamicKey = AesKey.getInstance().getDynamicKey();
        byte[] contents = Arrays.copyOfRange(dataBytes, 4, 4 + dataEncode.length);
        byte[] decrypt = AESUtil.decode(contents, dynamicKey);
        Log.d("明文:", BluetoothValueUtil.getInstance().bytesToHexStr(decrypt));
        return dataBytes;
    }

    public static byte[] getFileBigPack(byte[] smallFile) {
        // Wraps a file chunk without encryption: head, length, type byte 5, the first four device
        // ID bytes, the chunk, the CRC and the tail. The device ID array needs at least 4 bytes.
        byte[] deviceId = getDeviceId();
        int smallFileLength = smallFile.length;
        /**
         * 头（2）+长度（2）+包类型（1）+设备ID（4）+文件数据+crc校验（2）+尾（2）
         */
        int bigLength = LENGTH_HEAD + LENGTH_LENGTH + 1 + 4 + smallFileLength + LENGTH_CRC + LENGTH_TAIL;

        // For a 170-byte chunk the frame is 2 + 2 + 1 + 4 + 170 + 2 + 2 = 183 bytes.
        byte[] bigByteArr = new byte[bigLength];

        bigByteArr[0] = COMMAND_HEAD[0];
        bigByteArr[1] = COMMAND_HEAD[1];

        /**
         * 头后长度（包类型，设备ID，文件数据，crc）
         */
        int afterForHead = 1 + 4 + smallFileLength + LENGTH_CRC;
        // The length field is written high byte first. For a 170-byte chunk, 1 + 4 + 170 + 2 = 177
        // gives 00 B1.
        bigByteArr[2] = (byte) (afterForHead / 256);
        bigByteArr[3] = (byte) (afterForHead % 256);

        /**
         * 包类型
         */
        bigByteArr[4] = 5;

        /**
         * 设备ID前4字节
         */
        bigByteArr[5] = deviceId[0];
        bigByteArr[6] = deviceId[1];
        bigByteArr[7] = deviceId[2];
        bigByteArr[8] = deviceId[3];

        /**
         * 文件数据
         */
        for (int i = 0; i < smallFileLength; i++) {
            // The chunk is copied in starting at offset 9, directly after the four ID bytes.
            bigByteArr[9 + i] = smallFile[i];
        }
        /**
         * crc校验和尾
         */
        byte[] toCrcBytes = Arrays.copyOfRange(bigByteArr, 2, bigLength - LENGTH_CRC - LENGTH_TAIL);
        // The CRC range runs from byte 2 up to the end of the file data. For a 170-byte chunk this is
        // exactly the length field through the last data byte, 177 bytes.
        int crc = CRC8Util.getCrc16(toCrcBytes, toCrcBytes.length);
        // CRC high byte, then low byte, placed just before the AA AA tail.
        bigByteArr[bigByteArr.length - 4] = (byte) (crc / 256);
        bigByteArr[bigByteArr.length - 3] = (byte) (crc % 256);
        bigByteArr[bigByteArr.length - 2] = COMMAND_TAIL[0];
        bigByteArr[bigByteArr.length - 1] = COMMAND_TAIL[1];
        String finalFile = BluetoothValueUtil.getInstance().bytesToHexStr(bigByteArr);
        // The hex dump is printed in 1000-character pieces, and len + 1 is the number of pieces. A
        // 2500-character string gives len = (2500 - 1) / 1000 = 2, so three prints cover 0–1000,
        // 1000–2000 and 2000–2500. The last piece is cut at the end of the string.
        int len = (finalFile.length() - 1) / 1000;
        for (int i = 0; i < len + 1; i++) {
            if ((i + 1) * 1000 > finalFile.length()) {
                System.out.println("文件加密后的信息：" + finalFile.substring(i * 1000, finalFile.length()));
            } else {
                System.out.println("文件加密后的信息：" + finalFile.substring(i * 1000, (i + 1) * 1000));
            }
        }
        return bigByteArr;
    }
}
