/*
 * Checks the logging path in one pass. The tools are set up with a LogFilter built from "secret",
 * two lines and a crash go through YLog and the default uncaught-exception handler, and the
 * written .xlog files are imported back into rows. Clearing must then remove them, checked against
 * a row id read before the clear.
 */
package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ys7.sdk.devops.log.LogManager;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Job 1: set-up and logging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsLoggingTest {

    @Test
    public void logLinesAreFilteredWrittenToFilesReadBackWithTheCrashLogAndCleared() {
        Application app = DevOpsTestSupport.initLikeTheApp(new DevOpsConfig.LogFilter("secret"));

        YLog.info("CODE", "visible", "hello from the app");
        YLog.warn("CODE", "secret", "filtered out");
        // Calling the default handler directly feeds the crash to the handler the tools installed,
        // without ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        File[] files = new File(YLog.getLogName()).listFiles((dir, name) -> name.endsWith(".xlog"));
        assertNotNull(files);
        // Exactly one file, named main_..., so the lines and the crash share a single file.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("main_"));

        List<DbLogItem> rows = DevOpsTestSupport.importAndQueryAll();
        DbLogItem hello = DevOpsTestSupport.findContent(rows, "hello from the app");
        assertNotNull(hello);
        // Info lines are stored at level 2 and the crash at level 4.
        assertEquals(2, hello.level);
        assertNull(DevOpsTestSupport.findContent(rows, "filtered out"));
        DbLogItem crash = DevOpsTestSupport.findContent(rows, "java.lang.IllegalStateException: boom");
        assertNotNull("the crash is kept in the log", crash);
        assertEquals(4, crash.level);
        assertTrue(app.getFilesDir().exists());

        LogManager.clearLogs();
        assertNull("clearing opens no screen", shadowOf(app).getNextStartedActivity());
        // The id read before clearing must no longer resolve to a row.
        assertNull(LogDataManager.getLogById(hello.pid));
    }
}
