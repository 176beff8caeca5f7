/*
 * Byte-level helpers for the log decoder: hex text to bytes and back, TEA decryption of 8-byte
 * blocks with a 16-byte key, raw-deflate inflation, and little-endian packing of 32-bit words.
 * teaDecrypt splits its input into blocks for teaDecryptBlock. That method reads its words with
 * readIntLE and packs its result with longPairToBytes. The TEA code keeps 32-bit values in longs
 * masked with 0xffffffffL, so subtraction wraps like unsigned arithmetic. No state is kept between
 * calls.
 */
package com.ys7.sdk.devops.util.xlog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public class CommonUtils {

    /**
     * Expects an upper-case digit; parseHexString upper-cases its input before calling this.
     */
    private static byte hexCharToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static boolean hasHexPrefix(String content) {
        return content.length() > 1 && content.charAt(0) == '0' && content.charAt(1) == 'x';
    }

    /**
     * An odd digit count is read as if a leading zero were present. For "abc", bytes[0]=0x0a comes
     * from the lone first digit, then i=1 pairs 'b','c' into bytes[lI/2]=bytes[1]=0xbc. An even
     * input "0x1f2e" is stripped to "1f2e" and gives {0x1f,0x2e}.
     */
    public static byte[] decodeHex(String hexStrRaw) {
        String hexStr = stripHexPrefix(hexStrRaw);
        int length = hexStr.length();
        if (length == 0) {
            return new byte[0];
        }

        byte[] bytes;
        int i = 0;
        if (length % 2 != 0) {
            bytes = new byte[(length / 2) + 1];
            bytes[0] = (byte) Character.digit(hexStr.charAt(0), 16);
            i = 1;
        } else {
            bytes = new byte[length / 2];
        }
        while (i < length) {
            int hI = i;
            int lI = i + 1;
            bytes[lI / 2] = (byte) ((Character.digit(hexStr.charAt(hI), 16) << 4) + Character.digit(hexStr.charAt(lI), 16));
            i += 2;
        }
        return bytes;
    }

    /**
     * Returns null for null or empty input. byteLen rounds down, so an odd trailing digit is
     * ignored: "ABC" gives only {0xAB}.
     */
    public static byte[] parseHexString(String hexStr) {
        if(hexStr == null || hexStr.equals("")){
            return null;
        }

        hexStr = hexStr.toUpperCase();
        int byteLen = hexStr.length() / 2;

        char[] hex2char = hexStr.toCharArray();
        byte[] bytes = new byte[byteLen];

        for(int i = 0; i < byteLen; i++){
            int pos = i * 2;
            int h = hexCharToByte(hex2char[pos]) << 4;
            int l = hexCharToByte(hex2char[pos + 1]);
            bytes[i] = (byte) (h | l);
        }
        return bytes;
    }

    public static String stripHexPrefix(String content) {
        if (hasHexPrefix(content)) {
            return content.substring(2);
        }
        return content;
    }

    public static byte[] teaDecrypt(byte[] src, byte[] keyBuf) {
        // Rounds the length down to a multiple of 8. A 20-byte input decrypts two blocks (16
        // bytes) and copies the last 4 bytes unchanged, so the output always has the input's
        // length.
        int blockLength = src.length >> 3 << 3;
        ByteBuffer buffer = ByteBuffer.allocate(src.length).order(ByteOrder.LITTLE_ENDIAN);

        int offset;
        for (offset = 0; offset < blockLength; offset += 8) {
            byte[] blockBuf = new byte[8];
            ByteBuffer.wrap(src, offset, 8).get(blockBuf);
            buffer.put(teaDecryptBlock(blockBuf, keyBuf));
        }

        byte[] restBuf = new byte[src.length - blockLength];
        ByteBuffer.wrap(src, blockLength, src.length - blockLength).get(restBuf);
        buffer.put(restBuf);

        return buffer.array();
    }

    /**
     * Output is lower-case, with each byte padded to two digits: 0x0A becomes "0a". Null or empty
     * input returns null, not "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2){
                hexString.append(0);
            }
            hexString.append(hv);
        }
        return hexString.toString();
    }

    public static byte[] inflate(byte[] bytes) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // true selects raw deflate, with no zlib header or checksum.
        Inflater inflater = new Inflater(true);
        InflaterOutputStream ios = new InflaterOutputStream(output, inflater);
        try {
            ios.write(bytes);
        } finally {
            try {
                // Closing the stream writes out any remaining inflated data. The Inflater was
                // passed in by this method, so it is released separately with end().
                ios.close();
            } finally {
                inflater.end();
            }
        }
        return output.toByteArray();
    }

    /**
     * Only the low 32 bits of each value are kept, written little-endian: (0x04030201, 0x08070605)
     * gives bytes 01 to 08 in order.
     */
    public static byte[] longPairToBytes(long first, long second)
    {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt((int) first);
        buffer.putInt((int) second);
        return buffer.array();
    }

    /**
     * Reads data[i..i+3], so i+3 must be inside the array. Bytes 01 02 03 04 give 0x04030201.
     */
    public static int readIntLE(final byte[] data, final int i) {
        // 按小端序读取 4 字节整数
        long a = 0xFF & data[i];
        a |= (0xFF & data[i + 1]) << 8;
        a |= (0xFF & data[i + 2]) << 16;
        // The cast to long before shifting stops a top byte of 0x80 or more from turning negative
        // and sign-extending into the upper half of a.
        a |= (long) (0xFF & data[i + 3]) << 24;
        return (int) (0xffffffff & a);
    }

    // TEA 解密单个 8 字节块（16 轮）
    public static byte[] teaDecryptBlock(byte[] src, byte[] key) {
        // Sixteen rounds. sum starts at delta shifted left 4 (delta times 16, masked to 32 bits)
        // and drops by delta each round, running the rounds in reverse.
        int n = 16;
        long delta = 0x9E3779B9L;
        long sum;
        // The block gives two words and the key gives four, all little-endian; only the first 8
        // bytes of src and the first 16 of key are read.
        long y = readIntLE(src, 0) & 0xffffffffL, z = readIntLE(src, 4) & 0xffffffffL, a = readIntLE(key, 0) & 0xffffffffL, b = readIntLE(key, 4) & 0xffffffffL, c = readIntLE(key, 8) & 0xffffffffL, d = readIntLE(key, 12) & 0xffffffffL;

        sum = (delta << 4) & 0xffffffffL;
        while (n-- > 0) {
            // Masking after each step keeps z and y in 0..2^32-1, so y >> 5 on a non-negative long
            // acts as an unsigned shift.
            z = (z - (((y << 4) + c) ^ (y + sum) ^ ((y >> 5) + d))) & 0xffffffffL;
            y = (y - (((z << 4) + a) ^ (z + sum) ^ ((z >> 5) + b))) & 0xffffffffL;
            sum -= delta;
            sum &= 0xffffffffL;
        }
        return CommonUtils.longPairToBytes(y, z);
    }
}
