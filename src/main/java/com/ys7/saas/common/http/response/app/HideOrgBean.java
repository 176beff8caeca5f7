/*
 * Three private int settings, hiddenOrg, monitorInviteConfig and supportMonitorInvite, each with a
 * plain getter and setter and no validation. Any int is stored as given, not only the 0 or 1 shown
 * in the sample, and each setting is 0 until it is set.
 */
package com.ys7.saas.common.http.response.app;

public class HideOrgBean {

    /**
     * hiddenOrg : 0
     * monitorInviteConfig : 1
     * supportMonitorInvite : 1
     */

    private int hiddenOrg;
    private int monitorInviteConfig;
    private int supportMonitorInvite;

    public int getHiddenOrg() {
        return hiddenOrg;
    }

    public int getMonitorInviteConfig() {
        return monitorInviteConfig;
    }

    public int getSupportMonitorInvite() {
        return supportMonitorInvite;
    }

    public void setHiddenOrg(int hiddenOrg) {
        this.hiddenOrg = hiddenOrg;
    }

    public void setMonitorInviteConfig(int monitorInviteConfig) {
        this.monitorInviteConfig = monitorInviteConfig;
    }

    public void setSupportMonitorInvite(int supportMonitorInvite) {
        this.supportMonitorInvite = supportMonitorInvite;
    }
}
