/*
 * Plain mutable record for one bundle's update entry: its identity and version, a full download
 * with its hash and expiry, several int flags, and an optional incremental download described by a
 * base version, its own hash and its own URL. It holds no logic, and nothing checks that the
 * fields agree with each other.
 */
package com.videogo.ezhybridnativesdk.nativemodules.update;

public class BidInfo{
    /**
     * Fields are package-private, so code in the update package can read or write them without the
     * setters; changing a getter or setter does not cover those direct accesses.
     */
    String bid;
    String version;
    int isforce;
    String downloadUrl;
    String fileHash;
    /**
     * Stored as a long and returned unchanged; no unit or time base is applied here.
     */
    long expireTime;
    int svn;
    int reloadMode;
    int flag;
    /**
     * Kept as an int rather than a boolean; this class gives its values no meaning, so they are
     * whatever the data's source put there.
     */
    int hasIncrement;
    String incrementBaseVersion;
    String incrementFileHash;
    String incrementDownloadUrl;

    public String getBid() {
        return bid;
    }

    public String getVersion() {
        return version;
    }

    public int getIsforce() {
        return isforce;
    }

    public int getReloadMode() {
        return reloadMode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getFileHash() {
        return fileHash;
    }

    public int getSvn() {
        return svn;
    }

    public int getFlag() {
        return flag;
    }

    public int getHasIncrement() {
        return hasIncrement;
    }

    public String getIncrementBaseVersion() {
        return incrementBaseVersion;
    }

    public String getIncrementFileHash() {
        return incrementFileHash;
    }

    public String getIncrementDownloadUrl() {
        return incrementDownloadUrl;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public void setReloadMode(int reloadMode) {
        this.reloadMode = reloadMode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setSvn(int svn) {
        this.svn = svn;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasIncrement(int hasIncrement) {
        this.hasIncrement = hasIncrement;
    }

    public void setIncrementBaseVersion(String incrementBaseVersion) {
        this.incrementBaseVersion = incrementBaseVersion;
    }

    public void setIncrementFileHash(String incrementFileHash) {
        this.incrementFileHash = incrementFileHash;
    }

    public void setIncrementDownloadUrl(String incrementDownloadUrl) {
        this.incrementDownloadUrl = incrementDownloadUrl;
    }
}
