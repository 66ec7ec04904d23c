/*
 * Shows the stops of one bus line passed in as extras. Tapping a stop lets the user search nearby
 * places by category or list the lines serving that stop. When location broadcasts bring the user
 * near a chosen destination stop, it raises a sound, vibration and dialog alarm. The tapped stop
 * is stored in mCurrentStation before the category popup opens, and the matching search listener
 * opens PoiResultActivity_ with the results. The destination comes back from
 * StationsSelectActivity_ into mEndStation, while the receiver, registered in initViews and
 * unregistered in onDestroy, keeps the search city current.
 */
package com.fendetra.gobus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.appx.BDBannerAd;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.BusStationsAdapter;
import com.fendetra.gobus.adapter.CatoriesAdapter;
import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.service.LocationReceiver;
import com.fendetra.gobus.util.CommonUtil;
import com.fendetra.gobus.util.PreferenceUtil;
import com.fendetra.gobus.util.SoundAndVibrateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * AndroidAnnotations injects the views, string resources, menu item and extras below through the
 * generated HomeActivity_ subclass.
 */
@EActivity(R.layout.activity_home)
@OptionsMenu(R.menu.main)
public class HomeActivity extends BaseActivity {

	@ViewById RelativeLayout line_content;
	@ViewById LinearLayout line_stop_container;
	@ViewById HorizontalScrollView hscroll;
	@ViewById TextView tv_note;
	@ViewById RelativeLayout appx_banner_container;
	
	@StringRes String error_key;
	@StringRes String error_network;
	@StringRes String error_other;
	@StringRes String no_search_result;
	@StringRes String bus_no;
	@StringRes String menu_alarm_str;
	
	/**
	 * Its title doubles as the alarm state: a title equal to menu_alarm_str means no destination
	 * is set.
	 */
	@OptionsMenuItem MenuItem menu_alarm;
	
	@Extra String mBusNo;
	@Extra ArrayList<BusStationItem> mStationItems;

	/**
	 * Search city until the first location broadcast replaces it.
	 */
	private String mCityCode = "010";
	private static final int REQUEST_CODE_SELECT_STATIONS = 0;
	private SoundAndVibrateUtil mSoundAndVibrate = null;
	/**
	 * Non-null only while an arrival alarm is armed; the receiver checks distance only then.
	 */
	private BusStationItem mEndStation = null;
	/**
	 * Built on the first arrival and reused afterwards.
	 */
	private AlertDialog mAlert;
	
	/**
	 * Set by a stop tap before the popup opens; both search paths and the bus-station listener
	 * read it.
	 */
	private BusStationItem mCurrentStation;
	private PopupWindow mCatoryWindow;
	private ListView list_line;
	private ArrayList<PoiItem> mPoiItems;
	private PoiSearch mPoiSearch;
	private PoiSearch.Query mPoiQuery;
	private BusStationSearch mBusStationSearch;
	private BusStationQuery mBusStationQuery;
	private BusStationsAdapter mStationsAdapter;
	
	private BDBannerAd mBannerAdView;

	@AfterViews
	void afterViews() {
		mSoundAndVibrate = new SoundAndVibrateUtil(mContext);
		// bus_no is a format pattern that takes the line number as its single argument.
		tv_note.setText(String.format(bus_no,mBusNo));

		initBusStationView();
		initAdView();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// Shown when a search starts; each search listener dismisses it first.
		mDialog.setMessage("正在搜索...");

        //注册广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction(PreferenceUtil.ACTION_LOCATION_SUCCESS);
		// Priority only ranks this receiver for ordered broadcasts of this action.
		filter.setPriority(10);
		registerReceiver(mReceiver, filter);
	}

