/*
 * Intelligence scene entry with background image, type and enable flag. The fields are public and
 * also exposed through plain getters and setters. The setters store values unchecked, so range
 * rules must be kept by callers.
 */
package com.ys7.saas.common.http.response.workbench;

public class IntelligenceBean {

    public int backImgId;
    public String backImgUrl;
    public long id;
    public int ifType;
    public int isEnable;
    public String sceneName;
    /**
     * Returns the raw backImgId field as stored; there is no lookup or fallback.
     */
    public int getBackImgId() {
        return backImgId;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public long getId() {
        return id;
    }

    public int getIfType() {
        return ifType;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getSceneName() {
        return sceneName;
    }

    /**
     * Overwrites backImgId without touching backImgUrl, so the two image fields can disagree.
     */
    public void setBackImgId(int backImgId) {
        this.backImgId = backImgId;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIfType(int ifType) {
        this.ifType = ifType;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }



}
