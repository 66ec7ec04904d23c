/*
 * Lists the results of an earlier search and opens the details for a picked point of interest. The
 * screen gets either a list of PoiItems or a list of BusLineItems as extras. It sets the title and
 * the list adapter to match, checking the POI list first. Clicking a POI row starts an
 * asynchronous detail search on mPoiSearch. onPoiItemDetailSearched reads the deep type of the
 * returned detail and opens PoiDetailActivity_ with the one matching extra. Bus-line rows have no
 * click action here.
 */
package com.fendetra.gobus.ui;

import android.widget.ListView;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.BusLinesAdapter;
import com.fendetra.gobus.adapter.PoiItemsAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * poi搜索结果列表页面
 * 
 *
 */
@EActivity(R.layout.activity_poiresult)
public class PoiResultActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener {

    @ViewById ListView list_poi;
    @Extra ArrayList<PoiItem> mPoiItems;
    @Extra ArrayList<BusLineItem> mBusLineItems;
    /**
     * Created without a query and only used for detail lookups by POI id.
     */
    PoiSearch mPoiSearch;
    @StringRes String poi_result_describe;
    @StringRes String busline_result_describe;
    @AfterViews
    protected void afterViews() {
        // When both extras are present, the POI list takes precedence here and in initData, so the
        // title and the adapter always match.
        if(mPoiItems != null){
            initTopBarForLeft(poi_result_describe);
        }else if(mBusLineItems != null){
            initTopBarForLeft(busline_result_describe);
        }
        // Called directly here after the views are bound, so that the list is filled before the
        // search object is created.
        initData();
        // Built after the list is filled. A click that arrived before this point would see a null
        // mPoiSearch and be skipped by the check in list_poi.
        mPoiSearch =  new PoiSearch(mContext, null);
        mPoiSearch.setOnPoiSearchListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mPoiItems != null) {
            PoiItemsAdapter tPoiItemsAdapter = new PoiItemsAdapter(mContext, mPoiItems);
            list_poi.setAdapter(tPoiItemsAdapter);
            
        }else if(mBusLineItems != null){
            BusLinesAdapter tBusLineAdapter = new BusLinesAdapter(mContext, mBusLineItems);
            list_poi.setAdapter(tBusLineAdapter);
        }
    }

    @ItemClick
    protected void list_poi (Object obj) {
        // Clicks act only in POI mode. In bus-line mode the cast below would not apply, so rows do
        // nothing.
        if (mPoiItems != null) {
            PoiItem poi = (PoiItem) obj;
            if (mPoiSearch != null && poi != null) {
                // The dialog is shown only when a search is actually started, and the detail
                // callback dismisses it.
                mDialog.show();
                mPoiSearch.searchPOIDetailAsyn(poi.getPoiId());
            }
        } 
       
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
        // The dialog is dismissed first, and rCode is not checked. Only the detail and its deep
        // type decide what happens.
        mDialog.dismiss();
        if(detail != null && detail.getDeepType() != null){
            // Each deep type passes its own sub-object as the matching extra, which is what
            // PoiDetailActivity_ uses to choose the section to show.
            switch (detail.getDeepType()) {
            case DINING:
                PoiDetailActivity_.intent(mContext).mDinInfo(detail.getDining()).start();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
                
            case HOTEL:
                PoiDetailActivity_.intent(mContext).mHotel(detail.getHotel()).start();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case CINEMA:
                PoiDetailActivity_.intent(mContext).mCinema(detail.getCinema()).start();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
                
            case SCENIC:
                PoiDetailActivity_.intent(mContext).mScenic(detail.getScenic()).start();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            // Deep types without a detail page, and a null detail or type, all end in the same
            // no-details toast.
            default:
                showToast("无详细信息");
                break;
            }
        }else {
            showToast("无详细信息");
        }
    }

    /**
     * Only detail lookups are started from this screen, so list-search results are not handled.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
    }

}
