package com.ys7.saas.common.core.util;

/**
 * Told the path of a capture once it is saved for an inspection report.
 */
public interface CheckReportPictureSuccessListener {
    void onPictureUrlSuccess(String path);
}
