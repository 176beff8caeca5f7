package com.ys7.sdk.devops.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import com.ys7.sdk.devops.util.ReceiverCompat;

import com.tencent.mars.xlog.Xlog;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;
import com.ys7.sdk.devops.util.ProcessUtil;

/**
 * Logging facade. Before init, output goes only to Android Log. After init, lines go to the xlog
 * file subject to filters and the minimum level, and to the dispatcher. In debug mode they also go
 * to Android Log.
 */
public class YLog {

    /**
     * 日志初始化
     *
     * @param context         上下文
     * @param isDebugEnv      是否当前运行在DEBUG环境
     * @param publicKey       加密公钥
     * @param maxAliveDay     日志保存天数
     * @param logFilename     日志存储目录
     * @param fileNamePrefix  文件名前缀
     * @param maxFileByteSize 单个日志文件最大字节数
     */
    public static void init(Context context, boolean isDebugEnv, String publicKey, int maxAliveDay, String logFilename, String fileNamePrefix, long maxFileByteSize) {
        // Both native libraries must be loaded before the Xlog instance is created and used.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
        xlog = new Xlog();
        com.tencent.mars.xlog.Log.setLogImp(xlog);
        // Xlog's console output is off, so Android Log output comes only from logChunked.
        com.tencent.mars.xlog.Log.setConsoleLogOpen(false);

        xlog.setMaxFileSize(0, maxFileByteSize);
        // Converts days to seconds, e.g. 7 days gives 604800. The 24L keeps the product in long
        // arithmetic.
        xlog.setMaxAliveTime(0, maxAliveDay * 24L * 3600);

        String processName = ProcessUtil.getProcessName(context);
        YLog.logName = logFilename;
        // Debug and release logs go to separate directories. The process name in the file prefix
        // gives each process its own file.
        String logPath = context.getFilesDir() + (isDebugEnv ? "/xlog/debug" : "/xlog/release");
        Xlog.open(false, Xlog.LEVEL_ALL, Xlog.AppednerModeAsync, logPath, YLog.logName, fileNamePrefix + processName, publicKey);
        // Set only after Xlog.open. Until then, log() falls back to Android Log.
        initialized = true;
    }

