/*
 * Handles uncaught exceptions for the whole process once init() installs it. Each crash is logged,
 * sent to the crash event channel outside debug mode, sent to YLog, and written as a stack trace
 * file in the crashlog folder under the app root. A toast is then shown from a helper thread in
 * debug mode, and the handler that was the default before init() gets the same thread and
 * throwable. A separate listener can be registered, but it is called only through onException().
 */
package com.ys7.saas.common.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.v2.DcCrashEvent;
import com.ys7.saas.tools.DateTimeUtil;
import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * init() installs this as the process-wide default handler. The previous default runs after each
 * crash is handled.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @SuppressLint("StaticFieldLeak")
    private static CrashHandler INSTANCE = null;
    private Context mContext;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private OnCaughtExceptionListener onCaughtExceptionListener;

    private CrashHandler() {
    }

    /**
     * Creates the single instance on the first call, without any locking.
     */
    public static CrashHandler getInstance() {
        if (INSTANCE == null)
            INSTANCE = new CrashHandler();
        return INSTANCE;
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        Logger.e(ex, ex.getMessage());
        try {
            // Crash events are sent only when the SDK is not in debug mode; YLog gets the trace in
            // both modes.
            if (!YsCoreSDK.getInstance().isDebug()) {
                DcCrashEvent.getDcCrashEvent(Log.getStackTraceString(ex)).obtainEventDelayed();
            }
            YLog.error("CRASH", "crash", Log.getStackTraceString(ex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        writeToFile(ex);
        //使用Toast来显示异常信息
        new Thread() {
            @Override
            public void run() {
                // A thread needs its own Looper before it can make a Toast, and loop() keeps this
                // helper thread running to handle the toast's messages. The thread is started in
                // release mode too, where it only prepares and loops.
                Looper.prepare();
                if (YsCoreSDK.getInstance().isDebug()) {
                    Toast.makeText(
                            mContext,
                            "很抱歉,程序出现异常即将退出.",
                            Toast.LENGTH_LONG).show();
                }
                Looper.loop();
            }
        }.start();
        // Always true for a non-null throwable.
        return true;
    }

    private void writeToFile(Throwable e) {
        // The file is named with the current time to the second, so two crashes in the same second
        // use the same file name and the later write replaces the earlier one.
        String fileName = FileUtil.getAppRootDir() + "/crashlog/" + DateTimeUtil.formatNow("yyyyMMddHHmmss") + ".txt";
        String logPath = FileUtil.getAppRootDir() + "/crashlog";
        if (e == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // Walks the cause chain, appending each cause's trace after the main trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = writer.toString();
        printWriter.close();
        File file = new File(logPath);
        if (!file.exists()) {
            // mkdir creates only the crashlog folder, not missing parent folders; if it fails, the
            // trace is not saved.
            if (!file.mkdir()) {
                return;
            }
        }
        file = new File(fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(result.getBytes());
            fos.flush();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public void init(Context context) {
        // The context is kept for the debug toast. mDefaultHandler is whatever default was set
        // before this call and may be null, in which case nothing runs after handleException.
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Passes the throwable to the registered listener, if any; uncaughtException does not call
     * this method.
     */
    public void onException(Throwable ex) {
        if (onCaughtExceptionListener != null) {
            onCaughtExceptionListener.onException(ex);
        }
    }

    public void registerOnCaughtExceptionListener(OnCaughtExceptionListener onCaughtExceptionListener) {
        // Only one listener is held: registering again replaces it, and passing null removes it.
        this.onCaughtExceptionListener = onCaughtExceptionListener;
    }

    public interface OnCaughtExceptionListener {
        void onException(Throwable ex);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The saved default handler always runs after handleException so the process terminates.
        handleException(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }


}
