package com.ys7.saas.common.core.event;

/**
 * Carries a reload tag string, stored by the constructor in mReloadTag.
 */
public class ReloadH5TagEvent {

    public String mReloadTag;

    public ReloadH5TagEvent(String tag){
        this.mReloadTag = tag;
    }
}
