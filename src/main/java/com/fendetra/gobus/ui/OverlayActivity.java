/*
 * Searches bus lines by name in the current city and lets the user pick one to open the home
 * screen. A location broadcast receiver updates the shown city and mCityCode, which starts as
 * "010" until a location arrives. Each search builds a fresh BusLineQuery and BusLineSearch and
 * runs it asynchronously under a progress dialog. onBusLineSearched keeps a result only when its
 * query equals the latest mBusLineQuery. It stores the lines in mLineItems and shows them in a
 * full-screen PopupWindow. Picking a row dismisses the popup and starts HomeActivity_ with that
 * line's name and station list.
 */
package com.fendetra.gobus.ui;

import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.BusLinesAdapter;
import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.service.LocationReceiver;
import com.fendetra.gobus.util.CommonUtil;
import com.fendetra.gobus.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * 公交线路搜索界面，负责与amap的交互
 * 
 */
@EActivity(R.layout.activity_overlayer)
public class OverlayActivity extends BaseActivity implements
        BusLineSearch.OnBusLineSearchListener {

    @ViewById
    EditText et_line_no;
    @ViewById
    LinearLayout line_input;
    @ViewById
    TextView tv_current_city;
    /**
     * Read when each query is built, so the city in effect is whichever one the receiver last
     * reported before search was pressed.
     */
    private String mCityCode = "010";
    
    @StringRes
    String bus_no,homt_title,no_search_result,error_network,error_other,error_key;

    /**
     * Holds the query of the latest search. Results are compared against it so that replies to
     * older searches are ignored.
     */
    private BusLineQuery mBusLineQuery;
    private BusLineSearch mBusLineSearch;
    private PopupWindow mWindow;
    private ListView list_line;
    private BusLinesAdapter mLineAdpter;
    /**
     * Filled from each accepted result and handed to the list adapter in showLineDialog.
     */
    private List<BusLineItem> mLineItems = null;

    @Override
    protected void initViews() {
        super.initViews();
        mDialog.setMessage("正在搜索...");
        IntentFilter filter = new IntentFilter();
        filter.addAction(PreferenceUtil.ACTION_LOCATION_SUCCESS);
        // For ordered broadcasts, a receiver with a higher priority is called before receivers
        // with a lower one.
        filter.setPriority(10);
        registerReceiver(mReceiver, filter);
    }

   

  
    @Click
    void btn_search() {
        String num = et_line_no.getText().toString();
        if(TextUtils.isEmpty(num)){
            showToast("请输入线路号");
            return;
        }
        // A new query and search object are created on every press, which replaces mBusLineQuery
        // and makes any earlier pending reply fail the equality check.
        mBusLineQuery = new BusLineQuery(num,
                BusLineQuery.SearchType.BY_LINE_NAME, mCityCode);
        mBusLineSearch = new BusLineSearch(mContext, mBusLineQuery);
        mBusLineSearch.setOnBusLineSearchListener(this);
        mBusLineSearch.searchBusLineAsyn();
        mDialog.show();
    }

    @Override
    public void onBusLineSearched(BusLineResult result, int rCode) {
        // The dialog is dismissed before the result code is checked, so every outcome, including
        // errors, closes it.
        mDialog.dismiss();
        switch (rCode) {
            case 0:
                if (result != null && result.getQuery() != null) {
                    // A result whose query differs from the latest mBusLineQuery, for example from
                    // a search sent before a newer one, only shows the no-result toast.
                    if (result.getQuery().equals(mBusLineQuery)) {
                        // Only name-based results are handled. A result of another category
                        // produces no list and no toast.
                        if (result.getQuery().getCategory() == BusLineQuery.SearchType.BY_LINE_NAME) {// 按照公交线路名字查询的结果
                            // Both a positive page count and a non-empty line list are needed
                            // before the popup is shown. Otherwise the no-result toast appears.
                            if (result.getPageCount() > 0
                                    && !CommonUtil.isListNull(result.getBusLines())) {
                                mLineItems = result.getBusLines();
                                showLineDialog();
                            } else {
                                showToast(no_search_result);
                            }
                        }
                    } else {
                        showToast(no_search_result);
                    }
                } else {
                    showToast(no_search_result);
                }
                break;

            case 27:
                showToast(error_network);
                break;
            case 32:
                showToast(error_key);
                break;
            default:
                // Unlisted codes are appended to the generic message, so a code of 30 shows
                // error_other followed by "30".
                showToast(error_other + rCode);
                break;

        }

    }

    private void showLineDialog() {
        // The popup, its list and the click listener are built only on the first call and reused
        // by later searches.
        if (mWindow == null) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.dialog_busline, null);  
            list_line = (ListView) view.findViewById(R.id.list_line);
            mWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            mWindow.setFocusable(true);
            mWindow.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable, so that touches
            // outside the popup can dismiss it.
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            list_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // The line is read from the row view's tag, not from mLineItems by position.
                    BusLineItem item = (BusLineItem) view.getTag();
                    ArrayList<BusStationItem> stationItems = item.getBusStations();
                    String busNo = item.getBusLineName();
                    mWindow.dismiss();
                    HomeActivity_.intent(mContext).mBusNo(busNo).mStationItems(stationItems).start();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
        }
        // The adapter is created once. Later searches pass the new lines through setList.
        if (mLineAdpter == null) {
            mLineAdpter = new BusLinesAdapter(mContext, mLineItems);
            list_line.setAdapter(mLineAdpter);
        } else {
            mLineAdpter.setList(mLineItems);
        }
        mWindow.showAtLocation(line_input, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Each location update replaces both the label and mCityCode, so the next search uses the new
     * city.
     */
    LocationReceiver mReceiver = new LocationReceiver() {
        
        @Override
        protected void handlerLocation(LocationBean location) {
            tv_current_city.setText(location.getCity());
            mCityCode= location.getCityCode();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
