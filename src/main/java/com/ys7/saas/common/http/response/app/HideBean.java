/*
 * Holds an int hideMobile flag and a nested HideOrgBean, each read and replaced through a getter
 * and setter pair.
 */
package com.ys7.saas.common.http.response.app;

public class HideBean {

    /**
     * hideMobile : 0
     * hideOrgBean : {"hiddenOrg":0,"monitorInviteConfig":1,"supportMonitorInvite":1}
     */

    private int hideMobile;
    private HideOrgBean hideOrgBean;

    public int getHideMobile() {
        return hideMobile;
    }

    /**
     * Returns the stored reference itself, which is null until a value is set.
     */
    public HideOrgBean getHideOrgBean() {
        return hideOrgBean;
    }

    public void setHideMobile(int hideMobile) {
        this.hideMobile = hideMobile;
    }

    public void setHideOrgBean(HideOrgBean hideOrgBean) {
        this.hideOrgBean = hideOrgBean;
    }
}
