/*
 * Drives the login and registration screens end to end under Robolectric against a local
 * AccountServer on port 18089. Each test gets a new server instance, started before it and stopped
 * after it. The helpers build a screen, type into its fields, click its button and wait for the
 * outcome, which is then read from the latest toast, from whether the screen is finishing and from
 * the next activity it started.
 */
package com.fendetra.gobus;

import static com.fendetra.gobus.TestSupport.await;
import static com.fendetra.gobus.TestSupport.idle;
import static com.fendetra.gobus.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fendetra.gobus.ui.LoginActivity_;
import com.fendetra.gobus.ui.OverlayActivity_;
import com.fendetra.gobus.ui.RegisterActivity;

import accountserver.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer(18089);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the button and waits for a toast or for the screen to close. */
    private static void submit(Activity screen, int button) throws InterruptedException {
        // Cleared first so a toast left by an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        idle();
        await(() -> ShadowToast.getLatestToast() != null || screen.isFinishing());
    }

    private static RegisterActivity register(String name, String password, String again) throws InterruptedException {
        // setup runs the create, start and resume steps, so initViews has already built the form.
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(screen, R.id.et_username, name);
        fill(screen, R.id.et_password, password);
        fill(screen, R.id.et_password_2, again);
        // Age is always filled; email stays blank and this helper clicks no sex button.
        fill(screen, R.id.et_age, "30");
        submit(screen, R.id.btn_register);
        return screen;
    }

    private static LoginActivity_ login(String name, String password) throws InterruptedException {
        LoginActivity_ screen = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        fill(screen, R.id.et_username, name);
        fill(screen, R.id.et_password, password);
        submit(screen, R.id.btn_login);
        return screen;
    }

    @Test
    public void registerKeepsANewAccountAndClosesTheLoginScreen() throws Exception {
        // The login screen stays open through the test so it can later be seen closing.
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        nextStarted(login, RegisterActivity.class);

        // Mismatched passwords stop before any request: the screen stays open and the mismatch
        // toast shows.
        assertFalse(register("li", "pw1", "pw2").isFinishing());
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());

        RegisterActivity screen = register("li", "pw1", "pw1");
        assertTrue(screen.isFinishing());
        nextStarted(screen, OverlayActivity_.class);
        // Lets the register screen's success broadcast reach the login screen, which then finishes
        // itself.
        idle();
        assertTrue(login.isFinishing());

        // Same name again: the server refuses, its msg becomes the toast and the screen stays
        // open.
        assertFalse(register("li", "other", "other").isFinishing());
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOpensTheLineSearchOnlyForTheRightPasswordAndKeepsOnlyTheName() throws Exception {
        // Registered first so the account exists for both login attempts.
        register("wang", "secret", "secret");
        assertFalse(login("wang", "wrong").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        LoginActivity_ screen = login("wang", "secret");
        assertTrue(screen.isFinishing());
        nextStarted(screen, OverlayActivity_.class);

        // A fresh login screen shows the last name filled in but an empty password.
        LoginActivity_ again = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        assertEquals("wang", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
        // No stored preference value equals the typed password.
        assertFalse(again.getSharedPreferences("PreferenceUtil", 0).getAll().containsValue("secret"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndReportsAServerThatIsDown() throws Exception {
        // Empty fields are refused before any request, checked name first.
        login("", "secret");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        login("wang", "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request fails, so the screen stays open with the generic
        // error toast.
        server.stop();
        assertFalse(login("wang", "secret").isFinishing());
        assertEquals("服务器请求错误", ShadowToast.getTextOfLatestToast());
        // Restarted so the @After step has a running server to stop.
        server = new AccountServer(18089);
        server.start();
    }
}
