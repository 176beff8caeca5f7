/*
 * Reports one load-duration event per instance. markStart records the start time, and the first
 * call to reportLoadSucceeded or reportLoadFailed sends the event; later reports are ignored.
 */
package com.ys7.saas.hybird.util;

import com.ys7.saas.common.core.dclog.v2.DcMiniProgramEvent;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

public class WebLoadEvent {
    private long startTime = 0;
    private AppDataBean bean;
    private boolean loaded = false;

    public WebLoadEvent(AppDataBean bean) {
        this.bean = bean;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void reportLoadSucceeded() {
        // A null bean disables reporting. markStart should come first, because startTime otherwise
        // stays 0.
        if (loaded || bean == null) {
            return;
        }

        loaded = true;
        // Elapsed milliseconds; for example, a start at 1000 and a finish at 3500 give 2500.
        int duration = (int) (System.currentTimeMillis() - startTime);
        DcMiniProgramEvent.getEvent(bean, true,duration).obtainEventDelayed();
    }

    public void reportLoadFailed(String error) {
        if (loaded || bean == null) {
            return;
        }

        loaded = true;
        int duration = (int) (System.currentTimeMillis() - startTime);
        DcMiniProgramEvent.getEvent(bean, false,duration).obtainEventDelayed();
    }
}
