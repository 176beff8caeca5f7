package com.videogo.ysmp.data.http.config;

import com.videogo.ysmp.data.TaskManager;
import com.videogo.ysmp.data.http.Callback;

import java.util.List;

/**
 * One unit of work of a TaskManager, known by its id: tasks with equal ids are the same work. Run
 * on the manager's pool, it does its work and then tells the manager that it is done.
 */
public abstract class Task implements Runnable {
    /**
     * Everyone waiting for the result; tasks merged with this one add theirs.
     */
    public List<Callback> callbacks;
    private TaskManager taskManager;

    public abstract String getId();

    abstract void handleTask();

    public void setTaskManager(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public void run() {
        try {
            handleTask();
        } finally {
            if (taskManager != null) {
                taskManager.notifyTaskComplete(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Task && getId().equals(((Task) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getId() + ")";
    }
}