	@OptionsItem
	void menu_alarm() {
		String menuTitle = menu_alarm.getTitle().toString();
		// A title equal to the alarm label means no alarm is set, so the tap picks a destination;
		// otherwise the tap cancels the alarm.
		if (menu_alarm_str.equals(menuTitle)) {
			// The choice comes back through onResult, matched by REQUEST_CODE_SELECT_STATIONS.
			StationsSelectActivity_.intent(mContext).mStationItems(mStationItems)
				.startForResult(REQUEST_CODE_SELECT_STATIONS);
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		} else {//取消提醒
			menu_alarm.setTitle(menu_alarm_str);
			// With no destination the receiver skips the distance check, so the alarm cannot fire
			// again.
			mEndStation = null;
			
    		if (mSoundAndVibrate != null && mSoundAndVibrate.mIsRunning) {
    			mSoundAndVibrate.stopPlay();
    		}
		}
	}

	@OptionsItem
	void menu_setting() {
		Intent tIntent=new Intent(mContext, SettingsActivity.class);
		startActivity(tIntent);
	}

    @OnActivityResult(REQUEST_CODE_SELECT_STATIONS)
    void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK arms the alarm; any other result, such as backing out, leaves
            // mEndStation null.
            mEndStation = data.getParcelableExtra(StationsSelectActivity.SELECTED_STATION);
            menu_alarm.setTitle(R.string.menu_alarm_cancel_str);
        } else {
            mEndStation = null;
        }
    }

    /**
     * 弹出类别对话框
     */
    private void showCatoryDialog() {
		// The popup and its list are built once and later calls only show it again. The click
		// listener reads mCurrentStation at click time, so it follows the latest tapped stop.
		if (mCatoryWindow == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_busline, null);

			list_line = (ListView) view.findViewById(R.id.list_line);

			mCatoryWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			/** 设置弹出窗体可点击 */
			mCatoryWindow.setFocusable(true);
			/** 点击弹出窗体以外的地方，窗体消失 */
			mCatoryWindow.setOutsideTouchable(true);
			// PopupWindow needs a background to dismiss on outside touches on older Android
			// versions, so an empty BitmapDrawable is set.
			mCatoryWindow.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());

			list_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String catory = view.getTag().toString();
					// The literal category 公交 searches bus stations by the tapped stop's name; any
					// other label is used as a POI type around the stop.
					if ("公交".equals(catory)) {//搜索周边公交站
						String keyWord = mCurrentStation.getBusStationName();

						// The first bus search creates the query and search objects; later
						// searches refill the same query and set it again.
						if (mBusStationSearch == null) {
							/* keyWord表示搜索字符串，
							 * cityCode表示公交站点所在城市
							 */
							mBusStationQuery = new BusStationQuery(keyWord, mCityCode);
							/* 每页最多返回多少条结果 */
							mBusStationQuery.setPageSize(50);
							mBusStationSearch = new BusStationSearch(mContext, mBusStationQuery);
							mBusStationSearch.setOnBusStationSearchListener(mBusStationSerchListener);
						} else {
							/* keyWord表示搜索字符串，
							 * cityCode表示公交站点所在城市
							 */
							mBusStationQuery.setQueryString(keyWord);
							mBusStationQuery.setCity(mCityCode);
							/* 每页最多返回多少条结果 */
							mBusStationQuery.setPageSize(50);
							mBusStationSearch.setQuery(mBusStationQuery);
						}
						// Results arrive in mBusStationSerchListener, which keeps only the station
						// whose id matches mCurrentStation.
						mBusStationSearch.searchBusStationAsyn();//异步查询
					} else {
						/* 按类别搜索，
						 * cityCode表示POI搜索区域
						 */
						mPoiQuery = new PoiSearch.Query("", catory, mCityCode);
						/* 设置查询页码，注：从0开始 */
						mPoiQuery.setPageNum(0);
						// Only the first page, up to 20 items, is requested.
						mPoiQuery.setPageSize(20);

						// The search object is reused, but every call builds a new query, which
						// poiSearchSucceedHandler compares against to drop stale results.
						if (mPoiSearch == null) {
							mPoiSearch = new PoiSearch(mContext,mPoiQuery);
							/* 设置查询监听器 */
							mPoiSearch.setOnPoiSearchListener(mPoiSearchListener);
						}
						// The bound limits results to a 2000 m radius centred on the tapped stop.
						mPoiSearch.setQuery(mPoiQuery);
						/* 设置周边搜索的中心点以及半径 */
						mPoiSearch.setBound(new PoiSearch.SearchBound(mCurrentStation.getLatLonPoint(), 2000, true));
						/* 调用异步查询接口 */
						mPoiSearch.searchPOIAsyn();
					}
					
					// The progress dialog stays up until a search listener dismisses it.
					mCatoryWindow.dismiss();
					mDialog.show();
				}
			});
			
			String[] catories = getResources().getStringArray(R.array.poi_catories);
			List<String> tList = Arrays.asList(catories);
			CatoriesAdapter tAdapter = new CatoriesAdapter(mContext, tList);
			
			list_line.setAdapter(tAdapter);
		}
		mCatoryWindow.showAtLocation(line_content, Gravity.CENTER_VERTICAL, 0, 0);
	}
    
    /**
     * 定位监听处理
     */
    LocationReceiver mReceiver = new LocationReceiver() {
    	@Override
		protected void handlerLocation(LocationBean lo) {
    		// mStationsAdapter stays null when no stops were passed in, so it is checked first.
    		if (mStationsAdapter != null) {
				mStationsAdapter.refreshPosition(lo);
			}
    		
    		// Later searches use the city of the latest fix.
    		mCityCode = lo.getCityCode();
    		
    		if (mEndStation != null) {//判断是否已经到站
    			LatLng cur = new LatLng(lo.getLatitude(), lo.getLongitude());
        		LatLng dest = new LatLng(mEndStation.getLatLonPoint().getLatitude(), mEndStation.getLatLonPoint().getLongitude());
        		
    			// Straight-line distance in metres between the fix and the destination.
    			float distance = AMapUtils.calculateLineDistance(dest, cur);
    			
    			// With the default limit of 100, a distance of 85.3 starts playback and 120 does
    			// nothing. mIsRunning stops playback from restarting on each broadcast while it
    			// continues.
    			int limitDistance = PreferenceUtil.getInt("preferences_distance", 100);
    			if (distance <= limitDistance && !mSoundAndVibrate.mIsRunning) {//播放声音
    				mSoundAndVibrate.playBeepSoundAndVibrate();
					// Closing resets the menu title, disarms the alarm and stops playback.
					if (mAlert == null) {//弹出提示窗口
						mAlert = new AlertDialog.Builder(mContext).setTitle("到站了额")
							.setMessage("关闭提醒？")
							.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									menu_alarm.setTitle(R.string.menu_alarm_str);
									mEndStation = null;
									mSoundAndVibrate.stopPlay();
									mAlert.dismiss();
								}
							})
							.create();
					}
					
					// Shown each time a new playback starts.
					mAlert.show();
    			}
    		}
		}
	};
	
	/**
	 * 接收异步poi查询结果
	 */
	PoiSearch.OnPoiSearchListener mPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
		@Override
		public void onPoiSearched(PoiResult result, int errorCode) {
			mDialog.dismiss();
			// Code 0 is success; 32 shows error_key, 27 shows error_network, and any other code
			// shows error_other with the code appended.
			if (errorCode == 0) {
				poiSearchSucceedHandler(result);
			} else if (errorCode == 32) {
				showToast(error_key);
			} else if (errorCode == 27) {
				showToast(error_network);
			} else {
				showToast(error_other + errorCode);
			}
		}

		@Override
		public void onPoiItemDetailSearched(PoiItemDetail result, int errorCode) {
			// Any detail result is reported as error_other plus the code; a code of 0 still shows
			// the error text followed by 0.
			showToast(error_other + errorCode);
		}
	};
	
	private void poiSearchSucceedHandler(PoiResult result) {
		if (result == null || result.getQuery() == null) {//防止查询为空
			showToast(no_search_result);
			return;
		}
		// Drops results for an older query, for example when a second category was tapped before
		// the first search returned.
		if (!result.getQuery().equals(mPoiQuery)) {//是否是同一条
			return;
		}
		
		mPoiItems = result.getPois();
		// An empty result shows no_search_result only when no suggestion cities came back; when
		// suggestions exist, nothing is shown.
		if (CommonUtil.isListNull(mPoiItems)) {//如果没有找到poi，尝试查询是否有推荐城市
			List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();
			if (CommonUtil.isListNull(suggestionCities)) {//无推荐城市
				showToast(no_search_result);
			}
		} else {
			PoiResultActivity_.intent(mContext).mPoiItems(mPoiItems).start();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	/**
	 * 接口异步公交站点查询结果
	 */
	BusStationSearch.OnBusStationSearchListener mBusStationSerchListener = new BusStationSearch.OnBusStationSearchListener() {
		@Override
		public void onBusStationSearched(BusStationResult result, int errorCode) {
			mDialog.dismiss();
			if (errorCode == 0) {
				if (result != null) {
					// Needs at least one page and a non-empty station list; otherwise
					// no_search_result is shown.
					if (result.getPageCount() > 0
							&& !CommonUtil.isListNull(result.getBusStations())) {
						List<BusStationItem> busStationItems = result.getBusStations();
						for (BusStationItem per : busStationItems) {
							// Opens the lines of the first station whose id equals the tapped
							// stop's; if none match, nothing is shown.
							if (per.getBusStationId().equals(mCurrentStation.getBusStationId())) {
								ArrayList<BusLineItem> busLines = per.getBusLineItems();
								PoiResultActivity_.intent(mContext).mBusLineItems(busLines).start();
								overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
								break;
							}
						}
						
					} else {//无数据
						showToast(no_search_result);
					}
				} else {//无数据
					showToast(no_search_result);
				}
			} else if (errorCode == 32) {
				showToast(error_key);
			} else if (errorCode == 27) {
				showToast(error_network);
			} else {
				showToast(error_other + errorCode);
			}
		}
	};
	
	void initBusStationView() {
		// When isListNull holds for the extras, no adapter is built and mStationsAdapter stays
		// null.
		if (!CommonUtil.isListNull(mStationItems)) {
			mStationsAdapter = new BusStationsAdapter(mContext,mStationItems,line_stop_container);
			mStationsAdapter.setInViewClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {//点击了某个站点
					// The tag holds the stop; a tapped view without one is ignored.
					BusStationItem item = (BusStationItem) v.getTag();
					if (item != null) {
						mCurrentStation = item;
						showCatoryDialog();
					}
				}
			});
			mStationsAdapter.bindView();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Pairs with the registration in initViews.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
	}
	
	void initAdView() {
		// Banner whose listener only logs each event under mTag.
		mBannerAdView = new BDBannerAd(this, "YOUR_APP_KEY", "YOUR_AD_PLACE_ID");
		mBannerAdView.setAdSize(0);
		mBannerAdView.setAdListener(new BDBannerAd.BannerAdListener() {

			@Override
			public void onAdvertisementViewDidClick() {
				Log.e(mTag,"on click");
			}

			@Override
			public void onAdvertisementViewDidShow() {
				Log.e(mTag,"on show");
			}

			@Override
			public void onAdvertisementDataDidLoadFailure() {
				Log.e(mTag,"load failure");
			}

			@Override
			public void onAdvertisementViewWillStartNewIntent() {
				Log.e(mTag,"leave app");
			}

			@Override
			public void onAdvertisementDataDidLoadSuccess() {
				Log.e(mTag,"load success");
			}

		});
		appx_banner_container.addView(mBannerAdView);
	}
}
