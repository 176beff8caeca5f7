/*
 * Lens settings held as three ints: a mode, a luminance and a duration, each public and also
 * behind accessors.
 */
package com.ys7.saas.common.http.response;

public class NightVisionValueInfo {
    /**
     * 镜头模式
     * 0：彩色全时
     * 1：常规模式
     * 2：动态黑白
     * 3：全时黑白
     * 4：智能模式
     */
    public int graphicType;
    /**
     * 亮度
     */
    public int luminance;
    /**
     * 时间
     */
    public int duration;

    /**
     * None of the accessors check ranges, and this class sets no units for duration or luminance.
     */
    public int getDuration() {
        return duration;
    }

    public int getGraphicType() {
        return graphicType;
    }

    public int getLuminance() {
        return luminance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores any int; only 0 to 4 match the modes listed on the field.
     */
    public void setGraphicType(int graphicType) {
        this.graphicType = graphicType;
    }

    public void setLuminance(int luminance) {
        this.luminance = luminance;
    }
}
