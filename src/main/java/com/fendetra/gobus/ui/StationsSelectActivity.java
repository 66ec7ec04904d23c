/*
 * Lets the user pick the stop where they will get off from a list of bus stations passed in as an
 * extra, and returns that choice to the caller. The list is bound only when the extra is
 * non-empty, and only then is an interstitial ad requested. Tapping a row puts the BusStationItem
 * into the result intent under SELECTED_STATION with RESULT_OK and closes the screen.
 */
package com.fendetra.gobus.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;

import com.amap.api.services.busline.BusStationItem;
import com.baidu.appx.BDInterstitialAd;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.StationsSelectAdapter;
import com.fendetra.gobus.util.CommonUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stations_select)
public class StationsSelectActivity extends BaseActivity {

    @ViewById
    ListView list_stations;

    private StationsSelectAdapter mAdapter;
    /**
     * Filled from the launching intent's extra; it may be null or empty, which afterViews checks.
     */
    @Extra
    ArrayList<BusStationItem> mStationItems;

    /**
     * Extra key under which the chosen station is returned in the result intent.
     */
    public final static String SELECTED_STATION = "station";

    private BDInterstitialAd appxInterstitialAdView;
    /**
     * Stays true until the first successful load shows the ad, so a later load callback does not
     * show it again.
     */
    private boolean mIsLoaded = true;

    @AfterViews
    void afterViews() {
        initTopBarForOnlyTitle("您将在哪站下车？");
        // With no stations there is nothing to choose, so the list stays empty and no ad is
        // requested.
        if (!CommonUtil.isListNull(mStationItems)) {
            mAdapter = new StationsSelectAdapter(mContext, mStationItems);
            list_stations.setAdapter(mAdapter);

            initAdView();
        }
    }

    /**
     * Bound to list_stations by method name; the argument is the adapter item at the tapped
     * position, so the adapter must return BusStationItem.
     */
    @ItemClick
    protected void list_stations(final BusStationItem item) {
        Intent data = new Intent();
        data.putExtra(SELECTED_STATION, item);
        // The result is set before finish so the caller receives it.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    void initAdView() {
        appxInterstitialAdView = new BDInterstitialAd(this, "YOUR_APPX_APP_ID", "YOUR_APPX_INTERSTITIAL_AD_ID");
        // 设置监听器
        appxInterstitialAdView.setAdListener(new BDInterstitialAd.InterstitialAdListener() {

            @Override
            public void onAdvertisementDataDidLoadSuccess() {
                Log.e(mTag, "load success");
                if (mIsLoaded) {
                    appxInterstitialAdView.showAd();
                    mIsLoaded = false;
                }
            }

            @Override
            public void onAdvertisementDataDidLoadFailure() {
                Log.e(mTag, "load failure");
            }

            @Override
            public void onAdvertisementViewWillStartNewIntent() {
                Log.e(mTag, "leave");
            }

            @Override
            public void onAdvertisementViewDidHide() {
                Log.e(mTag, "on hide");
            }

            @Override
            public void onAdvertisementViewDidShow() {
                Log.e(mTag, "on show");
            }

            @Override
            public void onAdvertisementViewDidClick() {
                Log.e(mTag, "on click");
            }
        });
        // 加载广告
        appxInterstitialAdView.loadAd();
    }
}
