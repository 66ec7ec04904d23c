package com.fendetra.gobus;

import static com.fendetra.gobus.LineSearchTest.lineScreen;
import static com.fendetra.gobus.TestSupport.clickRow;
import static com.fendetra.gobus.TestSupport.idle;
import static com.fendetra.gobus.TestSupport.locate;
import static com.fendetra.gobus.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.service.LocationService_;
import com.fendetra.gobus.ui.HomeActivity_;
import com.fendetra.gobus.ui.OverlayActivity_;
import com.fendetra.gobus.ui.SettingsActivity;
import com.fendetra.gobus.ui.StationsSelectActivity_;
import com.fendetra.gobus.util.PreferenceUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Booleans go in as booleans and anything else as a string, so a distance such as "500" is
     * stored as text, the way a ListPreference stores it.
     */
    private static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously, so the value is there for the next read.
        editor.commit();
    }

    private static boolean vibrating() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).isVibrating();
    }

    private static String alarmTitle(HomeActivity_ home) {
        return shadowOf(home).getOptionsMenu().findItem(R.id.menu_alarm).getTitle().toString();
    }

    /** Sets the alarm on the station at this index through the menu and the station pick. */
    private static void setAlarm(HomeActivity_ home, int station) {
        // While no alarm is set, the alarm item opens the station pick.
        shadowOf(home).clickMenuItem(R.id.menu_alarm);
        Intent pick = nextStarted(home, StationsSelectActivity_.class);
        // Built from the exact intent the line screen started, so the pick receives its extras.
        StationsSelectActivity_ select = Robolectric.buildActivity(StationsSelectActivity_.class, pick).setup().get();
        assertEquals("您将在哪站下车？", select.getTitle().toString());
        clickRow((ListView) select.findViewById(R.id.list_stations), station);
        assertTrue(select.isFinishing());
        // Hands the pick's result code and intent back to the line screen as if the pick had
        // returned normally.
        shadowOf(home).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void locationServiceBroadcastsEachFixWithItsCity() {
        // Created first so the overlay is already registered when the broadcast goes out.
        OverlayActivity_ overlay = Robolectric.buildActivity(OverlayActivity_.class).setup().get();
        ServiceController<LocationService_> service = Robolectric.buildService(LocationService_.class).create();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        Bundle extras = new Bundle();
        extras.putString("city", "上海市");
        extras.putString("citycode", "021");
        // City and city code ride in the fix's extras under "city" and "citycode".
        fix.setExtras(extras);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).simulateLocation(fix);
        idle();

        assertEquals("上海市", ((TextView) overlay.findViewById(R.id.tv_current_city)).getText().toString());
        // The service also keeps the fix in the static PreferenceUtil.CUR_LOCATION.
        assertEquals("021", PreferenceUtil.CUR_LOCATION.getCityCode());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the one for this fix; its LocationBean keeps the longitude to
        // within 1e-9.
        LocationBean bean = (LocationBean) sent.get(sent.size() - 1).getSerializableExtra(PreferenceUtil.LOCATION_KEY);
        assertEquals(121.4737, bean.getLongitude(), 1e-9);

        // After destroy the client is stopped, so a further fix must add no broadcast.
        service.destroy();
        shadowOf(manager).simulateLocation(fix);
        idle();
        assertEquals(sent.size(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void eachFixMarksTheStationAheadAndScrollsUnlessTurnedOff() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        LinearLayout stops = home.findViewById(R.id.line_stop_container);
        // nearest is 天安门西 (5); 天安门东 (6) is nearer than 西单路口东 (4), so the figure leans to 6
        locate(39.9075, 116.3912, "北京市", "010");
        for (int i = 0; i < stops.getChildCount(); i++) {
            assertEquals(i == 6 ? View.VISIBLE : View.GONE, stops.getChildAt(i).findViewById(R.id.img_walk).getVisibility());
        }
        // The fix scrolls the stop strip; any positive offset counts.
        int scrolled = home.findViewById(R.id.hscroll).getScrollX();
        assertTrue(scrolled > 0);

        // With position following turned off, the marker still moves but the scroll stays where it
        // was.
        setting("preferences_position", false);
        locate(39.9072, 116.3098, "北京市", "010");
        // This fix is near stop 1, so the figure moves there.
        assertEquals(View.VISIBLE, stops.getChildAt(1).findViewById(R.id.img_walk).getVisibility());
        assertEquals(scrolled, home.findViewById(R.id.hscroll).getScrollX());
    }

    @Test
    public void alarmVibratesAndAsksToCloseOnceWithinTheSetDistance() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        // Index 7 is the last stop; once it is set the menu title switches to the cancel text.
        setAlarm(home, 7);
        assertEquals("取消提醒", alarmTitle(home));

        locate(39.9078, 116.4013, "北京市", "010"); // 天安门东, about 870 m short
        // 870 m is outside the default alarm distance of 100 m, so nothing happens.
        assertFalse(vibrating());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());

        locate(39.9080, 116.4110, "北京市", "010"); // about 40 m short
        // 40 m is inside 100 m: the phone vibrates and the arrival dialog opens.
        assertTrue(vibrating());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("到站了额", shadowOf(alert).getTitle().toString());
        // Confirming the dialog stops the vibration and clears the alarm, which restores the menu
        // title.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(vibrating());
        assertEquals("到站提醒", alarmTitle(home));
    }

    @Test
    public void menuCancelsTheAlarm() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        setAlarm(home, 7);
        // A second click while the alarm is set cancels it instead of opening the pick.
        shadowOf(home).clickMenuItem(R.id.menu_alarm);
        assertEquals("到站提醒", alarmTitle(home));
        // This fix is near the last stop, yet with the alarm cancelled there is neither vibration
        // nor dialog.
        locate(39.9080, 116.4115, "北京市", "010");
        assertFalse(vibrating());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void settingsScreenShowsTheThreeSettingsAndTheirDefaults() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        shadowOf(home).clickMenuItem(R.id.menu_setting);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                nextStarted(home, SettingsActivity.class)).setup().get();
        ListPreference distance = (ListPreference) settings.findPreference("preferences_distance");
        // Entries are the labels the user sees; index 2 reads 200米.
        assertEquals("200米", distance.getEntries()[2].toString());
        // The fallbacks passed here, 0 and false, differ from the expected values, so these pass
        // only when stored defaults exist: distance 100, vibrate and position on.
        assertEquals(100, PreferenceUtil.getInt("preferences_distance", 0));
        assertTrue(PreferenceUtil.getBool("preferences_vibrate", false));
        assertTrue(PreferenceUtil.getBool("preferences_position", false));
    }

    @Test
    public void changedSettingsWidenTheAlarmAndSilenceIt() {
        // Written before the line screen is built and the alarm set.
        setting("preferences_distance", "500");
        setting("preferences_vibrate", false);
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        setAlarm(home, 7);
        locate(39.9080, 116.4080, "北京市", "010"); // about 300 m short
        // 300 m is inside the widened 500 m distance, so the dialog shows, but with vibration
        // turned off the phone stays still.
        assertFalse(vibrating());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
