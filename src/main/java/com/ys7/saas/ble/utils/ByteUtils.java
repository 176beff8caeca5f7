/*
 * Converts between primitive values and little-endian byte arrays, and between strings and bytes
 * in a named charset, with GBK as the default. It also merges and slices byte arrays. The readers
 * take the lowest byte from index 0 and need at least as many bytes as the type is wide. The
 * writers return a new array of exactly that width.
 */
package com.ys7.saas.ble.utils;

import java.nio.charset.Charset;

/**
 * 主要用于byte数组与各种数值类型之间的转换
 */
public class ByteUtils {

    /**
     * 从byte数组中取char,这里是小端取，两个byte
     *
     * @param buf    byte数组
     * @return char
     */
    public static char getChar(byte[] buf) {
        // Masking with 0xff stops sign extension. Bytes 0x34 0x12 give 0x1234, and 0xff 0xff give
        // 0xffff rather than a negative value.
        return (char) (((buf[0] & 0xff) | buf[1] << 8 & 0xff00));
    }

    /**
     * 从byte数组中取double值，这里是小端取，8个byte
     *
     * @param buf    byte数组
     * @return double
     */
    public static double getDouble(byte[] buf) {
        long l = getLong(buf);
        System.out.println(l);
        // Reinterprets the 8 little-endian bytes as IEEE 754 bits, so bytes 00 00 00 00 00 00 F0
        // 3F give 1.0.
        return Double.longBitsToDouble(l);
    }

    /**
     * 从byte数组中取float值，这里是小端取，四个byte
     *
     * @param buf    byte数组
     * @return float
     */
    public static float getFloat(byte[] buf) {
        // Works like getDouble but for 4 bytes, so bytes 00 00 80 3F give 1.0f.
        return Float.intBitsToFloat(getInt(buf));
    }

    /**
     * 从byte数组中取int类性，这里是小端取，四个byte
     *
     * @param buf    byte数组
     * @return int
     */
    public static int getInt(byte[] buf) {
        // Each byte is sign-extended before its shift, so every term is masked to its own byte
        // lane. The top byte sets the sign of the result: FF FF FF FF gives -1.
        return (buf[0] & 0xff) | (buf[1] << 8 & 0xff00)// & 0xff00这个屏蔽一定要加否则有可能出现负数
                | (buf[2] << 16 & 0xff0000) | (buf[3] << 24 & 0xff000000);
    }

    /**
     * 从byte数组中取long类性，这里是小端取，8个byte
     *
     * @param buf    byte数组
     * @return long
     */
    public static long getLong(byte[] buf) {
        // Each byte is cast to long before shifting. An int shift distance is taken mod 32, so
        // shifts of 32 or more would otherwise land in the wrong lane.
        return (buf[0] & 0xffL) | ((long) buf[1] << 8 & 0xff00L) | ((long) buf[2] << 16 & 0xff0000L) | ((long) buf[3] << 24 & 0xff000000L)
                | ((long) buf[4] << 32 & 0xff00000000L) | ((long) buf[5] << 40 & 0xff0000000000L) | ((long) buf[6] << 48 & 0xff000000000000L)
                | ((long) buf[7] << 56 & 0xff00000000000000L);
    }

    /**
     * 从byte数组中取short值，这里是小端取，两个byte
     *
     * @param buf    byte数组
     * @return short
     */
    public static short getShort(byte[] buf) {
        // The cast keeps only the low 16 bits, so 0xff 0xff give -1.
        return (short) ((buf[0] & 0xff) | (buf[1] << 8 & 0xff00));
    }

    /**
     * 从byte数组中取字符串
     *
     * @param byteArray    byte数组
     * @param charsetName 编码字符串，类似GBK
     * @return String
     */
    public static String getString(byte[] byteArray, String charsetName) {
        // Charset.forName throws for an unknown or unsupported charset name.
        return new String(byteArray, Charset.forName(charsetName));
    }

