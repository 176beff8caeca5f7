/*
 * Imports encrypted xlog log files into a local SQLite table and answers filtered, paged queries
 * over it. An import moves each .xlog file from the log directory into a sibling "pending"
 * directory and decodes it line by line through DecryptUtil. Every parsed line is inserted inside
 * one transaction per file, and the file is then renamed into a sibling "backup" directory named
 * after its process and time span. Row ids pack the log time in milliseconds times ID_STEP plus a
 * per-millisecond sequence, so time ranges and paging are both expressed as _id bounds. Imports
 * and asynchronous queries share one single-thread executor and so run in submission order, while
 * the polling import thread serializes with them through the synchronized import method.
 */
package com.ys7.sdk.devops.log.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.DecryptUtil;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * One instance per process, obtained through getInstance; the constructor opens the writable
 * database eagerly, so the first getInstance call does disk work on whichever thread makes it.
 */
public class LogDataManager extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "LogTable";
    public static final String INDEX_NAME = "LogTable_index";
    public static final String FROM_PROCESS_KEY = "FROM_PROCESS";
    public static final String TAG = LogDataManager.class.getSimpleName();
    // _id = 毫秒时间 * ID_STEP + 同一毫秒内的序号
    public static final int ID_STEP = 10000;
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile LogDataManager instance;
    public static final String PRIVATE_KEY_INPUT_ACTION = "INPUT_PRIVATE_KEY_ACTION";
    /**
     * Opened once in the constructor and shared by every import, delete and query below.
     */
    private SQLiteDatabase database;
    /**
     * Column order matters: fromCursor and queryLogs read SELECT * results by index, 0 for _id
     * through 5 for _content, in exactly this order.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME +" (_id INTEGER PRIMARY KEY ,_level INTEGER,_type TEXT,_tag TEXT,_processName TEXT,_content TEXT)";
    public static final String CREATE_INDEX_SQL = "CREATE INDEX IF NOT EXISTS "+ INDEX_NAME +" ON " + TABLE_NAME + "(_level,_type,_tag,_processName,_content)";
    /**
     * A single worker thread, so an import submitted before a query finishes before that query
     * runs, and queued queries run one at a time.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final String LOG_LINE_REGEX = "^\\[(\\w)\\]\\[([\\s\\S]{27,30})\\]\\[\\d*, \\S*\\]\\[(\\S*)\\]\\[:\\d*, \\]\\[([\\S\\s]*)";
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The time field of an xlog line has three space-separated parts (date, zone, clock), matching
     * this pattern once the zone is rewritten to the Z form. The formatter keeps mutable state and
     * is used only from insertLogLine, which runs under the synchronized importXlogFiles.
     */
    public static final SimpleDateFormat LOG_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd Z HH:mm:ss.SSS");
    /**
     * Splits a line on "][", the boundary between its bracketed fields.
     */
    private static final Pattern SEPARATOR_PATTERN = Pattern.compile("\\]\\[");
    public static final Pattern LOG_LINE_PATTERN = Pattern.compile(LOG_LINE_REGEX);
    /**
     * Maps the one-letter level of an xlog line to the integer stored in _level, V=0 up to N=6.
     */
    HashMap<String,Integer> levelMap = new HashMap<>(7);
    /**
     * Sequence number within the current millisecond; together with lastLogTime it makes the low
     * part of each _id. Both persist across lines and files for the life of the instance.
     */
    volatile int sameTimeCounter;
    long  lastLogTime;
    /**
     * Handle to the polling thread started by startImportThread; only one is tracked at a time.
     */
    private static Thread importThread;

    private LogDataManager(Context context) {
        super(context, "LogDataV1.db", null, 1);
        levelMap.put("V",0);
        levelMap.put("D",1);
        levelMap.put("I",2);
        levelMap.put("W",3);
        levelMap.put("E",4);
        levelMap.put("F",5);
        levelMap.put("N",6);
        sameTimeCounter = 0;
        lastLogTime = 0;
        // Opening the database here runs onCreate the first time the file is created, so the table
        // and index exist before any insert or query.
        database = getWritableDatabase();
    }

    /**
     * Asks a receiver in this app's own package (setPackage restricts delivery) to supply a
     * private key for the given file, which travels as a Serializable extra.
     */
    private void sendDecryptBroadcast(File file) {
        Intent intent = new Intent(PRIVATE_KEY_INPUT_ACTION);
        intent.putExtra("decrypt_file", file);
        intent.setPackage(DevOps.getContext().getPackageName());
        DevOps.getContext().sendBroadcast(intent);
    }

    /**
     * Deletes every row but keeps the table and its index.
     */
    public static void clearLogs() {
        getInstance().database.execSQL("DELETE FROM  " + TABLE_NAME);
    }

    /**
     * Double-checked locking: only the first callers contend for the class lock, later calls
     * return the cached instance without synchronizing.
     */
    public static LogDataManager getInstance(){
        if (instance == null) {
            synchronized (LogDataManager.class) {
                if (instance == null) {
                    instance = new LogDataManager(DevOps.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * listFiles returns null when the directory does not exist, which counts as no files.
     */
    private boolean hasXlogFiles() {
        String logDir = YLog.getLogName();
        File logFileDir = new File(logDir);
        File[] dbFiles = logFileDir.listFiles(pathname -> pathname.getPath().endsWith(".xlog"));
        return dbFiles != null && dbFiles.length > 0;
    }

    /**
     * Old rows are cleared before the import so freshly imported lines are not deleted in the same
     * pass; both steps run on the shared executor.
     */
    public static void importAsync() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                LogDataManager.getInstance().clearOldData();
                LogDataManager.getInstance().importXlogFiles();
            }
        });
    }

    //import相关的操作，必须放在同一线程内做
    private synchronized void importXlogFiles() {
        // Steps run in a fixed order: move files to pending, then for each pending file open a
        // transaction, decode and insert, back the file up, and commit or roll back. An empty or
        // missing log directory returns before any directory is created.
        try {
            SQLiteDatabase database = LogDataManager.getInstance().database;
            String logDir = YLog.getLogName();
            File logFileDir = new File(logDir);
            File[] dbFiles =
                    logFileDir.listFiles(pathname -> pathname.getPath().endsWith(".xlog"));
            if (dbFiles == null || dbFiles.length == 0) {
                return;
            }
            // The pending directory is a sibling of the log directory, so its listing also
            // includes files left there by an earlier run that did not back them up.
            File pendingDir =
                    new File(logFileDir.getParentFile(), "pending");
            pendingDir.mkdirs();
            // Moving files before decoding means hasXlogFiles and later imports no longer see them
            // in the log directory.
            for (File dbFile : dbFiles) {
                dbFile.renameTo(new File(pendingDir, dbFile.getName()));
            }
            File[] pendingDbFiles =
                    pendingDir.listFiles(pathname -> pathname.getPath().endsWith(".xlog"));
            if (pendingDbFiles == null || pendingDbFiles.length == 0) {
                return;
            }

            for (File pendingDbFile : pendingDbFiles) {
                // One transaction per file: all lines of a file are committed together or not at
                // all.
                database.beginTransaction();

                //parse process name from log file name
                String procename;
                try {
                    // The process name is the file name up to the first underscore, for example
                    // "app_1.xlog" gives "app"; "app.xlog" has no underscore, indexOf returns -1,
                    // substring throws and the name becomes "none".
                    procename =
                            pendingDbFile.getName().substring(0,
                                    pendingDbFile.getName().indexOf("_"));
                } catch (Exception e) {
                    procename = "none";
                }
                final String processName = procename;
                long start = System.currentTimeMillis();
                try {
                    // The listener carries per-file state: the ContentValues reused for each
                    // insert, the dates of the first and last parsed lines, and the total time
                    // spent inserting.
                    DecryptUtil.decodeFile(pendingDbFile, new DecryptUtil.DecodeListener() {
                        @Override
                        public void onLogLine(String line) {
                            long start = System.currentTimeMillis();
                            // insertLogLine returns null for lines it could not parse, so
                            // lastLogDate only ever holds the time of a successfully parsed line.
                            Date d = insertLogLine(line, values);
                            if (d != null) {
                                lastLogDate = d;
                            }
                            timespent += System.currentTimeMillis() - start;
                            // Stays null until the first line that parses, so it ends up as that
                            // line's time even if earlier lines failed.
                            if (firstPieceOfLog == null) {
                                firstPieceOfLog = lastLogDate;
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, pendingDbFile.getName() + "处理耗时:parse log total time spent" + timespent + "ms");
                            // No line parsed at all: the file is still backed up, under a name
                            // ending in "-error", and a toast reports it.
                            if (firstPieceOfLog == null) {
                                // File creation time is read through java.nio, which needs API 26;
                                // on older versions the first date is printed as "null".
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    try {
                                        BasicFileAttributes attributes = Files.readAttributes(pendingDbFile.toPath(), BasicFileAttributes.class);
                                        firstPieceOfLog = new Date(attributes.creationTime().toMillis());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String firstDate =
                                        firstPieceOfLog != null ? sdf.format(firstPieceOfLog) : "null";
                                // With no parsed line there is no last log time, so the file's
                                // modification time stands in for the end of the span.
                                lastLogDate = new Date(pendingDbFile.lastModified());
                                // For process "app" with no creation time this gives "app-null-"
                                // followed by the modification time in MMddHHmm, then "-error".
                                String errorName = processName + "-" + firstDate + "-" + sdf.format(lastLogDate) + "-error";
                                final String msg = backupLogFile(pendingDbFile, errorName);
                                Handler handler = new Handler(Looper.getMainLooper());
                                // Toasts must be shown from the main thread, and this callback
                                // runs on the import thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(DevOps.getContext(),
                                                msg + "解析异常，联系开发人员", Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                // Normal backup name: process, then the first and last parsed
                                // times in MMddHHmm, joined by hyphens.
                                String normal = processName + "-" + sdf.format(firstPieceOfLog) + "-" + sdf.format(lastLogDate);
                                backupLogFile(pendingDbFile, normal);
                            }

                        }

                        // These fields are initialized when the listener is constructed, before
                        // decodeFile can invoke any callback, even though they are written after
                        // the methods.
                        long timespent = 0;
                        ContentValues values = new ContentValues(8);
                        Date firstPieceOfLog = null;
                        Date lastLogDate = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmm");

                        {
                            // Set once because values is reused for every line and insertLogLine
                            // only overwrites the other five columns.
                            values.put("_processName", processName);
                        }

                        /**
                         * 将日志文件重命名后移到backup文件夹中，重名时追加序号
                         * @return 备份后的文件名
                         */
                        private String backupLogFile(File pendingDbFile, String tag) {
                            // The backup directory is the grandparent of the pending file plus
                            // "backup", a sibling of both the log and pending directories.
                            File backupDir =
                                    new File(pendingDbFile.getParentFile().getParentFile(), "backup");
                            backupDir.mkdirs();

                            String backupName = tag + ".xlog";
                            // On a clash the loop finds the first free numbered name: if
                            // "tag.xlog" and "tag-0.xlog" exist, it checks tag-0 (taken, count 1),
                            // then tag-1 (free, count 2), and count - 1 gives "tag-1.xlog".
                            if (FileUtil.isFileExist(new File(backupDir, backupName).getPath())) {
                                int count = 0;
                                File file;
                                do {
                                    file = new File(backupDir, tag + "-" + count + ".xlog");
                                    count++;
                                } while (file.exists());
                                backupName = tag + "-" + (count - 1) + ".xlog";
                            }
                            pendingDbFile.renameTo(new File(backupDir, backupName));
                            // The returned name is what the error toast shows.
                            return backupName;
                        }
                    });
                    // Reached only if decodeFile returned without throwing; endTransaction in the
                    // finally block then commits, otherwise it rolls back every row inserted from
                    // this file.
                    database.setTransactionSuccessful();
                } catch (Throwable e) {
                    // A decryption failure is not reported as an error; instead the file is passed
                    // on in a broadcast so a key can be requested. The file is not moved here.
                    if (e instanceof DecryptException) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogDataManager.this.sendDecryptBroadcast(pendingDbFile);
                            }
                        });
                    } else {
                        // Any other failure is logged with its stack trace and shown as a toast on
                        // the main thread.
                        YLog.error(TAG, "File:" + pendingDbFile.getName() + " 解析失败\n" + Log.getStackTraceString(e));
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DevOps.getContext(),
                                        pendingDbFile.getName() + "解析异常，联系开发人员", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } finally {
                    long end = System.currentTimeMillis();
                    Log.d(TAG,
                            pendingDbFile.getName() + "处理耗时:after sql transaction" + (end - start) + "ms");
                    // Guarded so endTransaction is called only when a transaction is open on this
                    // thread.
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                }
            }
        } catch (Exception e) {
            // Failures outside the per-file loop, such as listing or creating directories, end
            // this import run after being logged.
            e.printStackTrace();
            YLog.error("YLOG", TAG, e);
        }
    }

    public static void importWhenIdle() {
        //On API 23 and above, start the import once the main thread is idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    LogDataManager.importAsync();
                    // Returning false removes the idle handler after its first call, so the import
                    // is queued only once.
                    return false;
                }
            });
        } else {
            importAsync();
        }
    }

    /**
     * Polls while .xlog files remain: each round asks the logger to flush, waits, then imports.
     * The loop ends when the directory has no .xlog files or the thread is interrupted.
     */
    public static void startImportThread() {
        importThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (LogDataManager.getInstance().hasXlogFiles() && !isInterrupted()) {
                    try {
                        //先刷写xlog缓存，等待落盘后再导入
                        YLog.requestFlush();
                        Thread.sleep(2000);
                        LogDataManager.getInstance().importXlogFiles();
                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the interrupt flag, so it is set
                        // again here to let the loop's isInterrupted check stop the thread.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        importThread.start();
    }

    /**
     * Does nothing when no thread was started, it has finished, or it was already interrupted. A
     * thread inside importXlogFiles finishes that import before it sees the flag; one sleeping
     * wakes at once.
     */
    public static void stopImportThread() {
        if (importThread == null || !importThread.isAlive() || importThread.isInterrupted()) {
            return;
        }
        importThread.interrupt();
        importThread = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, and version 1 is the only version.
        db.execSQL(CREATE_TABLE_SQL);
        db.execSQL(CREATE_INDEX_SQL);
    }

    //如果没有找到库，动态加载前从指定位置load
    private static boolean ensureCryptoProvider() {
        try {
            try {
                BouncyCastleProvider.class.getClass();
                ECDHUtils.registerBouncyCastle();
                return true;
            } catch (NoClassDefFoundError e) {
                if (!DownloadInfoEnum.BCPROV.isDownloaded()) {
                    return false;
                }
                File file = DownloadInfoEnum.BCPROV.getDependencyFile();
                DexUtil.loadDex(DevOps.getContext(), file);
                ECDHUtils.registerBouncyCastle();
                return true;
            }
        } catch (Throwable e) {
            YLog.error("YLOG", TAG, e);
        }
        return false;
    }

    /**
     * The id is bound as a parameter; returns null when no row has that id.
     */
    public static DbLogItem getLogById(long id) {
        Cursor query = getInstance().database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + "_id" + " = ?", new String[]{String.valueOf(id)});
        DbLogItem item = null;
        if (query.moveToNext()) {
            item = fromCursor(query);
        }
        query.close();
        return item;
    }

    /**
     * Parses one xlog line and inserts it, returning the log time or null on failure.
     * @param values reused for every line to avoid creating an object each time
     */
    private final Date insertLogLine(String line, ContentValues values) {
        // Example line "[I][time][pid, tid][NET|Http][:line, ][body]": split[0] is "[I" so the
        // level is "I", split[1] the time, split[3] "NET|Http", split[5] "body".
        try {
            // The limit of 6 keeps any "][" inside the message text as part of split[5] instead of
            // splitting it further.
            String[] split = SEPARATOR_PATTERN.split(line, 6);
            String level = split[0].substring(1);
            String time = split[1];
            // "NET|Http" gives type NET and tag Http; "Http" alone gives type CODE and tag Http;
            // three or more parts keep the defaults CODE and NONE.
            String[] type_Tag = split[3].split("\\|");
            String type = "CODE";
            String tag = "NONE";
            if (type_Tag.length == 1) {
                tag = type_Tag[0];
            } else if (type_Tag.length == 2) {
                tag = type_Tag[1];
                type = type_Tag[0];
            }

            String content = split[5];
            // The zone field is the writer's offset in hours as xlog writes it ("+8.0", "-3.5"); it
            // is read as "+0800" or "-0330", the Z of LOG_TIME_FORMAT.
            String[] field = time.split(" ");
            // minutes holds the absolute offset, so hours and minutes print as unsigned two-digit
            // numbers and the sign comes only from the field's first character.
            int minutes = Math.abs(Math.round(Float.parseFloat(field[1]) * 60));
            Date date = LOG_TIME_FORMAT.parse(String.format(Locale.US, "%s %c%02d%02d %s",
                    field[0], field[1].charAt(0), minutes / 60, minutes % 60, field[2]));
            long id = date.getTime();
            // A new millisecond restarts the sequence at 0; each further line with the same
            // millisecond gets the next number.
            if (lastLogTime != id) {
                lastLogTime = id;
                sameTimeCounter = 0;
            } else {
                sameTimeCounter++;
            }
            // The sequence must stay below ID_STEP or it would spill into the next millisecond's
            // ids; at 10000 it restarts at 1, and any resulting clash is handled by the constraint
            // retry below.
            if (sameTimeCounter == ID_STEP) {
                sameTimeCounter = 1;
            }
            id = (id * ID_STEP) + sameTimeCounter;

            values.put("_id",id);
            // A level letter not in levelMap yields a null Integer for _level.
            values.put("_level",levelMap.get(level));
            values.put("_type",type);
            values.put("_tag",tag);
            values.put("_content",content);
            // insertOrThrow raises SQLiteConstraintException when _id already exists, which is the
            // case the first catch handles.
            database.insertOrThrow(TABLE_NAME,null,values);
            return date;
        } catch (SQLiteConstraintException e) {
            // Retry with a higher sequence: the counter is bumped here, and the retried call bumps
            // it again because lastLogTime already equals this millisecond, so a clash at sequence
            // 0 retries at 2.
            sameTimeCounter = sameTimeCounter + 1;
            return insertLogLine(line,values);
        }catch (Exception e) {
            // Every other failure returns null. Only in debug configuration is the raw line
            // logged, and the mmap marker and info lines are skipped because they are not log
            // entries.
            if (DevOps.getConfig().isDebug()){
                if (line != null && (line.startsWith("~~~~~ begin of mmap ~~~~~") || line.startsWith("~~~~~ end of mmap ~~~~~"))) {
                    // mmap 标记行，忽略
                } else if (line != null && line.startsWith("^^^^^^^^^^") && line.contains("get mmap time") && line.contains("log dir space info")) {
                    // mmap 信息行，忽略
                } else {
                    YLog.error(TAG, "XLOG日志解析失败，原始数据：" + line);
                }
            }
        }
        return null;
    }

    /**
     * startTime == -1 disables the time filter, and endTime is then ignored. Both bounds are
     * inclusive on _id, so the upper one, endTime*ID_STEP, admits only sequence 0 of the endTime
     * millisecond. A null or empty process list adds no filter.
     */
    public static List<String> queryTypes(List<String> processName,
                                          long startTime,
                                          long endTime) {
        StringBuilder sb = new StringBuilder("SELECT DISTINCT _type FROM " + TABLE_NAME);
        sb.append(" WHERE 1=1");
        List<String> args = new ArrayList<>();
        if (startTime != -1) {
            sb.append(" AND ");
            sb.append("_id");
            sb.append(" >= ");
            sb.append(startTime * LogDataManager.ID_STEP);
            sb.append(" AND  ");
            sb.append("_id");
            sb.append(" <= ");
            sb.append(endTime * LogDataManager.ID_STEP);
        }
        if (processName != null && !processName.isEmpty()) {
            sb.append(" AND ");
            sb.append(" _processName IN ( ");
            for (String s :
                    processName) {
                // For ["a","b"] this builds "_processName IN ( ?,?)", with the values bound in the
                // same order as args.
                sb.append("?").append(",");
                args.add(s);
            }
            // Drops the trailing comma left by the loop.
            sb.setLength(sb.length() - 1);
            sb.append(")");
        }
        Cursor query = getInstance().database.rawQuery(sb.toString(), args.toArray(new String[0]));
        List<String> result = new ArrayList<>();
        while (query.moveToNext()) {
            result.add(query.getString(0));
        }
        query.close();
        return result;
    }

    /**
     * Same time filter as queryTypes, with the bounds written into the SQL as numbers, so no
     * arguments are bound.
     */
    public static List<String> queryProcessNames(long startTime,
                                                 long endTime) {
        StringBuilder sb = new StringBuilder("SELECT DISTINCT _processName FROM " + TABLE_NAME);
        sb.append(" WHERE 1=1");
        if (startTime != -1) {
            sb.append(" AND ");
            sb.append("_id");
            sb.append(" >= ");
            sb.append(startTime * LogDataManager.ID_STEP);
            sb.append(" AND  ");
            sb.append("_id");
            sb.append(" <= ");
            sb.append(endTime * LogDataManager.ID_STEP);
        }
        Cursor query = getInstance().database.rawQuery(sb.toString(), null);
        List<String> result = new ArrayList<>();
        while (query.moveToNext()) {
            result.add(query.getString(0));
        }
        query.close();
        return result;
    }

    /**
     * Filters combine with AND: time range, then process names, then types, and the args list
     * fills in the same order as the placeholders.
     */
    public static List<String> queryTags(List<String> processName,
                                         List<String> types,
                                         long startTime,
                                         long endTime) {
        StringBuilder sb = new StringBuilder("SELECT DISTINCT _tag FROM " + TABLE_NAME);
        sb.append(" WHERE 1=1");
        List<String> args = new ArrayList<>();
        if (startTime != -1) {
            sb.append(" AND ");
            sb.append("_id");
            sb.append(" >= ");
            sb.append(startTime * LogDataManager.ID_STEP);
            sb.append(" AND  ");
            sb.append("_id");
            sb.append(" <= ");
            sb.append(endTime * LogDataManager.ID_STEP);
        }
        if (processName != null && !processName.isEmpty()) {
            sb.append(" AND ");
            sb.append(" _processName IN ( ");
            for (String s :
                    processName) {
                sb.append("?").append(",");
                args.add(s);
            }
            sb.setLength(sb.length() - 1);
            sb.append(")");
        }
        if (types != null && !types.isEmpty()) {
            sb.append(" AND");
            sb.append(" _type IN ( ");
            for (String s :
                    types) {
                sb.append("?").append(",");
                args.add(s);
            }
            sb.setLength(sb.length() - 1);
            sb.append(")");
        }
        Cursor query = getInstance().database.rawQuery(sb.toString(), args.toArray(new String[0]));
        List<String> result = new ArrayList<>();
        while (query.moveToNext()) {
            result.add(query.getString(0));
        }
        query.close();
        return result;
    }

    public void deleteById(long id) {
        database.delete(TABLE_NAME, "_id=?", new String[]{String.valueOf(id)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads by column index, so the cursor must come from SELECT * on this table; sourceFile
     * receives the _processName column.
     */
    public static DbLogItem fromCursor(Cursor cursor) {
        DbLogItem item = new DbLogItem();
        item.pid = cursor.getLong(0);
        item.timestamp = item.pid / LogDataManager.ID_STEP;
        item.level = cursor.getInt(1);
        item.type = cursor.getString(2);
        item.tag = cursor.getString(3);
        item.sourceFile = cursor.getString(4);
        item.content = cursor.getString(5);
        return item;
    }

    /**
     * Returns at most pageSize rows, newest first, within [startTime, endTime) in milliseconds and
     * below cursorTime, which is an _id, not a time. All five lists must be non-null; an empty
     * list adds no filter, while entries in one list are ORed and the lists are ANDed together.
     */
    public static List<DbLogItem> queryLogs(SqlCondition sqlCondition,
                                            List<String> processNames,
                                            List<Integer> levels,
                                            List<String> types,
                                            List<String> tags,
                                            List<String> keywords,
                                            long startTime,
                                            long endTime,
                                            long  cursorTime,
                                            long pageSize) {
        startTime = startTime * ID_STEP;
        endTime = endTime * ID_STEP;
        // Paging: with times 1000 to 2000 the id range is [10,000,000, 20,000,000). Passing
        // Long.MAX_VALUE as cursorTime gives the first page; passing the pid of that page's last
        // item gives the next page, and the strict < keeps that item out.
        endTime = cursorTime < endTime ? cursorTime:endTime;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        sb.append(TABLE_NAME);
        sb.append(" WHERE ");
        //以cursorTime作为_id上界进行分页查询
        sb.append("_id").append(" >= ? AND  ").append("_id").append(" < ?");
        // The condition's clause is inserted as written, inside parentheses; its args are appended
        // right after the two _id bounds, so its placeholders must line up with that position.
        if (sqlCondition != null) {
            sb.append(" AND ( ");
            sb.append(sqlCondition.whereClause);
            sb.append(" )");
        }
        LinkedList<String> args = new LinkedList<>();
        args.add(String.valueOf(startTime));
        args.add(String.valueOf(endTime));
        if (sqlCondition != null) {
            args.addAll(Arrays.asList(sqlCondition.args));
        }

        if (!processNames.isEmpty()) {
            sb.append(" AND (");
            for (String processName :
                    processNames) {
                sb.append(" _processName = ? OR ");
                args.add(processName);
            }
            // Removes the trailing "OR " so the group ends with the last "= ?".
            sb.setLength(sb.length() - 3);
            sb.append(" )");
        }

        if (!levels.isEmpty()) {
            sb.append(" AND (");
            for (int level :
                    levels) {
                sb.append(" _level = ? OR ");
                args.add(String.valueOf(level));
            }
            sb.setLength(sb.length() - 3);
            sb.append(" )");
        }

        if (!types.isEmpty()) {
            sb.append(" AND (");
            for (String type :
                    types) {
                sb.append(" _type = ? OR ");
                args.add(type);
            }
            sb.setLength(sb.length() - 3);
            sb.append(" )");
        }

        if (!tags.isEmpty()) {
            sb.append(" AND (");
            for (String tag :
                    tags) {
                sb.append(" _tag = ? OR ");
                args.add(tag);
            }
            sb.setLength(sb.length() - 3);
            sb.append(" )");
        }

        if (!keywords.isEmpty()) {
            sb.append(" AND ( ");
            for (String keyword :
                    keywords) {
                sb.append("_content LIKE ? OR ");
                // Each keyword is wrapped as %keyword% for a substring match; any % or _ inside a
                // keyword also acts as a LIKE wildcard.
                args.add("%" + keyword + "%");
            }
            sb.setLength(sb.length() - 3);
            sb.append(" )");
        }
        //有序查询
        sb.append(" ORDER BY _id"+ " DESC LIMIT ?");
        // The page size is bound as the last argument, matching the LIMIT placeholder at the end
        // of the SQL.
        args.add(String.valueOf(pageSize));

        String[] argArray = new String[args.size()];
        args.toArray(argArray);
        try {
            // Sets CursorWindow's private static window size to 100 MB through reflection, so
            // large pages fit in one window. The change is process-wide, and a failure is only
            // printed, leaving the default size.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024);  // 100MB
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Cursor query = getInstance().database.rawQuery(sb.toString(), argArray);
        List<DbLogItem> result = new ArrayList<>();
        while (query.moveToNext()) {
            DbLogItem item = new DbLogItem();
            item.pid = query.getLong(0);
            item.timestamp = query.getLong(0) / LogDataManager.ID_STEP;
            item.level = query.getInt(1);
            item.type = query.getString(2);
            item.tag = query.getString(3);
            item.sourceFile = query.getString(4);
            item.content = query.getString(5);
            result.add(item);
        }
        query.close();
        return result;
    }

    /**
     * Same query without an extra SQL condition.
     */
    public static List<DbLogItem> queryLogs(List<String> processNames,
                                            List<Integer> levels,
                                            List<String> types,
                                            List<String> tags,
                                            List<String> keywords,
                                            long startTime,
                                            long endTime,
                                            long  cursorTime,
                                            long pageSize) {
        return LogDataManager.queryLogs(null,processNames, levels, types, tags, keywords, startTime, endTime, cursorTime,pageSize);
    }

    /**
     * Returns the ids of all matching rows, newest first, with the same filters and list
     * preconditions as queryLogs but no cursor bound and no limit.
     */
    public static List<Long> queryIds(SqlCondition sqlCondition,
                                      List<String> processNames,
                                      List<Integer> levels,
                                      List<String> types,
                                      List<String> tags,
                                      List<String> keywords,
                                      long startTime,
                                      long endTime) {
        startTime = startTime * ID_STEP;
        endTime = endTime * ID_STEP;
        String sql = "SELECT _id FROM " + TABLE_NAME + " WHERE ";
        sql = sql + "_id" + " >= ? AND  " + "_id" + " < ?";
        if (sqlCondition != null) {
            sql = sql + " AND ( ";
            sql = sql + sqlCondition.whereClause;
            sql = sql + " )";
        }
        LinkedList<String> list = new LinkedList<>();
        list.add(String.valueOf(startTime));
        list.add(String.valueOf(endTime));
        if (sqlCondition != null) {
            String[] selectionArgs = sqlCondition.args;
            List<String> argList = Arrays.asList(selectionArgs);
            list.addAll(argList);
        }

        if (!processNames.isEmpty()) {
            sql = sql + " AND (";
            for (String processName :
                    processNames) {
                sql = sql + " _processName = ? OR ";
                list.add(processName);
            }
            sql = sql.substring(0, sql.length() - 3);
            sql = sql + " )";
        }

        if (!levels.isEmpty()) {
            sql = sql + " AND (";
            for (int level :
                    levels) {
                sql = sql + " _level = ? OR ";
                list.add(String.valueOf(level));
            }
            sql = sql.substring(0, sql.length() - 3);
            sql = sql + " )";
        }

        if (!types.isEmpty()) {
            sql = sql + " AND (";
            for (String type :
                    types) {
                sql = sql + " _type = ? OR ";
                list.add(type);
            }
            sql = sql.substring(0, sql.length() - 3);
            sql = sql + " )";
        }

        if (!tags.isEmpty()) {
            sql = sql + " AND (";
            for (String tag :
                    tags) {
                sql = sql + " _tag = ? OR ";
                list.add(tag);
            }
            sql = sql.substring(0, sql.length() - 3);
            sql = sql + " )";
        }

        if (!keywords.isEmpty()) {
            sql = sql + " AND ( ";
            for (String keyword :
                    keywords) {
                sql = sql + "_content LIKE ? OR ";
                list.add("%" + keyword + "%");
            }
            // Removes four characters here, " OR ", so the clause ends at "LIKE ?".
            sql = sql.substring(0, sql.length() - 4);
            sql = sql + " )";
        }
        //有序查询
        sql = sql+ " ORDER BY _id "+ " DESC ";
        String[] argArray = new String[list.size()];
        list.toArray(argArray);
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024); // 100MB
        } catch (Exception e) {
            e.printStackTrace();
        }
        Cursor query = getInstance().database.rawQuery(sql, argArray);
        List<Long> result = new ArrayList<>();
        while (query.moveToNext()) {
            result.add(query.getLong(0));
        }
        query.close();
        return result;
    }

    /**
     * Receives the result of an asynchronous query; queryLogsAndDeliver calls it on the main
     * thread.
     */
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * The body of a {@link LogQueryTask}: runs the query on the calling (executor) thread and hands
     * the rows to the callback on the main thread, as the callers touch their views.
     */
    static void queryLogsAndDeliver(SqlCondition sqlCondition,
                                List<String> processNames,
                                List<Integer> levels,
                                List<String> types,
                                List<String> tags,
                                List<String> keywords,
                                long startTime,
                                long endTime,
                                long cursorTime,
                                int pageSize,
                                Callback<List<DbLogItem>> callback) {
        final List<DbLogItem> result = queryLogs(sqlCondition, processNames, levels, types, tags, keywords,
                startTime, endTime, cursorTime, pageSize);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    public static void queryLogsAsync(SqlCondition sqlCondition,
                                      List<String> processNames,
                                      List<Integer> levels,
                                      List<String> types,
                                      List<String> tags,
                                      List<String> keywords,
                                      long startTime,
                                      long endTime,
                                      long  cursorTime,
                                      int pageSize,
                                      Callback<List<DbLogItem>> callback) {
        // Runs on the shared executor, so it waits behind any import already queued. Only keywords
        // is copied; the other lists are passed as they are and are read when the task runs.
        executor.submit(new LogQueryTask(sqlCondition,processNames, levels, types, tags, new ArrayList<>(keywords), startTime, endTime, cursorTime,pageSize, callback));
    }

    public static void queryLogsAsync(List<String> processNames,
                                      List<Integer> levels,
                                      List<String> types,
                                      List<String> tags,
                                      List<String> keywords,
                                      long startTime,
                                      long endTime,
                                      long  cursorTime,
                                      int pageSize,
                                      Callback<List<DbLogItem>> callback) {
        queryLogsAsync(null,processNames, levels, types, tags, keywords, startTime, endTime, cursorTime, pageSize,callback);
    }

    /**
     * task is posted twice: once immediately on the main thread, and again after the flush and an
     * import have finished on the executor, so the second run sees the newly imported rows.
     */
    public static void runAfterFlush(final Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                YLog.getXlog().appenderFlush(0,true);
                YLog.requestFlush();
                getInstance().importXlogFiles();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(task);
            }
        });
    }

    /**
     * 删除超过保留天数的日志数据
     */
    public void clearOldData() {
        try {
            // getMaxLogCount is used as a number of days: with 7 the cutoff is now minus
            // 604,800,000 ms, and ids below cutoff*ID_STEP are deleted. The 24L keeps the
            // multiplication in long so it cannot overflow int.
            long expiredTime = System.currentTimeMillis() - DevOps.getConfig().getMaxLogCount() * 24L * 60 * 60 * 1000;
            int count = database.delete(TABLE_NAME, "_id<?", new String[]{String.valueOf(expiredTime * ID_STEP)});
            YLog.info(TAG, "clearOldData", "删除" + DevOps.getConfig().getMaxLogCount() + "天前数据：" + count + "条");
        } catch (Exception e) {
            YLog.error(TAG, "clearOldData", e);
        }
    }
}
