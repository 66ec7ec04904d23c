/*
 * Plain stand-in for the app-store update service: no update is on offer unless a test's own call
 * to BDAutoUpdateSDK.offer puts one there.
 */
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
    void onDownloadComplete(String apkPath);

    void onStart();

    void onPercent(int percent, long rcvLen, long fileSize);

    void onFail(Throwable error, String content);

    void onStop();
}
