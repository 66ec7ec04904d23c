/*
 * Plain stand-in for the app-store update service: no update is on offer unless a test's own call
 * to BDAutoUpdateSDK.offer puts one there.
 */
package com.baidu.autoupdatesdk;

/** An update on offer: its change log and where its package is fetched from. */
public class AppUpdateInfo {

    private final String appChangeLog;
    private final String downloadUrl;

    public AppUpdateInfo(String appChangeLog, String downloadUrl) {
        this.appChangeLog = appChangeLog;
        this.downloadUrl = downloadUrl;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
