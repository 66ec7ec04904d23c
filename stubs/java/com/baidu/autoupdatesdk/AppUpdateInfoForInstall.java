/*
 * Plain stand-in for the app-store update service: no update is on offer unless a test's own call
 * to BDAutoUpdateSDK.offer puts one there.
 */
package com.baidu.autoupdatesdk;

/** An update whose package is already downloaded. */
public class AppUpdateInfoForInstall {

    private final String appChangeLog;
    private final String installPath;

    public AppUpdateInfoForInstall(String appChangeLog, String installPath) {
        this.appChangeLog = appChangeLog;
        this.installPath = installPath;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }

    public String getInstallPath() {
        return installPath;
    }
}
