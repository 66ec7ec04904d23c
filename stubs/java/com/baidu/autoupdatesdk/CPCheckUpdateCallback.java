/*
 * Plain stand-in for the app-store update service: no update is on offer unless a test's own call
 * to BDAutoUpdateSDK.offer puts one there.
 */
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
