/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which the registry does not serve and
 * whose appender is a native library. It writes the same log files as the real one, in pure Java:
 * <logDir>/<nameprefix>_<yyyyMMdd>[_N].xlog, made of blocks
 *   magic(1) seq(2, LE) beginHour(1) endHour(1) length(4, LE) clientPubKey(64) payload end(0x00),
 * one block per line, the line formatted as "[L][yyyy-MM-dd +z.z HH:mm:ss.SSS][pid, tid*][tag]
 * [file:line, func][text\n". Async mode writes raw-deflated payloads (magic 0x09), sync mode plain
 * ones (0x08). Lines are never encrypted: a public key given to open() is not used, so the key
 * field stays zero.
 */
package com.tencent.mars.xlog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.Deflater;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final byte MAGIC_SYNC_NO_CRYPT_START = 0x08;
    private static final byte MAGIC_ASYNC_NO_CRYPT_START = 0x09;
    private static final byte MAGIC_END = 0x00;
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static String logDir;
    private static String namePrefix;
    private static int logLevel = LEVEL_ALL;
    private static int appenderMode = AppednerModeAsync;
    private static long maxFileSize;
    private static long maxAliveSeconds = 10 * 24 * 3600L;
    private static boolean consoleLogOpen = true;
    private static int seq;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
        synchronized (Xlog.class) {
            Xlog.logDir = logDir;
            Xlog.namePrefix = nameprefix;
            Xlog.logLevel = level;
            Xlog.appenderMode = mode;
            new File(logDir).mkdirs();
            File[] old = new File(logDir).listFiles((dir, name) -> name.endsWith(".xlog"));
            long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000;
            if (old != null) {
                for (File file : old) {
                    if (file.lastModified() < oldest) {
                        file.delete();
                    }
                }
            }
        }
    }

    public void setMaxFileSize(long logInstancePtr, long maxSize) {
        maxFileSize = maxSize;
    }

    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    @Override
    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    /** Every line is on disk once its log call returns, so there is nothing left to flush. */
    public void appenderFlush(long logInstancePtr, boolean isSync) {
    }

    public void logV(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_VERBOSE, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    public void logD(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_DEBUG, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    public void logI(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_INFO, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    public void logW(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_WARNING, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    @Override
    public void logE(long logInstancePtr, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(LEVEL_ERROR, tag, filename, funcname, line, pid, tid, maintid, log);
    }

    private static void write(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        if (consoleLogOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, String.valueOf(log));
        }
        synchronized (Xlog.class) {
            if (logDir == null || level < logLevel) {
                return;
            }
            Date now = new Date();
            float zoneHours = TimeZone.getDefault().getOffset(now.getTime()) / 3600000f;
            String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
                    + String.format(Locale.US, " %+.1f ", zoneHours)
                    + new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
            String text = "[" + LEVEL_NAMES[level] + "][" + time + "][" + pid + ", " + tid + (tid == maintid ? "*" : "")
                    + "][" + (tag == null ? "" : tag) + "][" + (filename == null ? "" : filename) + ":" + line + ", "
                    + (funcname == null ? "" : funcname) + "][" + log + "\n";
            try {
                writeBlock(now, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed", e);
            }
        }
    }

    private static void writeBlock(Date now, byte[] text) throws IOException {
        boolean async = appenderMode == AppednerModeAsync;
        byte[] payload = text;
        if (async) {
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            deflater.setInput(text);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(text.length);
            byte[] buffer = new byte[1024];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
            payload = out.toByteArray();
            seq = seq == 65535 ? 1 : seq + 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        byte hour = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        ByteBuffer block = ByteBuffer.allocate(73 + payload.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        block.put(async ? MAGIC_ASYNC_NO_CRYPT_START : MAGIC_SYNC_NO_CRYPT_START);
        block.putShort((short) (async ? seq : 0));
        block.put(hour).put(hour);
        block.putInt(payload.length);
        block.put(new byte[64]);
        block.put(payload);
        block.put(MAGIC_END);
        try (FileOutputStream out = new FileOutputStream(currentFile(now), true)) {
            out.write(block.array());
        }
    }

    private static File currentFile(Date now) {
        String base = namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(logDir, base + ".xlog");
        for (int index = 1; maxFileSize > 0 && file.length() >= maxFileSize; index++) {
            file = new File(logDir, base + "_" + index + ".xlog");
        }
        return file;
    }
}
