/*
 * Process-wide singleton holding the HTTP collection settings. The enabled flag and the whitelist
 * and blacklist URL lists live only in memory. The pretty-print switch is kept in FilePreference
 * under "http_pretty_printing_enable" and read back on each query, and XHttpInfo.toJson checks it
 * when writing JSON.
 */
package com.ys7.sdk.devops.log.http;

import com.ys7.sdk.devops.log.data.FilePreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HTTP日志收集管理类
 * 用于管理HTTP请求的收集设置，包括黑白名单配置
 */
public class HttpLogManager {

    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static HttpLogManager instance;
    
    /**
     * Both lists are final plain ArrayLists without locking. The setters refill them in place, so
     * views handed out earlier see the new contents.
     */
    private final List<String> whitelistUrls = new ArrayList<>();
    private final List<String> blacklistUrls = new ArrayList<>();

    /**
     * Volatile, so a flag set on one thread is seen by readers on other threads without locking.
     */
    private volatile boolean enabled = false;
    
    private HttpLogManager() {
        // 私有构造函数
    }
    
    /**
     * 获取单例实例
     * @return HttpLogManager实例
     */
    public static synchronized HttpLogManager getInstance() {
        if (instance == null) {
            instance = new HttpLogManager();
        }
        return instance;
    }
    
    /**
     * 开启或关闭HTTP日志收集
     * 
     * @param enabled true开启，false禁用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * 设置URL白名单
     * @param whitelistUrls URL白名单列表
     */
    public void setWhitelistUrls(List<String> whitelistUrls) {
        // Passing null just empties the whitelist.
        this.whitelistUrls.clear();
        if (null != whitelistUrls) {
            this.whitelistUrls.addAll(whitelistUrls);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPrettyPrintingEnabled() {
        // Read from storage on every call and defaults to false until a value has been written.
        return FilePreference.getInstance()
                .getPreferences()
                .getBoolean("http_pretty_printing_enable", false);
    }
    
    /**
     * 设置URL黑名单
     * @param blacklistUrls URL黑名单列表
     */
    public void setBlacklistUrls(List<String> blacklistUrls) {
        // Passing null just empties the blacklist.
        this.blacklistUrls.clear();
        if (null != blacklistUrls) {
            this.blacklistUrls.addAll(blacklistUrls);
        }
    }
    
    /**
     * 添加URL到白名单
     * @param url 要添加的URL
     */
    public void addWhitelistUrl(String url) {
        whitelistUrls.add(url);
    }
    
    /**
     * 添加URL到黑名单
     * @param url 要添加的URL
     */
    public void addBlacklistUrl(String url) {
        blacklistUrls.add(url);
    }

    /**
     * 设置是否开启json自动格式化
     * @param prettyPrintingEnabled 是否开启
     */
    public void setPrettyPrintingEnabled(boolean prettyPrintingEnabled) {
        FilePreference.getInstance()
                .getPreferences()
                .edit()
                .putBoolean("http_pretty_printing_enable",prettyPrintingEnabled)
                .apply();
    }

    /**
     * 获取黑名单URL列表
     * @return 黑名单URL列表
     */
    public List<String> getBlacklistUrls() {
        // A read-only view, not a copy, so it reflects later add and set calls.
        return Collections.unmodifiableList(blacklistUrls);
    }
    
    /**
     * 获取白名单URL列表
     * @return 白名单URL列表
     */
    public List<String> getWhitelistUrls() {
        return Collections.unmodifiableList(whitelistUrls);
    }

}
