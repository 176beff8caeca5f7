/*
 * Queues analytics events for upload. Each task opens its own DbSession with the options'
 * dbNamePrefix. INSTANT entries are sent straight to HttpHelper and are stored only when that send
 * is not handled. A main-looper CoreHandler, started by start(), ticks every timerInterval. On
 * each tick it reads all stored rows, expands group rows, submits them in one request and deletes
 * them on a handled status. Instances come only from init, which also registers the core with
 * HttpHelper.
 */
package com.ys7.saas.common.core.dclog;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ys7.saas.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Front end of the event logger. Each entry point checks OblatixLog.enable and, where it can,
 * reportability first. Database and network work then runs on mExecutor, while CoreHandler
 * periodically uploads whatever has been stored.
 */
class LogCore {
    private Context mContext;
    /**
     * Pool size is the smaller of 5 and the CPU count: 8 cores give 5 threads and 2 cores give 2.
     * Tasks from different entry points can therefore run in parallel, each with its own
     * DbSession.
     */
    private Executor mExecutor = Executors.newFixedThreadPool(Math.min(5, 
        Runtime.getRuntime().availableProcessors()));
    /**
     * Created with the instance but idle until start() posts the first message.
     */
    private CoreHandler mHandler = new CoreHandler(this);

    /**
     * Package-visible because CoreHandler reads timerInterval and dbNamePrefix from it. Tasks read
     * the field when they run, so setOptions also affects work already queued, while the
     * reportable checks made on the caller's thread used the old value.
     */
    LogOptions mOptions;

    /**
     * Random UUID fixed for the lifetime of this instance.
     */
    private String mLifecycleId;

    private LogCore(Application context, LogOptions options) {
        mContext = context;
        mOptions = options;
        mLifecycleId = UUID.randomUUID().toString();
    }

    /**
     * Returns true when no positive interval is configured, or when more than interval ms have
     * passed since the stored last report time. With interval 60000 and last report 10000, the
     * result is false at 70000 (60000 elapsed) and true at 70001.
     */
    private boolean checkReportTime(DbHelper.DbSession session, String systemName,
            long currentTime) {
        long interval = mOptions.getReportInterval(systemName);
        return !(interval > 0 && currentTime - session.selectLastReportTime(systemName) <=
            interval);
    }

    /**
     * The constructor is private, so this is the only way to build a LogCore; the core is handed
     * to HttpHelper.init before being returned.
     */
    static LogCore init(Application context, LogOptions options) {
        LogCore core = new LogCore(context, options);
        HttpHelper.init(context, core);
        return core;
    }

    /**
     * Single-event shorthand that stores the event for the timer upload instead of sending it at
     * once.
     */
    private void log(BaseEvent event) {
        log(event, LogType.NORMAL);
    }

    Context getContext() {
        return mContext;
    }

    String getLifecycleId() {
        return mLifecycleId;
    }

