package com.ys7.saas.common.core.dclog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.dclog.v2.DcApiMonitorEvent;
import com.ys7.saas.common.core.util.DCLogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.time.Duration;

import standin.server.StandInServer;

/**
 * The analytics queue: events wait in SQLite and the timer pass uploads them to the log server
 * setting; rows go only once the server took them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DcLogQueueTest {
    private Application app;
    private StandInServer server;
    /**
     * Kept from setUp because storedRows needs its database name prefix and the timer tests need
     * its interval.
     */
    private LogOptions options;

    @Before
    public void setUp() throws Exception {
        app = CommonTestSupport.freshApp();
        server = StandInServer.start(0);
        OblatixLog.enable(true);
        options = OblatixLog.optionsBuilder().build();
        OblatixLog.onCreate(app, options);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 300 times, about 10 ms apart, so roughly three seconds. Each time it idles the
     * main looper, opens a session, counts every row and releases the session. It stops early only
     * on the expected count; otherwise it returns the last count read, so a failing assert shows
     * the real number.
     */
    private int storedRows(int expected) throws Exception {
        int rows = -1;
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            DbHelper.DbSession session = new DbHelper.DbSession(app, options.dbNamePrefix);
            try {
                rows = session.selectAll().size();
            } finally {
                session.release();
            }
            if (rows == expected) {
                break;
            }
            Thread.sleep(10);
        }
        return rows;
    }

    /**
     * Binds a free port and closes it before returning, so the URL names a port with no listener.
     */
    private static String deadServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void storedEventsAreUploadedByTheTimerPass() throws Exception {
        OblatixLog.setLogServer(deadServer());
        DcApiMonitorEvent.getDcApiMonitorEvent("/api/x", "500", "").obtainEventDelayed();
        assertEquals(1, storedRows(1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(options.timerInterval));
        // Waiting for 0 uses the whole polling window, which gives the upload pass time to delete
        // rows; still reading 1 shows they were kept.
        assertEquals("an unreachable server keeps the rows", 1, storedRows(0));

        OblatixLog.setLogServer("http://127.0.0.1:" + server.getPort());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(options.timerInterval));
        assertEquals(0, storedRows(0));
    }

    @Test
    public void instantEventGoesStraightToTheServer() throws Exception {
        OblatixLog.setLogServer("http://127.0.0.1:" + server.getPort());
        // The direct path stores nothing when the upload succeeds, so after the pause the table
        // must stay empty.
        DcApiMonitorEvent.getDcApiMonitorEvent("/api/y", "200", "").obtainEvent();
        Thread.sleep(300);
        assertEquals(0, storedRows(0));

        OblatixLog.setLogServer(deadServer());
        DcApiMonitorEvent.getDcApiMonitorEvent("/api/y", "200", "").obtainEvent();
        assertEquals("a failed direct upload stores the event", 1, storedRows(1));
    }

    @Test
    public void scoreCancelAndSuggestAreQueued() throws Exception {
        CommonTestSupport.initRouter(app);
        OblatixLog.setLogServer(deadServer());
        DCLogUtil.Score.logScoreCancel();
        DCLogUtil.Score.logScoreSuggest();
        assertEquals(2, storedRows(2));
    }
}
