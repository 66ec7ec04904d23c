package com.fendetra.gobus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the screen tests share. */
class TestSupport {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for answers that come from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /** Sends a location broadcast, as LocationService does. */
    static void locate(double latitude, double longitude, String city, String cityCode) {
        Intent intent = new Intent(PreferenceUtil.ACTION_LOCATION_SUCCESS);
        intent.putExtra(PreferenceUtil.LOCATION_KEY, new LocationBean(latitude, longitude, city, cityCode));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    /** The stations of the one line with this name in Beijing, from the line search. */
    static ArrayList<BusStationItem> lineStations(String name) {
        final List<ArrayList<BusStationItem>> found = new ArrayList<>();
        BusLineSearch search = new BusLineSearch(RuntimeEnvironment.getApplication(),
                new BusLineQuery(name, BusLineQuery.SearchType.BY_LINE_NAME, "010"));
        search.setOnBusLineSearchListener((result, rCode) -> found.add(result.getBusLines().get(0).getBusStations()));
        search.searchBusLineAsyn();
        idle();
        return found.get(0);
    }

    /** The list in the popup the screen shows last. */
    static ListView popupList() {
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks a row of a list as a user would, the row's own view included. */
    static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }

    static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
