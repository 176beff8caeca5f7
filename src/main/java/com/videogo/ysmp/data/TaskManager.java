/*
 * Schedules Task objects on the shared YsmpThreadPool with at most THREAD_NUM (three) slots busy,
 * merging duplicates. Waiting tasks sit in a deque and running ones in processingTasks, keyed by
 * id. appendTask adds to the back and insertTask to the front; both fold a request for a task
 * already running, and insertTask also one already queued, into the existing task instead of
 * queuing it again. postRun starts the head task when a slot is free, and notifyTaskComplete frees
 * a slot and starts the next one.
 */
package com.videogo.ysmp.data;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.Task;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;

public class TaskManager {
    private ConcurrentLinkedDeque<Task> taskQueue = new ConcurrentLinkedDeque();
    private ConcurrentHashMap<String, Task> processingTasks = new ConcurrentHashMap();
    private int THREAD_NUM = 3;
    private int idleThreadNum = this.THREAD_NUM;
    private ExecutorService executors = YsmpThreadPool.get();

    /**
     * Returns true when a task with the same id is already running, appending the caller's
     * callback, if any, to that running task's callbacks list.
     */
    private boolean handleTaskInProcess(Task task, Callback callback) {
        Task processingTask = this.processingTasks.get(task.getId());
        if (processingTask != null) {
            if (callback != null) {
                if (processingTask.callbacks == null) {
                    processingTask.callbacks = new ArrayList();
                }

                processingTask.callbacks.add(callback);
            }

            LogUtil.e("执行中Task已存在，合并Task" + task.getId());
            return true;
        } else {
            return false;
        }
    }

    private void postRun() {
        // Starts at most one task per call, and each caller below invokes it once per enqueue or
        // completion.
        if (this.idleThreadNum > 0) {
            Task firstTask = (Task)this.taskQueue.pollFirst();
            if (firstTask != null) {
                --this.idleThreadNum;
                this.processingTasks.put(firstTask.getId(), firstTask);
                firstTask.setTaskManager(this);
                LogUtil.i(TaskManager.class.getName(), "开始执行Task" + firstTask);
                this.executors.submit(firstTask);
                LogUtil.e("开始执行" + firstTask.getId());
            }
        }

    }

    public synchronized void appendTask(Task task) {
        if (!this.handleTaskInProcess(task, null)) {
            Iterator iterator = this.taskQueue.iterator();

            Task it;
            // When an equal task is already queued, the loop exits without adding anything or
            // trying a start.
            do {
                if (!iterator.hasNext()) {
                    this.taskQueue.add(task);
                    this.postRun();
                    return;
                }

                it = (Task)iterator.next();
            } while(!it.equals(task));

        }
    }

    public synchronized void insertTask(Task task, Callback callback) {
        LogUtil.e("插入Task" + task.getId());
        if (!this.handleTaskInProcess(task, callback)) {
            Task taskInQueue = null;
            Iterator iterator = this.taskQueue.iterator();

            while(iterator.hasNext()) {
                Task it = (Task)iterator.next();
                if (it.equals(task)) {
                    taskInQueue = it;
                    if (callback != null) {
                        if (it.callbacks == null) {
                            it.callbacks = Collections.synchronizedList(new ArrayList());
                        }

                        it.callbacks.add(callback);
                    }

                    LogUtil.e("队列中Task已存在，合并Task" + task.getId());
                    break;
                }
            }

            // Whether new or already queued, the task ends up at the head, so it is the next to
            // start.
            if (taskInQueue == null) {
                this.taskQueue.addFirst(task);
            } else {
                this.taskQueue.remove(taskInQueue);
                this.taskQueue.addFirst(taskInQueue);
            }

            this.postRun();
        }
    }

    public synchronized void notifyTaskComplete(Task task) {
        LogUtil.i(TaskManager.class.getName(), "结束执行Task" + task);
        this.processingTasks.remove(task.getId());
        // Freeing the slot before postRun lets the next queued task start; without it, the queue
        // would stall once every slot is counted as busy.
        ++this.idleThreadNum;
        this.postRun();
    }
}
