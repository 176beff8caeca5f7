/*
 * Turns a binary log file into text. The whole file is read into memory, and findNextBlockStart
 * finds the first offset where two consecutive blocks check out. decodeBlock is then called in a
 * loop; each call writes one block's text and returns the next offset, until -1. A block holds a
 * type byte, a 16-bit sequence number, a 32-bit length, optional key bytes, the payload and a zero
 * end byte. decodeFile splits the text into entries for a listener, while decodeFileTo writes it
 * to a file; both reset the class-wide lastLogSeq first.
 */
package com.ys7.sdk.devops.util.xlog;

import android.text.TextUtils;
import android.util.Log;

import com.ys7.sdk.devops.log.data.FilePreference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class DecryptUtil {

    /**
     * Zero-width lookahead that matches just before a "[L][dddd-" header, where L is one of the
     * listed level letters, so splitting on it keeps each header with its entry.
     */
    public static final String LOG_HEADER_REGEX = "(?=\\[[IVDWEFN]\\]\\[\\d{4}-)";
    /**
     * Type byte values compared in decodeBlock and validateBlock: 3 to 5 give a 13-byte header, 6
     * to 9 a 73-byte header.
     */
    public static final int MAGIC_3 = 3;
    public static final int MAGIC_6 = 6;
    public static final int MAGIC_8 = 8;
    public static final int MAGIC_4 = 4;
    public static final int MAGIC_5 = 5;
    public static final int MAGIC_7 = 7;
    public static final int MAGIC_9 = 9;
    public static final int MAGIC_10 = 10;
    public static final int MAGIC_12 = 12;
    public static final int MAGIC_13 = 13;
    public static final int MAGIC_0 = 0;
    public static final Pattern LOG_HEADER_PATTERN = Pattern.compile(DecryptUtil.LOG_HEADER_REGEX);
    private static final String TAG = "DecryptUtil";

    /**
     * Last non-zero sequence number seen. decodeBlock compares against it to report gaps, and it
     * is shared by every decode in the process.
     */
    private static int lastLogSeq = 0;

    /**
     * Blocks are decoded one at a time into a reused buffer. Text carried across a block boundary
     * stays in logLine, so an entry split between two blocks reaches the listener whole. If no
     * valid start is found, the method returns without calling onLogLine or onComplete.
     */
    public static void decodeFile(File decodeFile, DecodeListener listener) throws IOException, DecryptException {
        lastLogSeq = 0;
        byte[] buffer = new byte[(int) decodeFile.length()];
        try (FileInputStream fileInputStream = new FileInputStream(decodeFile)) {
            String base_coding = StandardCharsets.UTF_8.name();
            fileInputStream.read(buffer);
            // Requiring two consecutive valid blocks makes a stray type byte less likely to be
            // taken as a start. A block ending exactly at the buffer's end also passes, since
            // validateBlock accepts start_pos == buffer.length.
            int start_pos = DecryptUtil.findNextBlockStart(buffer, 2);

            // 每个块解码后的输出缓冲区，整个文件复用同一个
            ByteArrayOutputStream zipOutputStream = new ByteArrayOutputStream((int) (decodeFile.length() * 10L));
            // total measures only the time spent in split, for the debug log below.
            long total = 0L;
            StringBuilder logLine = new StringBuilder();
            if (-1 != start_pos) {
                do {
                    zipOutputStream.reset();
                    start_pos = DecryptUtil.decodeBlock(buffer, start_pos, zipOutputStream);
                    String splitContent = zipOutputStream.toString(base_coding);
                    long start = System.currentTimeMillis();
                    String[] split = splitContent.split("\n");
                    total += System.currentTimeMillis() - start;
                    if (split.length > 0) {
                        for (String s : split) {
                            // 以 "[级别]" 开头且第 32、33 位为 "][" 的行视为一条新日志的起始，先回调之前累积的内容
                            if (s.length() > 50 && s.charAt(0) == '[' && s.charAt(2) == ']'
                                    && s.charAt(32) == ']' && s.charAt(33) == '[' && logLine.length() != 0 ) {
                                // The length check keeps charAt(32) and charAt(33) in range. The
                                // first header line is not flushed, since logLine is still empty
                                // then.
                                listener.onLogLine(logLine.toString());
                                logLine.setLength(0);
                            }
                            // Lines that don't start a new entry, including any of 50 chars or
                            // fewer, are appended to the current entry with their newline
                            // restored.
                            logLine.append(s).append("\n");
                        }
                    }
                } while (-1 != start_pos);
                //处理遗留的最后一行
                listener.onLogLine(logLine.toString());
                Log.d(TAG, decodeFile.getName() + "处理耗时:" + "split content total time spent" + total + "ms");
            } else {
                return;
            }
            listener.onComplete();
        } catch (IOException | DecryptException e) {
            // Errors go to the caller, and onComplete is not called after a failure.
            throw e;
        }
    }

    /**
     * Reads two bytes little-endian: 0x34, 0x12 give 0x1234, always in 0..65535.
     */
    private static int readUnsignedShortLE(final byte[] data, final int i) {
        // (0xFF & data[i]) ensures that a byte with value 0xFF is converted an int 255 instead of -1

        // byte  ->  int
        // 10001110 -> 00000000 00000000 00000000 10001110
        //
        return (0xFF & data[i + 1]) << 8 | (0xFF & data[i]);
    }

    private static int readIntLE24(final byte[] data, final int i) {
        // 低 3 字节按小端序读取，最高字节只保留符号扩展后的高 8 位
        int a = data[i + 3] & ~0xFFFFFF;
        a |= (0xFF & data[i + 2]) << 16;
        a |= (0xFF & data[i + 1]) << 8;
        a |= 0xFF & data[i];
        return a;
    }

    /**
     * Writes the decoded bytes straight to resultFile, including any marker lines decodeBlock
     * inserts, with no entry splitting. IOExceptions, including a missing input file, are printed
     * rather than thrown; only DecryptException reaches the caller.
     */
    public static void decodeFileTo(File decodeFile, File resultFile) throws DecryptException {
        lastLogSeq = 0;
        byte[] buffer = new byte[(int) decodeFile.length()];
        try (FileInputStream inputStream = new FileInputStream(decodeFile)) {
            inputStream.read(buffer);
            int startPos = DecryptUtil.findNextBlockStart(buffer, 2);
            // The result file is opened, and so created or truncated, before the start check, so
            // it is left empty when no block is found.
            try (FileOutputStream outputStream = new FileOutputStream(resultFile)) {
                if (-1 != startPos) {
                    do {
                        startPos = DecryptUtil.decodeBlock(buffer, startPos, outputStream);
                    } while (-1 != startPos);
                    outputStream.flush();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压buffer中的一个log块
     *
     * @param data      日志内容数据
     * @param offset    块的起始偏移
     * @param zipStream 解码结果的输出流
     * @return 下一个块的偏移量，没有则返回 -1
     * @throws IOException      写入输出流失败
     * @throws DecryptException 加密数据解密失败
     */
    private static int decodeBlock(byte[] data, int offset, OutputStream zipStream)
            throws IOException, DecryptException {
        int magic_start_pos = offset;
        // An offset at or past the end ends the caller's loop.
        if (magic_start_pos >= data.length) return -1;
        // Checks only this block. When it fails, the rest of the buffer is searched for the next
        // single valid block, and the skipped span is reported in the output.
        Ret ret = DecryptUtil.validateBlock(data, magic_start_pos, 1);
        if (!ret.valid) {
            // 验证第一个块是否合法，非法的话找下一个块的位置
            byte[] substring = new byte[data.length - magic_start_pos];
            System.arraycopy(data, magic_start_pos, substring, 0, substring.length);
            int start_pos = DecryptUtil.findNextBlockStart(substring, 1);
            if (-1 == start_pos) return -1;
            byte[] bytes = String.format("[F]decode_log_file.py decode error len=%d, result:%s \n",
                    start_pos,
                    ret.message).getBytes(StandardCharsets.UTF_8);
            zipStream.write(bytes);
            // start_pos counts the skipped bytes in the copy. A failed block at 100 with a valid
            // one 40 bytes later moves offset to 140.
            offset += start_pos;
            magic_start_pos = offset;
        }
        byte magic_num = data[magic_start_pos];
        int headerLen = 9;
        int tailerLen = 1;
        // The header is 9 fixed bytes, plus 4 more for types 3 to 5 or 64 key bytes for types 6 to
        // 9. Any other type writes a message and stops decoding.
        if ((MAGIC_3 == magic_num) || (MAGIC_4 == magic_num) || (MAGIC_5 == magic_num)) {
            headerLen += 4;
        } else if ((MAGIC_7 == magic_num) || (MAGIC_6 == magic_num) || (MAGIC_8 == magic_num) ||
                (MAGIC_9 == magic_num)) {
            headerLen += 64;
        } else {
            byte[] bytes =
                    String.format("in DecodeBuffer _buffer[%d]:%d != MAGIC_NUM_START\n",
                            magic_start_pos,
                            magic_num).getBytes(StandardCharsets.UTF_8);
            zipStream.write(bytes);
            return -1;
        }

        //get the length value
        int log_length = ByteBuffer.wrap(data, magic_start_pos + headerLen - 4 - (headerLen - 9), 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] log = new byte[log_length];

        // The sequence number is the unsigned 16-bit value at magic_start_pos + 1.
        int seq = 0xFFFF & ByteBuffer.wrap(data, magic_start_pos + headerLen - 4 - (headerLen - 9) - 2 - 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
        // Gaps are reported only after a non-zero sequence has been seen, and never for 0 or 1.
        // Last 7 then 10 writes "log seq:8-9 is missing"; last 7 then 1 writes nothing.
        if (seq != 0 && seq != 1 && lastLogSeq != 0) {
            if (seq != lastLogSeq + 1) {
                byte[] bytes = String.format("[F]decode_log_file.py log seq:%d-%d is missing\n", lastLogSeq + 1,
                        seq - 1).getBytes(StandardCharsets.UTF_8);
                zipStream.write(bytes);
            }
        }
        // lastLogSeq is static and is reset at the start of each decoded file.
        if (seq != 0) lastLogSeq = seq;

        // The payload follows the header directly; validateBlock has already checked that it fits
        // in data.
        System.arraycopy(data, magic_start_pos + headerLen, log, 0, log.length);
        try {
            // Type 7 payloads are encrypted. Any failure in decryptPayload becomes a
            // DecryptException, which the outer catch rethrows, so decoding of the whole file
            // stops.
            if (MAGIC_7 == data[magic_start_pos]) {
                try {
                    log = decryptPayload(data, log, magic_start_pos, headerLen, headerLen - 9);
                } catch (Throwable e) {
                    e.printStackTrace();
                    throw new DecryptException("加密数据");
                }
            } else if (MAGIC_13 == data[magic_start_pos]) {
                com.tencent.mars.xlog.Log.e(DecryptUtil.class.getSimpleName(), "解压逻辑遗漏，需要补充。解密内容不完整");
            } else if (MAGIC_4 == data[magic_start_pos] || MAGIC_9 == data[magic_start_pos]) {
                log = decompress(log);
            } else if (MAGIC_5 == data[magic_start_pos]) {
                com.tencent.mars.xlog.Log.e(DecryptUtil.class.getSimpleName(), "解压逻辑遗漏，需要补充。解密内容不完整");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DecryptException) {
                throw e;
            }
        }
        if (null != log) {
            zipStream.write(log);
        }
        // The next block begins after the header, payload and end byte. A type 3 block at 0 with
        // length 100 gives 0 + 13 + 100 + 1 = 114.
        return magic_start_pos + headerLen + log_length + tailerLen;
    }

    /**
     * 寻找next start
     *
     * @param buffer data
     * @param count  连续校验的块数
     * @return 下一个块的位置
     */
    private static int findNextBlockStart(byte[] buffer, int count) {
        // Scans byte by byte and tests only bytes equal to a type from 3 to 9. It returns the
        // first position, relative to buffer, where count consecutive blocks validate.
        for (int pos = 0; pos < buffer.length; pos++) {
            byte magic_num = buffer[pos];
            if ((MAGIC_3 == magic_num) || (MAGIC_6 == magic_num) || (MAGIC_4 == magic_num) || (MAGIC_5 == magic_num)
                    || (MAGIC_7 == magic_num) || (MAGIC_9 == magic_num) || (MAGIC_8 == magic_num)) {
                if (DecryptUtil.validateBlock(buffer, pos, count).valid) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * Validation result. message describes the first failed check and is empty when valid.
     */
    static class Ret {
        boolean valid;
        String message;

        public Ret(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    /**
     * Checks one block and, while count > 1, the blocks that follow it. Landing exactly at the end
     * of the buffer counts as valid, so a chain may end at the last byte.
     */
    private static Ret validateBlock(byte[] buffer, int start_pos, int count) {
        if (start_pos == buffer.length) {
            return new Ret(true, "");
        }

        byte magic_num_start = buffer[start_pos];
        int headerLen = 9;
        int tailerLen = 1;
        if ((MAGIC_3 == magic_num_start) || (MAGIC_4 == magic_num_start) || (MAGIC_5 == magic_num_start)) {
            headerLen += 4;
        } else if ((MAGIC_7 == magic_num_start) || (MAGIC_6 == magic_num_start) || (MAGIC_8 == magic_num_start) ||
                (MAGIC_9 == magic_num_start)) {
            headerLen += 64;
        } else {
            String message =
                    String.format("_buffer[%d]:%d != MAGIC_NUM_START", start_pos, buffer[start_pos]);
            return new Ret(false, message);
        }
        // Needs the header, at least one payload byte and the end byte, so the length field at
        // start_pos + 5 can be read.
        if (start_pos + headerLen + 1 + tailerLen > buffer.length) {
            String message = String.format("offset:%d > len(buffer):%d", start_pos, buffer.length);
            return new Ret(false, message);
        }

        //get the length value
        int log_length =
                ByteBuffer.wrap(buffer, (start_pos + headerLen) - 4 - (headerLen - 9), 4).order(ByteOrder.LITTLE_ENDIAN).getInt();

        // Read unsigned, so 0xFFFFFFFF becomes 4294967295 and fails the bound below instead of
        // going negative.
        long log_length_unsigned = log_length & 0x00000000FFFFFFFFL;

        // Summed as a long, so a large length cannot overflow int and slip past the check.
        long log_end_pos_unsigned = (start_pos + headerLen) + log_length_unsigned + tailerLen;
        if (log_end_pos_unsigned > buffer.length) {
            String message =
                    String.format("log length:%d, end pos %d > len(buffer):%d", log_length_unsigned, log_end_pos_unsigned,
                            buffer.length);
            return new Ret(false, message);
        }
        int magic_end_pos = start_pos + headerLen + log_length;
        // The byte right after the payload must be 0.
        if (buffer[magic_end_pos] != 0) {
            String message =
                    String.format("'log length:%d, buffer[%d]:%d != MAGIC_END'", log_length, magic_end_pos,
                            buffer[magic_end_pos]);
            return new Ret(false, message);
        }
        if (1 >= count) {
            return new Ret(true, "");
        }
        // Recurses on the next block with one fewer left to check.
        return DecryptUtil.validateBlock(buffer, magic_end_pos + 1, count - 1);
    }

    /**
     * Called for type 7 blocks with secretLen 64 (73 - 9); the 64 key bytes just before the
     * payload are read as a 32-byte x and a 32-byte y. These form an uncompressed point "04" + x +
     * y. With the stored private key, that point gives an ECDH shared secret, which serves as the
     * TEA key.
     */
    public static byte[] decryptPayload(byte[] ydata, byte[] payload, int pos, int headerLen, int secretLen) throws Throwable {
        byte[] x = new byte[32];
        byte[] y = new byte[32];
        int position = pos + headerLen;
        // 日志文件中的公钥 x 坐标在前半部分
        ByteBuffer.wrap(ydata, position - secretLen, (secretLen >> 1)).order(ByteOrder.LITTLE_ENDIAN).get(x);
        // 公钥 y 坐标在后半部分
        ByteBuffer.wrap(ydata, position - (secretLen >> 1), (secretLen >> 1)).order(ByteOrder.LITTLE_ENDIAN).get(y);

        // ByteBuffer order has no effect on get(byte[]), so x and y are used as stored. The hex
        // round trip gives 65 bytes: 0x04, then x, then y.
        final String format = String.format("04%s%s", CommonUtils.bytesToHex(x), CommonUtils.bytesToHex(y));
        final String privKey = getPrivateKey();
        // A missing preference comes back as "", which stops here rather than failing inside key
        // parsing.
        if (TextUtils.isEmpty(privKey)) {
            throw new DecryptException("privKey is null");
        }

        // 计算出加密解密key
        byte[] tmpKey = ECDHUtils.ecdhSharedSecret(CommonUtils.decodeHex(format),
                CommonUtils.parseHexString(privKey));
        // 解密日志内容
        byte[] teaDecryptResult = CommonUtils.teaDecrypt(payload, tmpKey);
        // teaDecryptBlock reads only the first 16 bytes of the shared secret as its key. The
        // result is then inflated as raw deflate. An IOException from that step leaves as a
        // Throwable, which decodeBlock turns into a DecryptException.
        return CommonUtils.inflate(teaDecryptResult);
    }


    /**
     * 获取私钥
     *
     * @return privKey
     */
    private static String getPrivateKey() {
        // 读取保存的日志解密私钥
        return FilePreference.getInstance().getPreferences().getString("xlog_priv_key", "");
    }

    /**
     * Raw deflate. Stops once the input is used up and no output is pending, even if the stream
     * has not finished. If
     * inflating throws, the original compressed bytes are returned.
     */
    public static byte[] decompress(byte[] compressed_log_buff_pointer) {
        Inflater inflater = new Inflater(true);
        inflater.reset();
        inflater.setInput(compressed_log_buff_pointer);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressed_log_buff_pointer.length);
        try {
            byte[] buffer = new byte[1024];
            // The loop ends when the stream finishes, or when inflate yields nothing and wants
            // more input, as with a truncated stream; output gathered so far is kept.
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && inflater.needsInput()) {
                    break;
                }
                outputStream.write(buffer, 0, count);
            }
            compressed_log_buff_pointer = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
                inflater.end();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compressed_log_buff_pointer;
    }

    /**
     * Receives decoded entries from decodeFile. onLogLine gets one entry at a time, each line
     * ending in "\n", and onComplete follows the last entry.
     */
    public interface DecodeListener {
        public void onLogLine(String log);

        public void onComplete();
    }
}
