/*
 * Runs an AMap location client for as long as the service lives and turns each reported fix into a
 * broadcast. The client starts in onCreate and stops in onDestroy. In between, onLocationChanged
 * stores the raw fix in PreferenceUtil.CUR_LOCATION and sends ACTION_LOCATION_SUCCESS carrying a
 * LocationBean copy under LOCATION_KEY.
 */
package com.fendetra.gobus.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.util.PreferenceUtil;

import org.androidannotations.annotations.EService;

/**
 * 定位服务，每次定位成功都发出位置广播
 */
@EService
public class LocationService extends Service implements AMapLocationListener {

	private AMapLocationClient mLocationClient;

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationClient = new AMapLocationClient(this);
		mLocationClient.setLocationListener(this);
		mLocationClient.startLocation();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The Binder has no methods of its own; clients learn positions from the broadcast, not
		// through the binding.
		return new Binder();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Stored before the broadcast is sent, so a receiver reading the static field sees this
		// same fix.
		PreferenceUtil.CUR_LOCATION = location;
		LocationBean bean = new LocationBean(location.getLatitude(), location.getLongitude(),
				location.getCity(), location.getCityCode());
		Intent intent = new Intent(PreferenceUtil.ACTION_LOCATION_SUCCESS);
		intent.putExtra(PreferenceUtil.LOCATION_KEY, bean);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		// Stops updates before teardown, so a destroyed service sends no further broadcasts.
		mLocationClient.stopLocation();
		super.onDestroy();
	}
}
