/*
 * Plain data holder for one system permission entry: a name, an allowed flag, and a title and a
 * description in base, EN and AR variants, with a getter and setter for each and a toString that
 * lists every field. @Keep stops code shrinking from removing or renaming the class and its
 * members, so reflection-based mappers can still match the field names.
 */
package com.ys7.saas.mine.model;

import androidx.annotation.Keep;

@Keep
public class SystemPermissionModel {
    public String desc;
    /**
     * Because the field is named isAllow, its accessors are isAllow() and setAllow(); a bean-style
     * mapper sees a property named allow, while a field-based one sees isAllow.
     */
    public boolean isAllow;
    public String name;
    public String title;
    public String titleEN;
    public String descEN;
    public String titleAR;
    public String descAR;

    public String getDesc() {
        return desc;
    }

    public String getDescAR() {
        return descAR;
    }

    public String getDescEN() {
        return descEN;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAR() {
        return titleAR;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescAR(String descAR) {
        this.descAR = descAR;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAR(String titleAR) {
        this.titleAR = titleAR;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    @Override
    public String toString() {
        return "SystemPermissionModel{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", isAllow=" + isAllow +
                ", title='" + title + '\'' +
                ", titleEN='" + titleEN + '\'' +
                ", descEN='" + descEN + '\'' +
                ", titleAR='" + titleAR + '\'' +
                ", descAR='" + descAR + '\'' +
                '}';
    }
}
