/*
 * Sends log entries to registered callbacks. dispatch builds a DbLogItem from its arguments, and
 * dispatchItem passes it to each callback in registration order. Registration and the list
 * snapshot are synchronized on the single instance.
 */
package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;

import java.util.ArrayList;

public class LogDispatcher {
    private static LogDispatcher instance;

    private LogDispatcher(){}

    /**
     * Created on the first call; the inner check stops two threads that both passed the outer
     * check from creating two instances.
     */
    public static LogDispatcher getInstance(){
        if (instance==null){
            synchronized (LogDispatcher.class) {
                if (instance == null) {
                    instance = new LogDispatcher();
                }
            }
        }
        return instance;
    }
    private ArrayList<LogDataManager.Callback<DbLogItem>> callbacks;


    public synchronized void removeCallback(LogDataManager.Callback callback){
        if (callbacks!=null){
            callbacks.remove(callback);
        }
    }

    public synchronized void addCallback(LogDataManager.Callback<DbLogItem> callback){
        if (callbacks==null){
            callbacks=new ArrayList<>(1);
        }
        // A duplicate registration is ignored, so each callback runs at most once per item.
        if (!callbacks.contains(callback)){
            callbacks.add(callback);
        }
    }

    public void dispatchItem(DbLogItem logItem){
        ArrayList<LogDataManager.Callback<DbLogItem>> snapshot;
        synchronized (this) {
            if (callbacks==null||callbacks.isEmpty()){
                return;
            }
            // Callbacks run on a copy outside the lock. A callback may therefore add or remove
            // callbacks while it runs, and those changes apply from the next dispatch.
            snapshot=new ArrayList<>(callbacks);
        }
        for (LogDataManager.Callback<DbLogItem> callback:snapshot){
            callback.onResult(logItem);
        }
    }

    public void dispatch(int logLevel,String type,String tag,long timestamp,String msg){
        DbLogItem logItem=new DbLogItem();
        logItem.level=logLevel;
        logItem.type=type;
        logItem.timestamp=timestamp;
        logItem.tag=tag;
        logItem.content=msg;
        dispatchItem(logItem);
    }
}
