/*
 * Computes lowercase hexadecimal MD5 digests of strings, byte arrays and files, checks text for
 * hex characters, and can write a file's digest to a text file. All hashing goes through one
 * static MessageDigest built in the static block, and the hashing methods are synchronized on the
 * class so calls never interleave reset, update and digest on it. String input is encoded with the
 * platform default charset. Each 16-byte digest becomes 32 hex characters, either through
 * bytesToHex or through an inline loop.
 */
package com.ys7.saas.tools;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * 缓冲区字节大小
     */
    public static final int BUFFER_SIZE = 4096;

    // 用于将字节转化为16进制
    protected static char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Stays null if MD5 is unavailable; the hashing methods then fail inside their try blocks and
     * return null.
     */
    protected static MessageDigest messageDigest = null;
    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public synchronized static String md5String(String str) {
        if (str == null) {
            return null;
        }
        byte[] strTemp = str.getBytes();
        return md5Bytes(strTemp);
    }

    public synchronized static String doubleMd5String(String str) {
        if (str == null) {
            return null;
        }
        byte[] strTemp = str.getBytes();
        // The second pass hashes the 32-character hex text of the first digest, not its raw bytes.
        return md5String(md5Bytes(strTemp));
    }

    public static boolean isHexString(String userInput) {
        // Only lowercase hex characters pass: "ab12" gives true and "AB12" gives false. An empty
        // string gives true because the loop never runs.
        for (char c : userInput.toCharArray()) {
            boolean isHex = false;
            for (char d : HEX_DIGITS) {
                if (d == c) {
                    isHex = true;
                    break;
                }
            }
            if (!isHex) {
                return false;
            }
        }

        return true;
    }

    public synchronized static String md5Hex(String string) {
        // Unlike md5String, both null and empty input give null here.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            byte[] bytes = string.getBytes();
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] updateBytes = messageDigest.digest();
            int len = updateBytes.length;
            char myChar[] = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte byte0 = updateBytes[i];
                // The shift acts on the sign-extended int and the mask keeps the high nibble. Byte
                // -85 (0xAB) shifts to 0x0FFFFFFA, which masks to 10 and so gives 'a'.
                myChar[k++] = hexDigits[byte0 >>> 4 & 0xf];
                myChar[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(myChar);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized static String md5File(File file) throws IOException {
        InputStream fis = null;
        String md5 = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int length = -1;
            // Feeds the digest one buffer at a time until read reports end of stream, so memory
            // use stays at BUFFER_SIZE whatever the file size.
            while ((length = fis.read(buffer, 0, BUFFER_SIZE)) > 0) {
                messageDigest.update(buffer, 0, length);
            }
            md5 = bytesToHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }

    public synchronized static String md5Bytes(byte[] byteArray) {
        try {
            // Reset clears anything an earlier call left in the shared digest.
            messageDigest.reset();
            messageDigest.update(byteArray);
            byte[] updateBytes = messageDigest.digest();
            return bytesToHex(updateBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFileMd5(String[] args) {
        if (args != null && args[0] != null) {
            // 生成文件的md5
            File file = new File(args[0]);
            String md5 = "";
            try {
                md5 = md5File(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed hash still writes the file, with empty content.
            if (md5 == null) {
                md5 = "";
            }
            // 结果保存到当前路径
            File newFile = new File("MD5.txt");
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(newFile);
                outputStream.write(md5.getBytes());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    private static String bytesToHex(byte[] bytes) {
        if (bytes.length == 0) {
            return "";
        }
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] b, int start, int length) {
        StringBuffer sb = new StringBuffer(length * 2);
        int end = start + length;
        for (int i = start; i < end; i++) {
            appendHexPair(b[i], sb);
        }
        return sb.toString();
    }

    private static void appendHexPair(byte b, StringBuffer sb) {
        // Masking with 0xf0 before shifting drops the sign bits of negative bytes. For 0xAB this
        // yields 10 and then 11, appended high nibble first as "ab".
        final char c0 = HEX_DIGITS[(b & 0xf0) >> 4];
        final char c1 = HEX_DIGITS[b & 0x0f];
        sb.append(c0);
        sb.append(c1);
    }

}
