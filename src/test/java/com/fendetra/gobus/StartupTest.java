/*
 * Drives the splash screen under Robolectric through each outcome of the startup update check: no
 * update, an offered update that is downloaded and installed, a failed download, a package already
 * downloaded, and a cancelled offer. Each test sets what the check will report with
 * BDAutoUpdateSDK.offer, launches the splash, answers the update dialog with click(), and checks
 * what starts next. Tests that end without an install expect OverlayActivity_ to start and the
 * splash to finish.
 */
package com.fendetra.gobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.fendetra.gobus.service.LocationService_;
import com.fendetra.gobus.ui.OverlayActivity_;
import com.fendetra.gobus.ui.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @After
    public void noUpdate() {
        // Null for both means no update is offered, and clearing the offer after each test keeps
        // one test's offer out of the next.
        BDAutoUpdateSDK.offer(null, null);
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work the splash posted while starting, so the update check has answered and its
        // dialog or toast is showing before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private void assertGoesToLineSearch(SplashActivity splash) {
        // Advances the main looper's clock by two seconds, so tasks the splash posted with delays
        // up to that length run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OverlayActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private AlertDialog updateDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertInstalls(String apkPath) {
        // The install intent is read from the application rather than the splash, so the test sees
        // it whichever context started it.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apkPath, install.getData().getPath());
    }

    @Test
    public void launchBindsLocationAndOpensLineSearch() {
        // This is read before launch(), so the service start comes from the application's own
        // startup, which Robolectric runs before each test.
        Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService_.class.getName(), bound.getComponent().getClassName());
        SplashActivity splash = launch();
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
        assertGoesToLineSearch(splash);
    }

    @Test
    public void offeredUpdateIsDownloadedWithProgressThenInstalled() throws Exception {
        File source = File.createTempFile("update", ".apk");
        byte[] content = new byte[10000];
        // Only the last byte is set, so reading 7 back at index 9999 shows that the whole file was
        // copied, not just its start.
        content[9999] = 7;
        Files.write(source.toPath(), content);
        BDAutoUpdateSDK.offer(new AppUpdateInfo("修复若干问题", source.toURI().toString()), null);

        SplashActivity splash = launch();
        AlertDialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("修复若干问题"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        ProgressBar progress = splash.findViewById(R.id.progress_down);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // click() only idles the looper, so the download must already be finished here for the bar
        // to stand at 100.
        assertEquals(100, progress.getProgress());
        assertEquals("下载完成", ((TextView) splash.findViewById(R.id.tv_welcome)).getText().toString());
        File apk = new File(splash.getCacheDir(), "update.apk");
        assertEquals(7, Files.readAllBytes(apk.toPath())[9999]);
        assertInstalls(apk.getPath());
    }

    @Test
    public void failedDownloadGoesOnToLineSearch() {
        // file:/none names a file that does not exist, so the download fails, and the toast is
        // checked to name that path.
        BDAutoUpdateSDK.offer(new AppUpdateInfo("新版", "file:/none"), null);
        SplashActivity splash = launch();
        click(updateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("none"));
        assertGoesToLineSearch(splash);
    }

    @Test
    public void downloadedPackageIsOfferedForInstall() {
        // Because install info is given, accepting the offer is expected to install the package at
        // that path, even though the download URL points at nothing.
        BDAutoUpdateSDK.offer(new AppUpdateInfo("新版", "file:/none"), new AppUpdateInfoForInstall("新版", "/sdcard/gobus.apk"));
        launch();
        click(updateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertInstalls("/sdcard/gobus.apk");
    }

    @Test
    public void cancellingTheUpdateGoesOnToLineSearch() {
        BDAutoUpdateSDK.offer(new AppUpdateInfo("新版", "file:/none"), null);
        SplashActivity splash = launch();
        // The negative button declines the offer, and the splash must still move on by itself.
        click(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertGoesToLineSearch(splash);
    }
}