    /**
     * Stores all events as one row under the name "group", holding what Utils.toGroupJson builds
     * from each event's toString(). The throttle is checked with DateTimeUtil.weekdayOfMillis of
     * each event's own time, not the wall clock.
     */
    void group(final BaseEvent[] events) {
        if (!OblatixLog.enable) {
            return;
        }
        if (events == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions.dbNamePrefix);
                    try {
                        session.beginTransaction();
                        String value;
                        List<String> events2Group = new ArrayList<>();
                        for (BaseEvent event : events) {
                            // The group is stored only if every event in it is valid and reportable
                            if (event == null) {
                                // Returning before the loop ends means the insert below never
                                // runs, so one null or throttled event drops the whole group. The
                                // finally block still ends the transaction and releases the
                                // session.
                                return;
                            }
                            long timeMillis = DateTimeUtil.weekdayOfMillis(event.time);
                            if (!mOptions.reportable(event.systemName) || !checkReportTime(session,
                                    event.systemName, timeMillis)) {
                                return;
                            }
                            events2Group.add(event.toString());
                        }
                        // A null result from toGroupJson means nothing is inserted and commit is
                        // skipped.
                        if ((value = Utils.toGroupJson(events2Group)) != null) {
                            long id = session.insert("group", value);
                            LogHelper.d("log > id=" + id + " | type= Group");
                            session.commit();
                        }
                    } finally {
                        session.endTransaction();
                        // Release comes after endTransaction, whether the task returned early,
                        // committed or threw.
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }

            }
        });
    }

    void setOptions(LogOptions options) {
        mOptions = options;
    }

    /**
     * Posts the first tick at once, and each tick then reschedules itself. On the pool it calls
     * clearDirty on a fresh session.
     */
    public void start(long delay) {
        mHandler.sendEmptyMessage(0);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions
                        .dbNamePrefix);
                    try {
                        session.clearDirty();
                    } finally {
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Enable flag, null event and reportability are checked on the caller's thread. The throttle
     * needs the store, so it is checked in the task, and a throttled event is dropped without any
     * log.
     */
    void log(final BaseEvent event, final LogType type) {
        if (!OblatixLog.enable) {
            return;
        }
        if (event == null) {
            return;
        }
        if (!mOptions.reportable(event.systemName)) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions
                        .dbNamePrefix);
                    try {
                        long timeMillis = DateTimeUtil.weekdayOfMillis(event.time);
                        String value;
                        if (checkReportTime(session, event.systemName, timeMillis)) {
                            value = event.toJson();
                            // INSTANT events try a direct single-item submit first. Any other
                            // outcome, including an exception, falls through to the insert, so the
                            // event goes out with a later timer upload.
                            if (type == LogType.INSTANT) {
                                try {
                                    int result = HttpHelper.submit(Collections.singletonList(value)
                                            , event.systemName);
                                    // 2xx, 400 and 403 all count as handled: 204/100 is 2, while
                                    // 500 gives 5 and 503 matches neither, so those are stored.
                                    // Only a handled send records the last report time that
                                    // checkReportTime reads.
                                    if (result / 100 == 2 || result == 400 || result == 403) {
                                        session.updateLastReportTime(event.systemName,
                                            System.currentTimeMillis());
                                        return;
                                    }
                                } catch (Exception e) {
                                    LogHelper.w(e);
                                }
                            }
                            session.insert(event.systemName, value);
                        }
                    } finally {
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Works like the event-array group, but each entry is parsed as a JSON object whose systemName
     * drives filtering, and the throttle is checked against the current time.
     */
    void group(final String[] jsons) {
        if (!OblatixLog.enable) {
            return;
        }
        if (jsons == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions.dbNamePrefix);
                    try {
                        session.beginTransaction();
                        List<String> events2Group = new ArrayList<>();
                        for (String json : jsons) {
                            LogHelper.d("group goto > json=" + json);
                            // The group is stored only if every event in it is valid and reportable
                            if (TextUtils.isEmpty(json)) {
                                return;
                            }
                            // Unparseable text, or a missing systemName key on getString, throws a
                            // JSONException. That ends the task in the outer catch before anything
                            // is inserted.
                            JSONObject object = new JSONObject(json);
                            String systemName = object.getString("systemName");
                            if (TextUtils.isEmpty(systemName)) {
                                return;
                            }
                            if (!mOptions.reportable(systemName)) {
                                return;
                            }
                            if (!checkReportTime(session, systemName, System.currentTimeMillis())) {
                                return;
                            }
                            // Re-serializing stores the parsed object's form rather than the
                            // caller's raw text.
                            String value = object.toString();
                            events2Group.add(value);
                        }
                        String value;
                        if ((value = Utils.toGroupJson(events2Group)) != null) {
                            long id = session.insert("group", value);
                            LogHelper.d("log > id=" + id + " | type= Group");
                            session.commit();
                        }
                    } finally {
                        session.endTransaction();
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Unlike group, null, unreportable or throttled events are skipped one by one and the rest are
     * inserted. All inserts share one transaction committed once at the end, and an exception from
     * any insert skips the commit.
     */
    void log(final BaseEvent[] events) {
        if (!OblatixLog.enable) {
            return;
        }
        if (events == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions.dbNamePrefix);
                    try {
                        session.beginTransaction();
                        for (BaseEvent event : events) {
                            if (event == null) {
                                continue;
                            }
                            long timeMillis = DateTimeUtil.weekdayOfMillis(event.time);
                            if (!mOptions.reportable(event.systemName) || !checkReportTime(session,
                                    event.systemName, timeMillis)) {
                                continue;
                            }
                            session.insert(event.systemName, event.toJson());
                        }
                        session.commit();
                    } finally {
                        session.endTransaction();
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Batch form of the JSON path. Entries share one transaction, empty or filtered entries are
     * skipped, and for INSTANT each entry gets its own submit before falling back to insert.
     */
    void log(final String[] jsons, final LogType type) {
        if (!OblatixLog.enable) {
            return;
        }
        if (jsons == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions.dbNamePrefix);
                    try {
                        session.beginTransaction();
                        for (String json : jsons) {
                            LogHelper.d("log goto > json=" + json);
                            if (TextUtils.isEmpty(json)) {
                                continue;
                            }
                            // A parse failure here or a missing systemName key throws, which
                            // leaves the loop, skips commit and drops the remaining entries.
                            JSONObject object = new JSONObject(json);
                            String systemName = object.getString("systemName");
                            if (TextUtils.isEmpty(systemName)) {
                                continue;
                            }
                            if (!mOptions.reportable(systemName)) {
                                continue;
                            }
                            if (!checkReportTime(session, systemName, System.currentTimeMillis())) {
                                continue;
                            }
                            String value = object.toString();
                            if (type == LogType.INSTANT) {
                                try {
                                    int result = HttpHelper.submit(Collections.singletonList(value),
                                            systemName);
                                    if (result / 100 == 2 || result == 400 || result == 403) {
                                        session.updateLastReportTime(systemName, System
                                            .currentTimeMillis());
                                        continue;
                                    }
                                } catch (Exception e) {
                                    LogHelper.w(e);
                                }
                            }
                            long id = session.insert(systemName, value);
                            LogHelper.d("log > id=" + id + " | type= Multi");
                        }
                        session.commit();
                    } finally {
                        session.endTransaction();
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Builds one event from a system name and string pairs. systemName is put first, so a map key
     * named "systemName" replaces it, and a null map yields an object holding only systemName.
     */
    void log(final String systemName, final Map<String, String> map, final LogType type) {
        if (!OblatixLog.enable) {
            return;
        }
        if (TextUtils.isEmpty(systemName)) {
            return;
        }
        if (!mOptions.reportable(systemName)) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(mContext, mOptions
                        .dbNamePrefix);
                    try {
                        long currentTime = System.currentTimeMillis();
                        // The throttle uses wall-clock time here, since there is no event time.
                        if (checkReportTime(session, systemName, currentTime)) {
                            JSONObject object = new JSONObject();
                            object.put("systemName", systemName);
                            String value;
                            if (map != null) {
                                Set<Map.Entry<String, String>> set = map.entrySet();
                                for (Map.Entry<String, String> pair : set) {
                                    object.put(pair.getKey(), pair.getValue());
                                }
                            }
                            value = object.toString();
                            if (type == LogType.INSTANT) {
                                try {
                                    int result = HttpHelper.submit(Collections.singletonList(value)
                                            , systemName);
                                    if (result / 100 == 2 || result == 400 || result == 403) {
                                        session.updateLastReportTime(systemName,
                                            System.currentTimeMillis());
                                        return;
                                    }
                                } catch (Exception e) {
                                    LogHelper.w(e);
                                }
                            }
                            long id = session.insert(systemName, value);
                            LogHelper.d("log > id=" + id + " | type=" + type.name());
                        }
                    } finally {
                        session.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread and only schedules work.
     * The upload runs on a private single-thread executor, so two uploads never run at once.
     */
    private static class CoreHandler extends Handler {
        private LogCore logCore;
        private Executor mExecutor;

        private CoreHandler(LogCore logCore) {
            super(Looper.getMainLooper());
            this.logCore = logCore;
            mExecutor = Executors.newSingleThreadExecutor();
        }

        @Override
        public void handleMessage(Message msg) {
            if (!OblatixLog.enable) {
                // While logging is off the timer keeps ticking without uploading, so enabling it
                // later resumes uploads within one interval.
                sendEmptyMessageDelayed(0, logCore.mOptions.timerInterval);
                return;
            }
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Without a network the tick does nothing and the rows stay for a later tick.
                    if (!Utils.isNetworkAvailable(logCore.mContext)) {
                        return;
                    }
                    try {
                        DbHelper.DbSession session = new DbHelper.DbSession(logCore.mContext, logCore.mOptions
                            .dbNamePrefix);
                        try {
                            List<DbHelper.EventModel> eventModels = session.selectAll();
                            if (eventModels.size() > 0) {
                                List<String> contents = new ArrayList<>();
                                for (DbHelper.EventModel model : eventModels) {
                                    // Grouped rows hold a JSON array of events
                                    if ("group".equals(model.systemName)) {
                                        // Expands each group row into its member strings so the
                                        // request is a flat list. A group row of 3 events plus 2
                                        // plain rows sends 5 entries.
                                        JSONArray array = new JSONArray(model.content);
                                        for (int i = 0; i < array.length(); i++) {
                                            contents.add(array.getString(i));
                                        }
                                    } else {
                                        contents.add(model.content);
                                    }
                                }
                                int rst = HttpHelper.submit(contents);
                                if (rst / 100 == 2 || rst == 400 || rst == 403) {
                                    // Rows are removed only on a handled status; any other code
                                    // leaves them for the next tick.
                                    session.detele(eventModels);
                                } else if (rst == 503) {
                                    // Server unavailable: back off before the next attempt
                                    removeCallbacksAndMessages(null);
                                    // Clearing all queued messages first drops any tick already
                                    // waiting, such as the one posted at the end of handleMessage.
                                    // Only this 5-minute tick then remains.
                                    sendEmptyMessageDelayed(0,
                                        TimeUnit.MINUTES.toMillis(5));
                                }
                            }
                        } finally {
                            session.release();
                        }
                    } catch (Exception e) {
                        LogHelper.w(e);
                    }

                }
            });
            // Rescheduled on every tick whatever the upload's outcome; LogOptions keeps
            // timerInterval at 60000 ms or more.
            sendEmptyMessageDelayed(0, logCore.mOptions.timerInterval);
        }
    }
}
