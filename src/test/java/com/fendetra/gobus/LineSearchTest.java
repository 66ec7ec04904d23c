/*
 * Exercises the line search, the line screen, the around-station search and the place result and
 * detail screens under Robolectric. Screens are built from intents and driven by typing, clicking
 * rows and pressing buttons; locations come from the locate helper. Outcomes are read from toasts,
 * popup lists, child views and the intents of screens started next. One test points the amap.data
 * system property at a missing stub file to force a read failure.
 */
package com.fendetra.gobus;

import static com.fendetra.gobus.TestSupport.clickRow;
import static com.fendetra.gobus.TestSupport.idle;
import static com.fendetra.gobus.TestSupport.lineStations;
import static com.fendetra.gobus.TestSupport.locate;
import static com.fendetra.gobus.TestSupport.nextStarted;
import static com.fendetra.gobus.TestSupport.popupList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.PoiItem;
import com.baidu.appx.BDBannerAd;
import com.fendetra.gobus.ui.HomeActivity_;
import com.fendetra.gobus.ui.OverlayActivity_;
import com.fendetra.gobus.ui.PoiDetailActivity_;
import com.fendetra.gobus.ui.PoiResultActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LineSearchTest {

    private static void search(OverlayActivity_ overlay, String lineNo) {
        ((EditText) overlay.findViewById(R.id.et_line_no)).setText(lineNo);
        overlay.findViewById(R.id.btn_search).performClick();
        idle();
    }

    /**
     * Package-private and static so AlarmTest can open the same line screen.
     */
    static HomeActivity_ lineScreen(String busNo) {
        // The line name and its station list travel as the extras mBusNo and mStationItems, the
        // same extras a picked search result produces.
        Intent intent = HomeActivity_.intent(RuntimeEnvironment.getApplication())
                .mBusNo(busNo).mStationItems(lineStations(busNo)).get();
        return Robolectric.buildActivity(HomeActivity_.class, intent).setup().get();
    }

    /** Taps the station at this index and picks a category; the intent of the screen it opens. */
    private static Intent aroundStation(HomeActivity_ home, int station, String category) {
        LinearLayout stops = home.findViewById(R.id.line_stop_container);
        // The tap goes to the station's name label, which opens the category popup.
        stops.getChildAt(station).findViewById(R.id.tv_name).performClick();
        ListView categories = popupList();
        int position = 0;
        // Scans rows until an item equals the category text, so the category must be among them.
        while (!category.equals(categories.getAdapter().getItem(position))) {
            position++;
        }
        clickRow(categories, position);
        // Null when the pick starts nothing, as when the search finds no results.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void lineNumberFindsTheCitysLinesAndOpensThePickedLine() {
        OverlayActivity_ overlay = Robolectric.buildActivity(OverlayActivity_.class).setup().get();
        // A Shanghai fix makes Shanghai the search city.
        locate(31.2304, 121.4737, "上海市", "021");
        assertEquals("上海市", ((TextView) overlay.findViewById(R.id.tv_current_city)).getText().toString());

        // Number 2 matches two Shanghai lines; row 1 is 123路.
        search(overlay, "2");
        ListView lines = popupList();
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("123路(南京东路-外滩)", ((BusLineItem) lines.getAdapter().getItem(1)).getBusLineName());
        clickRow(lines, 1);

        Intent home = nextStarted(overlay, HomeActivity_.class);
        assertEquals("123路(南京东路-外滩)", home.getStringExtra("mBusNo"));
        // The picked line's stations arrive as a list extra; index 1 is 外滩.
        List<?> stations = (List<?>) home.getExtras().get("mStationItems");
        assertEquals("外滩", ((BusStationItem) stations.get(1)).getBusStationName());
    }

    @Test
    public void lineSearchRefusesAnEmptyNumberAndReportsUnreadableData() {
        OverlayActivity_ overlay = Robolectric.buildActivity(OverlayActivity_.class).setup().get();
        search(overlay, "");
        assertEquals("请输入线路号", ShadowToast.getTextOfLatestToast());

        // Points map data at a missing file so the search fails; cleared in finally so later tests
        // are not affected.
        System.setProperty("amap.data", "stubs/missing.json");
        try {
            search(overlay, "1");
        } finally {
            System.clearProperty("amap.data");
        }
        // A failed data read is reported with the network error toast.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lineScreenShowsTheLineItsStationsAndTheBannerSlot() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        assertEquals("线路：1路(公主坟-王府井)", ((TextView) home.findViewById(R.id.tv_note)).getText().toString());
        LinearLayout stops = home.findViewById(R.id.line_stop_container);
        // Eight stops, index 0 to 7, with 天安门西 at index 5.
        assertEquals(8, stops.getChildCount());
        assertEquals("天安门西", ((TextView) stops.getChildAt(5).findViewById(R.id.tv_name)).getText().toString());
        RelativeLayout banner = home.findViewById(R.id.appx_banner_container);
        // The banner container's first child is the ad view.
        assertTrue(banner.getChildAt(0) instanceof BDBannerAd);
    }

    @Test
    public void aroundAStationListsItsBusLinesOrNearbyPlaces() {
        HomeActivity_ home = lineScreen("1路(公主坟-王府井)");
        // A fix beside 天安门西, stop 5.
        locate(39.9075, 116.3912, "北京市", "010");

        // 公交 lists the bus lines near the station and opens PoiResultActivity_ with them.
        Intent buses = aroundStation(home, 5, "公交");
        assertEquals(PoiResultActivity_.class.getName(), buses.getComponent().getClassName());
        List<?> lines = (List<?>) buses.getExtras().get("mBusLineItems");
        assertEquals(2, lines.size());
        assertEquals("52路(西单路口东-王府井)", ((BusLineItem) lines.get(1)).getBusLineName());

        // Other categories search places instead; 餐饮 finds two, with the roast duck restaurant
        // first.
        List<?> places = (List<?>) aroundStation(home, 5, "餐饮").getExtras().get("mPoiItems");
        assertEquals(2, places.size());
        assertEquals("前门烤鸭店", ((PoiItem) places.get(0)).getTitle());

        // the only bank is at the line's first stop, far more than 2 km away
        assertEquals(null, aroundStation(home, 5, "银行"));
        assertEquals("没有搜索到相关数据", ShadowToast.getTextOfLatestToast());
        // From stop 0, where the bank is, the same search finds it.
        assertEquals(1, ((List<?>) aroundStation(home, 0, "银行").getExtras().get("mPoiItems")).size());
    }

    @Test
    public void tappedPlaceOpensItsDetailsOfEachKind() {
        ArrayList<PoiItem> places = new ArrayList<>();
        // In this order, each of the first four places opens a detail screen with a different
        // section, and the last has no details.
        for (String id : new String[] {"BJP1", "BJP3", "BJP4", "BJP5", "BJP2"}) {
            places.add(new PoiItem(id, id));
        }
        PoiResultActivity_ result = Robolectric.buildActivity(PoiResultActivity_.class,
                PoiResultActivity_.intent(RuntimeEnvironment.getApplication()).mPoiItems(places).get()).setup().get();
        assertEquals("周边搜索结果", result.getTitle().toString());
        ListView list = result.findViewById(R.id.list_poi);
        // Per row: the section that must be visible and a text view inside it; texts holds that
        // view's expected text.
        int[][] shown = {{R.id.line_din, R.id.tv_caixi}, {R.id.line_hotel, R.id.tv_lower_price},
                {R.id.line_scenic, R.id.tv_scenic_time}, {R.id.line_cinema, R.id.tv_cinema_park}};
        String[] texts = {"北京菜", "880", "08:30-17:00", "地下停车场"};
        for (int i = 0; i < shown.length; i++) {
            clickRow(list, i);
            PoiDetailActivity_ detail = Robolectric.buildActivity(PoiDetailActivity_.class,
                    nextStarted(result, PoiDetailActivity_.class)).setup().get();
            assertEquals(View.VISIBLE, detail.findViewById(shown[i][0]).getVisibility());
            assertEquals(texts[i], ((TextView) detail.findViewById(shown[i][1])).getText().toString());
        }
        // Row 4 has no details: a toast shows and no screen starts.
        clickRow(list, 4);
        assertEquals("无详细信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(result).getNextStartedActivity());

        // The home button closes the result screen.
        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }
}
