/*
 * Startup screen that asks the update SDK whether a newer build exists before moving on to the
 * main screen. initViews inflates the layout and starts the check, and SelfUiUpdateCallback then
 * either offers to install a package already on disk, offers to download one, or reports the app
 * is current. A download reports its progress through UpdateDownloadCallback into the welcome text
 * and the progress bar. Each path where the user declines, the download fails or no update exists
 * posts GO_HOME to mHandler with a two-second delay. The handler then opens the next screen with a
 * fade and finishes this one.
 */
package com.fendetra.gobus.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.fendetra.gobus.R;
import com.fendetra.gobus.model.VersionBean;

/**
 * 应用启动界面
 */
public class SplashActivity extends BaseActivity {
    /**
     * Message codes that mHandler switches on; each leads to a different next screen.
     */
    private static final int GO_HOME = 100;
    private static final int GO_LOGIN = 200;

    TextView tv_welcome;
    ProgressBar progress_down;
    VersionBean verBean;

    /**
     * Created on the thread that builds the activity, so delayed navigation messages are handled
     * on the UI thread. Each branch calls finish() after starting the next activity, which removes
     * the splash from the back stack so Back does not return to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    Intent toIntent = new Intent(SplashActivity.this, OverlayActivity_.class);
                    startActivity(toIntent);
                    // Called right after startActivity so the switch uses a cross-fade instead of
                    // the default transition.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                    break;
                case GO_LOGIN:
                    Intent toLoginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(toLoginIntent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_splash);
        tv_welcome = (TextView) findViewById(R.id.tv_welcome);
        progress_down = (ProgressBar) findViewById(R.id.progress_down);
        // Starting the check here means the views already exist when the update callbacks write to
        // tv_welcome and progress_down.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The result goes to SelfUiUpdateCallback, which alone decides whether and when navigation
        // is scheduled.
        BDAutoUpdateSDK.cpUpdateCheck(mContext, new SelfUiUpdateCallback());
    }

    /**
     * Used only after the user accepts the download dialog; it drives the visible progress bar and
     * hands the finished package to the installer.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {
        @Override
        public void onDownloadComplete(String apkPath) {
            tv_welcome.setText("下载完成");
            // No GO_HOME is posted on success, so the splash stays up while the installer takes
            // over.
            BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), apkPath);
        }

        @Override
        public void onStart() {
            Log.i(mTag, "onStart");
            progress_down.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // percent drives both the label and the bar; for example, 45 shows 已下载45% and sets
            // progress 45 against the bar's default maximum of 100.
            tv_welcome.setText("已下载" + percent + "%");
            progress_down.setProgress(percent);
        }

        @Override
        public void onFail(Throwable error, String content) {
            Log.e(mTag, "onFail");
            showToast(content);
            // A failed download still lets the user into the app after two seconds instead of
            // leaving them on the splash.
            mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
        }

        @Override
        public void onStop() {
            Log.i(mTag, "onStop");
        }

    }

    /**
     * Picks one of three cases: a downloaded package is ready, an update is available but not yet
     * downloaded, or neither.
     */
    private class SelfUiUpdateCallback implements CPCheckUpdateCallback {
        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info, final AppUpdateInfoForInstall infoForInstall) {
            // A non-empty install path is checked before info, so a package already on disk is
            // installed without downloading it again.
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                // 有已经下载好的安装包，可以直接进行安装
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle("发现新版本")
                        .setMessage("更新内容：\n" + infoForInstall.getAppChangeLog())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), infoForInstall.getInstallPath());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
                            }
                        })
                        .create();
                // The dialog cannot be cancelled, so the user must press a button; only 取消
                // schedules navigation, and 更新 leaves the next step to the installer.
                dialog.show();
            } else if (info != null) {
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle("发现新版本")
                        .setMessage("更新内容：\n" + info.getAppChangeLog())
                        .setPositiveButton("下载更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts the download with a fresh UpdateDownloadCallback that
                                // reports progress on this screen.
                                BDAutoUpdateSDK.cpUpdateDownload(mContext, info, new UpdateDownloadCallback());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
                            }
                        })
                        .create();
                dialog.show();
            } else {
                // Neither a ready package nor update info came back, so the app is treated as up
                // to date.
                showToast("已是最新版本！");
                mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
            }
        }
    }
}
