/*
 * Holds an app ID, feedback text and a record type. The two numeric fields read 0 until set.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class FeedbackRequest extends BaseRequest {
    private long appId;
    private String feedBack;
    private int recordType;


    public long getAppId() {
        return appId;
    }

    public int getRecordType() {
        return recordType;
    }

    /**
     * Reads the feedBack field. The matching setter is setFeedback.
     */
    public String getfeedBack() {
        return feedBack;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setFeedback(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
