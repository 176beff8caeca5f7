/*
 * Three bean classes with only getters and setters. RnPackageModel pairs rn_name with a config
 * string, RnConfig groups version strings, two flags and two Entry values, and Entry wraps one
 * string. None of them implements Parcelable. @Keep stops the code shrinker from removing or
 * renaming them.
 */
package com.ys7.saas.iot_program.models;

import androidx.annotation.Keep;

@Keep
public class RnPackageModel {
  private String rn_name;
  /**
   * Held as raw text, and this class never parses it.
   */
  private String config;

  public String getConfig() {
    return config;
  }

  public String getRn_name() {
    return rn_name;
  }

  public void setConfig(String config) {
    this.config = config;
  }

  public void setRn_name(String rn_name) {
    this.rn_name = rn_name;
  }
  /**
   * A separate static class. RnPackageModel itself has no field of this type.
   */
  public static class RnConfig {
    private String biz;
    private String aVer;
    private String iVer;
    private boolean eibCard;
    private String sdkVer;
    /**
     * The setter for this field is named setMiniProgram, while the getter keeps the field's own
     * name.
     */
    private boolean isMiniProgram;
    private Entry settings;
    private Entry detail;
    public String getBiz() {
      return biz;
    }

    public Entry getDetail() {
      return detail;
    }

    public String getSdkVer() {
      return sdkVer;
    }

    public Entry getSettings() {
      return settings;
    }

    public String getaVer() {
      return aVer;
    }

    public String getiVer() {
      return iVer;
    }

    public boolean isEibCard() {
      return eibCard;
    }

    public boolean isMiniProgram() {
      return isMiniProgram;
    }

    public void setBiz(String biz) {
      this.biz = biz;
    }

    public void setDetail(Entry detail) {
      this.detail = detail;
    }

    public void setEibCard(boolean eibCard) {
      this.eibCard = eibCard;
    }

    public void setMiniProgram(boolean miniProgram) {
      isMiniProgram = miniProgram;
    }

    public void setSdkVer(String sdkVer) {
      this.sdkVer = sdkVer;
    }

    public void setSettings(Entry settings) {
      this.settings = settings;
    }

    public void setaVer(String aVer) {
      this.aVer = aVer;
    }

    public void setiVer(String iVer) {
      this.iVer = iVer;
    }
  }

  /**
   * Used for both the settings and detail values of RnConfig.
   */
  public static class Entry {
    private String entry;

    public String getEntry() {
      return entry;
    }

    public void setEntry(String entry) {
      this.entry = entry;
    }
  }
}