    /**
     * 注册广播监听器，使其他进程接收到刷新通知
     */
    public static void registerFlushReceiver(final Context context) {

        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Assumes the action and the FROM_PROCESS extra are non-null. requestFlush always
                // sets both.
                if (action.equals(flushActionName(context))) {

                    String processName = intent.getStringExtra("FROM_PROCESS");
                    // Broadcasts from this same process are ignored, so the sender does not flush
                    // itself here.
                    if (!processName.equals(ProcessUtil.getProcessName(context))) {

                        // Needs init to have run in this process, or getXlog() returns null.
                        getXlog().appenderFlush(0, false);
                    }
                }
            }
        };
        // The action is the package name plus ".flushLog", shared by all processes of the app.
        ReceiverCompat.registerNotExported(context, mBroadcastReceiver, new IntentFilter(buildFlushAction(context)));
    }

    /**
     * 请求刷新所有进程的日志
     */
    public static void requestFlush() {
        Context context = DevOps.getContext();
        Intent intent = new Intent(buildFlushAction(context));
        intent.putExtra("FROM_PROCESS", ProcessUtil.getProcessName(context));
        // Limits delivery to this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static String getLogName() {
        return logName;
    }

    @Deprecated
    public @interface TypeDef {
    }

    /**
     * 信息日志输出，使用默认类型与默认标签
     *
     * @param msg 任意Object类型的日志内容
     */
    public static final void info(Object msg) {
        log(2, TYPE_DEFAULT, DEFAULT_TAG, msg);
    }

    /**
     * 错误日志输出，使用默认类型与默认标签
     * 可以传递一个异常类，其将会打印完整的异常信息，包含异常链信息等
     *
     * @param msg 任意Object类型的日志内容
     */
    public static final void error(Object msg) {
        log(4, TYPE_DEFAULT, DEFAULT_TAG, msg);
    }

    /**
     * 冗余日志输出，使用默认类型与默认标签
     *
     * @param msg 任意Object类型的日志内容
     */
    public static final void verbose(Object msg) {
        log(0, TYPE_DEFAULT, DEFAULT_TAG, msg);
    }

    /**
     * 警告日志输出，使用默认类型与默认标签
     * 可以传递一个异常类，其将会打印完整的异常信息，包含异常链信息等
     *
     * @param msg 任意Object类型的日志内容
     */
    public static final void warn(Object msg) {
        log(3, TYPE_DEFAULT, DEFAULT_TAG, msg);
    }

    /**
     * 调试日志输出，使用默认类型与默认标签
     *
     * @param msg 任意Object类型的日志内容
     */
    public static final void debug(Object msg) {
        log(1, TYPE_DEFAULT, DEFAULT_TAG, msg);
    }

    /**
     * 错误日志输出，使用默认类型，将自动调用toString方法转字符串
     *
     * @param tag 日志标签
     * @param msg 任意Object类型的日志块
     */
    public static final void error(String tag, Object msg) {
        log(4, TYPE_DEFAULT, tag, msg);
    }

    /**
     * 信息日志输出，使用默认类型，将自动调用toString方法转字符串
     *
     * @param tag 日志标签
     * @param msg 任意Object类型的日志块
     */
    public static final void info(String tag, Object msg) {
        log(2, TYPE_DEFAULT, tag, msg);
    }

    /**
     * 冗余日志输出，使用默认类型，将自动调用toString方法转字符串
     *
     * @param tag 日志标签
     * @param msg 任意Object类型的日志块
     */
    public static final void verbose(String tag, Object msg) {
        log(0, TYPE_DEFAULT, tag, msg);
    }

    /**
     * 调试日志输出，使用默认类型，将自动调用toString方法转字符串
     *
     * @param tag 日志标签
     * @param msg 任意Object类型的日志块
     */
    public static final void debug(String tag, Object msg) {
        log(1, TYPE_DEFAULT, tag, msg);
    }

    /**
     * 信息日志输出，以调用类名称作为标签
     *
     * @param type 日志类型
     * @param c    调用类名称
     * @param msg  任意Object类型的日志块
     */
    public static final void info(String type, Class c, Object msg) {
        log(2, type, c.getSimpleName(), msg);
    }

    /**
     * 冗余日志输出，以调用类名称作为标签
     *
     * @param type 日志类型
     * @param c    调用类名称
     * @param msg  任意Object类型的日志块
     */
    public static final void verbose(String type, Class c, Object msg) {
        log(0, type, c.getSimpleName(), msg);
    }

    /**
     * 警告日志输出，使用默认类型
     *
     * @param tag 日志标签
     * @param msg 任意Object类型的日志块
     */
    public static final void warn(String tag, Object msg) {
        log(3, TYPE_DEFAULT, tag, msg);
    }

    /**
     * 对象或匿名类的错误日志程序，将自动调用toString方法转字符串
     *
     * @param c   调用类名称
     * @param msg 任意Object类型的日志块
     */
    public static final void error(Class c, Object msg) {
        log(4, TYPE_DEFAULT, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的警告日志程序，将自动调用toString方法转字符串
     *
     * @param c   调用类名称
     * @param msg 任意Object类型的日志块
     */
    public static final void warn(Class c, Object msg) {
        log(3, TYPE_DEFAULT, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的信息日志程序，将自动调用toString方法转字符串
     *
     * @param c   调用类名称
     * @param msg 任意Object类型的日志块
     */
    public static final void info(Class c, Object msg) {
        log(2, TYPE_DEFAULT, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的冗余日志程序，将自动调用toString方法转字符串
     *
     * @param c   调用类名称
     * @param msg 任意Object类型的日志块
     */
    public static final void verbose(Class c, Object msg) {
        log(0, TYPE_DEFAULT, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的错误日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param c    调用类名称
     * @param msg  任意Object类型的日志块
     */
    public static final void error(String type, Class c, Object msg) {
        log(4, type, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的调试日志程序，将自动调用toString方法转字符串
     *
     * @param c   调用类名称
     * @param msg 任意Object类型的日志块
     */
    public static final void debug(Class c, Object msg) {
        log(1, TYPE_DEFAULT, c.getSimpleName(), msg);
    }

    /**
     * 错误日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param tag  日志标签
     * @param msg  任意Object类型的日志块
     */
    public static final void error(String type, String tag, Object msg) {
        log(4, type, tag, msg);
    }

    /**
     * 信息日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param tag  日志标签
     * @param msg  任意Object类型的日志块
     */
    public static final void info(String type, String tag, Object msg) {
        log(2, type, tag, msg);
    }

    /**
     * 冗余日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param tag  日志标签
     * @param msg  任意Object类型的日志块
     */
    public static final void verbose(String type, String tag, Object msg) {
        log(0, type, tag, msg);
    }

    /**
     * 对象或匿名类的警告日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param c    调用类名称
     * @param msg  任意Object类型的日志块
     */
    public static final void warn(String type, Class c, Object msg) {
        log(3, type, c.getSimpleName(), msg);
    }

    /**
     * 对象或匿名类的调试日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param c    调用类名称
     * @param msg  任意Object类型的日志块
     */
    public static final void debug(String type, Class c, Object msg) {
        log(1, type, c.getSimpleName(), msg);
    }

    /**
     * 调试日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param tag  日志标签
     * @param msg  任意Object类型的日志块
     */
    public static final void debug(String type, String tag, Object msg) {
        log(1, type, tag, msg);
    }

    /**
     * 警告日志程序，将自动调用toString方法转字符串
     *
     * @param type 日志类型
     * @param tag  日志标签
     * @param msg  任意Object类型的日志块
     */
    public static final void warn(String type, String tag, Object msg) {
        log(3, type, tag, msg);
    }

    /**
     * 日志程序
     *
     * @param level 日志级别：0 冗余，1 调试，2 信息，3 告警，4 错误
     * @param type  日志类型
     * @param tag   日志标签
     * @param msg   任意Object类型的日志块
     */
    public static void log(final int level, String type, String tag, Object msg) {
        // Before init or without a config, nothing is defaulted, filtered or written to file. A
        // null type or tag shows as "null" in the tag.
        if (!initialized || DevOps.getConfig() == null) {
            //未初始化，调用原生日志
            logChunked(level, type + "|" + tag, toLogString(msg));
            return;
        }

        LogConfigManager.isEnabled();
        // An empty type becomes CODE and an empty tag becomes TAG. The overloads pass
        // TYPE_DEFAULT, so CODE applies only when a caller passes an empty type.
        type = TextUtils.isEmpty(type) ? TYPE_CODE : type;
        tag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        String finalTag = type + "|" + tag;
        if (finalTag.equals("|")) {
            finalTag = "";
        }

        String content = toLogString(msg);
        // toLogString never returns null (null becomes "null"), so only empty text is dropped.
        if (TextUtils.isEmpty(content)) {
            //避免不必要的日志空值输出
            return;
        }

        // A filter hit, or a level below getLogLevel(), keeps the line out of the xlog file only.
        // For example, a minimum of 2 keeps info, warn and error. The dispatcher and the debug
        // output below still receive the line.
        boolean isFiltered = LogFilterWorker.matchesAnyFilter(level, type, tag, content);//日志是否被过滤规则命中
        if (!isFiltered && DevOps.getConfig().getLogLevel() <= level) {
            logToXlog(level, finalTag, content);
        }
        // The dispatcher and Android Log get the content before LogConverter runs, since the
        // converter applies only to the file. The dispatcher feeds the log floating window, which
        // the panel also opens outside debug mode.
        LogDispatcher.getInstance().dispatch(level, type, tag, System.currentTimeMillis(), content);
        if (DevOps.getConfig().isDebug()) {
            logChunked(level, finalTag, content);
        }
    }

    /**
     * Splits long text because Android Log truncates long entries. Newlines first become "\n┣━",
     * adding 2 chars each, and a cut may fall inside that separator. For example, 8000 chars give
     * chunks at 0, 3800 and 7600 of 3800, 3800 and 400 chars, marked top, middle and bottom. Text
     * of exactly 3800 chars is logged as one entry without marks.
     */
    private static void logChunked(int level, String finalTag, String content) {
        if (content.length() > MAX_CHUNK_LENGTH) {
            String totalRemainContent = content.replace("\n", NEWLINE_SEPARATOR);
            int totalLength = totalRemainContent.length();
            for (int i = 0; i < totalLength; i += MAX_CHUNK_LENGTH) {
                String mark = TOP_BORDER;
                // Content here exceeds one chunk, so there are at least two chunks. The first
                // always gets TOP_BORDER and the last BOTTOM_BORDER.
                if (i + MAX_CHUNK_LENGTH >= totalLength) {
                    mark = BOTTOM_BORDER;
                } else{
                    if(0 != i) {
                        mark = MIDDLE_BORDER;
                    }
                }
                String chunkContent = totalRemainContent.substring(i, Math.min(i + MAX_CHUNK_LENGTH, totalLength))  ;
                chunkContent = mark + chunkContent;
                logToAndroid(level, finalTag, chunkContent);
            }
        } else {
            logToAndroid(level, finalTag, content);
        }
    }

    private static void logToAndroid(int level, String finalTag, String content) {
        switch (level){
            case 0:
            default://未知级别按冗余日志输出
                Log.v(finalTag, content);
                break;
            case 1:
                Log.d(finalTag, content);
                break;
            case 2:
                Log.i(finalTag, content);
                break;
            case 3:
                Log.w(finalTag, content);
                break;
            case 4:
                Log.e(finalTag, content);
                break;
        }
    }

    public static Xlog getXlog() {
        return xlog;
    }

    /**
     * Package-private access to the same action string, used by the receiver.
     */
    static String flushActionName(Context context) {
        return buildFlushAction(context);
    }

    @NonNull
    private static String buildFlushAction(Context context) {
        return context.getPackageName() + ".flushLog";
    }

    private static String toLogString(Object msg) {
        String content;
        if (msg == null) {
            content = "null";
        } else if (msg instanceof Throwable) {
            // Includes the cause chain. The trace can come back empty for some exceptions, and
            // toString() is used then.
            String exceptionInfo = Log.getStackTraceString((Throwable) msg);
            if (!TextUtils.isEmpty(exceptionInfo)) {
                content = exceptionInfo;
            } else {
                content = msg.toString();
            }
        } else {
            content = String.valueOf(msg);
        }
        return content;
    }

    /**
     * Chunk size for Android Log. The 2-char border makes each logged chunk up to 3802 chars.
     */
    public static final int MAX_CHUNK_LENGTH = 3800;

    private static void logToXlog(int level, String tag, String content) {
        long threadId = Thread.currentThread().getId();
        int pid = android.os.Process.myPid();
        // Pid and thread ids are passed to xlog with each line.
        long mainThreadId = Looper.getMainLooper().getThread().getId();


        String fileName = "";
        String methodName = "";
        int lineNumber = 0;
        // Caller lookup walks the stack, so it runs only in debug with custom log classes set.
        // Otherwise file and method are empty and the line is 0.
        if (DevOps.getConfig().isCustomClassesSet() && DevOps.getConfig().isDebug()) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            // Index 4 skips the runtime's own frames plus logToXlog and log. Frames of configured
            // log classes are then skipped too. If every later frame belongs to a log class, the
            // last frame is reported.
            int index = 4;
            if (ste.length > index) {
                StackTraceElement element = ste[index];

                boolean isLogClass;
                do {
                    isLogClass = false;
                    for (Class logClass : DevOps.getConfig().getLogClasses()) {
                        if (element.getClassName().equals(logClass.getName())) {
                            isLogClass = true;
                            break;
                        }
                    }
                    if (isLogClass) {
                        //日志工具类
                        index++;
                        if (index < ste.length) {
                            element = ste[index];
                        } else {
                            break;
                        }
                    }
                } while (isLogClass);
                fileName = element.getFileName();
                methodName = element.getMethodName();
                lineNumber = element.getLineNumber();
            }
        }
        DevOpsConfig.LogConverter logConverter = DevOps.getConfig().getLogConverter();
        if (logConverter != null) {
            // The converter may rewrite the text but not the tag. Returning null drops the line
            // from the file only.
            content = logConverter.convert(tag, content);
            if (content == null) {
                //忽略原有日志
                return;
            }
        }

        switch (level) {
            case 0:
            default://未知级别按冗余日志输出
                // The first argument 0 matches the 0 given in init and in the flush. Keep all
                // three the same.
                xlog.logV(0, tag, fileName, methodName, lineNumber, pid, threadId, mainThreadId, content);
                break;
            case 1:
                xlog.logD(0, tag, fileName, methodName, lineNumber, pid, threadId, mainThreadId, content);
                break;
            case 2:
                xlog.logI(0, tag, fileName, methodName, lineNumber, pid, threadId, mainThreadId, content);
                break;
            case 3:
                xlog.logW(0, tag, fileName, methodName, lineNumber, pid, threadId, mainThreadId, content);
                break;
            case 4:
                xlog.logE(0, tag, fileName, methodName, lineNumber, pid, threadId, mainThreadId, content);
                break;
        }
    }

    public static final String DEFAULT_TAG = "TAG";
    public static final String TYPE_CODE = "CODE";
    public static final String TYPE_HTTP = "HTTP";
    public static final String TYPE_CRASH = "CRASH";
    public static final String TYPE_PUSH = "PUSH";
    public static final String TYPE_NAVIGATION = "NAVIGATION";
    public static final String TYPE_METHOD = "METHOD";
    public static final String TYPE_DCLOG = "DCLog";
    public static final String TYPE_BLE = "BLE";
    public static final String TYPE_DEFAULT = "DEFAULT";
    public static final String TYPE_YLOG = "YLOG";


    public static final int LEVEL_VERBOSE = 0;

    private static boolean initialized;

    private static Xlog xlog;

    private static String logName;
    /**
     * These borders are public and mutable, but NEWLINE_SEPARATOR captures MIDDLE_BORDER once at
     * class load, so later changes don't reach it.
     */
    public static String TOP_BORDER = "┏━";
    public static String MIDDLE_BORDER = "┣━";
    public static String BOTTOM_BORDER = "┗━";
    public static final String NEWLINE_SEPARATOR =   "\n"+MIDDLE_BORDER;

}
