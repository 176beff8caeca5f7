/*
 * Describes a downloadable dependency jar by file name and source URL, and locates its copy in a
 * "dependency" folder under the app cache directory; the file's existence there counts as
 * downloaded.
 */
package com.ys7.sdk.devops.hot;

import com.ys7.sdk.devops.DevOps;

import java.io.File;

public enum DownloadInfoEnum {

    BCPROV(
            "bcprov-jdk15on-159_impl.jar",
            "https://downloads.example/software/sdkfiles/apptools/159/bcprov-jdk15on-159_impl.zip");

    public String downloadUrl;

    public String fileName;

    DownloadInfoEnum( String fileName, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }

    public boolean isDownloaded() {
        return getDependencyFile().exists();
    }

    public File getDependencyFile() {
        // mkdirs runs on each call so callers can write straight to the returned path; it has no
        // effect if the folder already exists.
        File result = new File(DevOps.getContext().getCacheDir(), "dependency");
        result.mkdirs();
        result = new File(result, fileName);
        return result;
    }

}