    /**
     * 两个byte数组合并成一个
     */
    public static byte[] merge(byte[] a, byte[] b) {
        // If either side is null, the result is null. If one side is empty, the other array itself
        // is returned rather than a copy, so later writes to the result change that input.
        if (a == null || b == null) {
            return null;
        }
        if (a.length == 0) {
            return b;
        }
        if (b.length == 0) {
            return a;
        }
        byte[] newByte = new byte[a.length + b.length];
        System.arraycopy(a, 0, newByte, 0, a.length);
        System.arraycopy(b, 0, newByte, a.length, b.length);
        return newByte;
    }

    /**
     * 从byte数组中取一部分
     */
    public static byte[] subByte(byte[] byteArray, int start, int len) {
        // Copies len bytes starting at start. A negative len throws NegativeArraySizeException,
        // and start + len past the end makes System.arraycopy throw IndexOutOfBoundsException.
        byte[] newByte = new byte[len];
        System.arraycopy(byteArray, start, newByte, 0, len);
        return newByte;

    }

    /**
     * 从byte数组中取字符串，默认使用GBK编码
     *
     * @param byteArray    byte数组
     * @return 字符串
     */
    public static String getString(byte[] byteArray) {
        return getString(byteArray, "GBK");
    }

    /**
     * 将float转换为byte数组
     */
    public static byte[] getBytes(float value) {
        int intBits = Float.floatToIntBits(value);
        return getBytes(intBits);
    }

    /**
     * 将char转换为byte数组，小端方式，两个byte
     */
    public static byte[] getBytes(char value) {
        byte[] byteArray = new byte[2];
        // The byte cast keeps only the low 8 bits, so 0x1234 becomes 34 12.
        byteArray[0] = (byte) value;
        byteArray[1] = (byte) (value >> 8);
        return byteArray;
    }

    /**
     * 将double值，转换为byte数组，小端方式，八个byte
     */
    public static byte[] getBytes(double value) {
        long longBits = Double.doubleToLongBits(value);
        return getBytes(longBits);
    }

    /**
     * 将int值，转换为byte数组，小端方式，四个byte
     */
    public static byte[] getBytes(int value) {
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) (value & 0x00ff);
        byteArray[1] = (byte) ((value & 0xff00) >> 8);
        byteArray[2] = (byte) ((value & 0xff0000) >> 16);
        // After the mask and arithmetic shift the int may be negative, but the byte cast keeps
        // only the low 8 bits. So -1 still gives FF FF FF FF.
        byteArray[3] = (byte) ((value & 0xff000000) >> 24);
        return byteArray;
    }

    /**
     * 将long值，转换为byte数组，小端方式，八个byte
     */
    public static byte[] getBytes(long value) {
        byte[] byteArray = new byte[8];
        byteArray[0] = (byte) (value & 0xff);
        byteArray[1] = (byte) ((value >> 8) & 0xff);
        byteArray[2] = (byte) ((value >> 16) & 0xff);
        byteArray[3] = (byte) ((value >> 24) & 0xff);
        byteArray[4] = (byte) ((value >> 32) & 0xff);
        byteArray[5] = (byte) ((value >> 40) & 0xff);
        byteArray[6] = (byte) ((value >> 48) & 0xff);
        byteArray[7] = (byte) ((value >> 56) & 0xff);
        return byteArray;
    }

    /**
     * 将short值，转换为byte数组，小端方式，两个byte
     */
    public static byte[] getBytes(short value) {
        byte[] byteArray = new byte[2];
        byteArray[0] = (byte) (value & 0xff);
        byteArray[1] = (byte) ((value & 0xff00) >> 8);
        return byteArray;
    }

    /**
     * 将字符串转换为byte[]数组 使用指定编码方式获取字符串的字节值，比如GBK，UTF-8
     *
     * @param str 字符串
     * @param charsetName 编码方式
     */
    public static byte[] getBytes(String str, String charsetName) {
        // Characters the charset cannot encode are replaced with its replacement bytes instead of
        // throwing.
        return str.getBytes(Charset.forName(charsetName));
    }

    /**
     * 将字符串转换为byte[]数组 默认使用GBK编码，将字符串转换为字节
     */
    public static byte[] getBytes(String str) {
        return getBytes(str, "GBK");
    }
}
