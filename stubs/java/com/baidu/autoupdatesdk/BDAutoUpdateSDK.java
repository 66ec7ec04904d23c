/*
 * Plain stand-in for the app-store update service: no update is on offer unless a test's own call
 * to BDAutoUpdateSDK.offer puts one there.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

public class BDAutoUpdateSDK {

    private static AppUpdateInfo sUpdate;
    private static AppUpdateInfoForInstall sInstall;

    /** Puts an update, or an already downloaded package, on offer; null takes it back. */
    public static void offer(AppUpdateInfo update, AppUpdateInfoForInstall install) {
        sUpdate = update;
        sInstall = install;
    }

    /** Answers on the main thread with what is on offer. */
    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCheckUpdateCallback(sUpdate, sInstall));
    }

    /** Fetches the update's package into the app's cache, reporting each new percent. */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info, CPUpdateDownloadCallback callback) {
        callback.onStart();
        File apk = new File(context.getCacheDir(), "update.apk");
        try {
            URLConnection connection = new URL(info.getDownloadUrl()).openConnection();
            long fileSize = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[4096];
                long received = 0;
                int percent = -1;
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                    received += n;
                    if (fileSize > 0 && received * 100 / fileSize != percent) {
                        percent = (int) (received * 100 / fileSize);
                        callback.onPercent(percent, received, fileSize);
                    }
                }
            }
        } catch (IOException e) {
            callback.onFail(e, e.getMessage());
            return;
        }
        callback.onDownloadComplete(apk.getPath());
    }

    /** Hands the package to the system installer. */
    public static void cpUpdateInstall(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
