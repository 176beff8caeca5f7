/*
 * Holds the settings that decide which event systems are kept, how often each may report, how
 * often stored rows are uploaded and which database prefix is used. Builder collects the values
 * and build() clamps the timer and count to minimums. LogCore then calls reportable and
 * getReportInterval per system name.
 */
package com.ys7.saas.common.core.dclog;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LogOptions {

    /**
     * These floors are applied in the constructor: a smaller submitCount becomes 500 and a smaller
     * timerInterval becomes 60000 ms, so timerInterval(30000) yields 60000.
     */
    private static final int MIN_SUBMIT_COUNT = 500;
    private static final long MIN_TIMER_INTERVAL = 60000L;

    long timerInterval;
    int submitCount;
    Set<String> blacklist;
    int clientType;
    boolean isHC;
    Map<String, Integer> detailConfig;
    Map<String, Long> reportInterval;
    String dbNamePrefix;
    String location;
    long launchTime;

    /**
     * A system with no entry, or no map at all, gets 1.
     */
    private int getDetailConfig(String systemName) {
        if (detailConfig == null) {
            return 1;
        }
        Integer config = detailConfig.get(systemName);
        if (config == null) {
            return 1;
        }
        return config;
    }

    private boolean isBlacklist(String systemName) {
        return blacklist != null && blacklist.contains(systemName);
    }

    /**
     * Returning 0 means no throttling, since checkReportTime limits only positive intervals.
     */
    long getReportInterval(String systemName) {
        if (reportInterval == null) {
            return 0;
        }
        Long interval = reportInterval.get(systemName);
        if (interval == null) {
            return 0;
        }
        return interval;
    }

    /**
     * A system is reportable when it is not blacklisted and its detail config is not 0. With
     * config {"a": 0}, "a" is rejected while an unlisted "b" passes.
     */
    boolean reportable(String systemName) {
        return !isBlacklist(systemName) && getDetailConfig(systemName) != 0;
    }

    private LogOptions(Builder builder) {
        this.timerInterval = builder.timerInterval < MIN_TIMER_INTERVAL ? MIN_TIMER_INTERVAL :
                builder.timerInterval;
        this.submitCount = builder.submitCount < MIN_SUBMIT_COUNT ? MIN_SUBMIT_COUNT : builder
                .submitCount;
        this.blacklist = builder.blacklist;
        this.clientType = builder.clientType;
        this.isHC = builder.isHC;
        this.detailConfig = builder.detailConfig;
        this.reportInterval = builder.reportInterval;
        this.dbNamePrefix = builder.dbNamePrefix;
        this.location = builder.location;
        this.launchTime = builder.launchTime;
    }

    public static final class Builder {
        long timerInterval;
        int submitCount;
        Set<String> blacklist = new HashSet<>();
        /**
         * Stays -1 until clientType is called.
         */
        int clientType = -1;
        boolean isHC;
        /**
         * Stays null unless detailConfig is called, which getDetailConfig treats as every system
         * set to 1.
         */
        Map<String, Integer> detailConfig;
        Map<String, Long> reportInterval = new HashMap<>();
        String dbNamePrefix;
        String location;
        long launchTime;

        public Builder blacklist(String systemName) {
            this.blacklist.add(systemName);
            return this;
        }

        public LogOptions build() {
            return new LogOptions(this);
        }

        public Builder clientType(int clientType, boolean isHC) {
            this.clientType = clientType;
            this.isHC = isHC;
            return this;
        }

        public Builder dbNamePrefix(String prefix) {
            this.dbNamePrefix = prefix;
            return this;
        }

        public Builder detailConfig(@NonNull Map<String, Integer> config) {
            this.detailConfig = config;
            return this;
        }

        public Builder launchTime(long launchTime) {
            this.launchTime = launchTime;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder reportInterval(String systemName, long interval) {
            this.reportInterval.put(systemName, interval);
            return this;
        }

        public Builder submitCount(int count) {
            this.submitCount = count;
            return this;
        }

        public Builder timerInterval(long interval) {
            this.timerInterval = interval;
            return this;
        }

        /**
         * The array itself must not be null, since the loop iterates it directly.
         */
        public Builder blacklist(String[] names) {
            for (String name : names) {
                blacklist.add(name);
            }
            return this;
        }

        /**
         * Package-private, so Builder instances can be created only by code in this package.
         */
        Builder() {
        }

        /**
         * The blacklist set and interval map are shared by reference, so adding to this builder
         * also changes the options it came from.
         */
        Builder(LogOptions options) {
            this.timerInterval = options.timerInterval;
            this.submitCount = options.submitCount;
            this.blacklist = options.blacklist;
            this.clientType = options.clientType;
            this.isHC = options.isHC;
            this.detailConfig = options.detailConfig;
            this.reportInterval = options.reportInterval;
        }
    }
}
