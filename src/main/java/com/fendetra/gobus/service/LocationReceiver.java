/*
 * Handles location-success broadcasts only: it pulls out the LocationBean extra and passes it to
 * the subclass's handlerLocation, ignoring null intents and other actions.
 */
package com.fendetra.gobus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.util.PreferenceUtil;

/**
 * 位置广播接收器
 */
public abstract class LocationReceiver extends BroadcastReceiver {

	/**
	 * 接收广播
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && PreferenceUtil.ACTION_LOCATION_SUCCESS.equals(intent.getAction())) {
			// A missing extra yields null, which is passed on unchanged.
			LocationBean lo = (LocationBean) intent.getSerializableExtra(PreferenceUtil.LOCATION_KEY);

			handlerLocation(lo);
		}
	}
	
	/**
	 * 子类必须实现该方法
	 * @param location 当前位置
	 */
	protected abstract void handlerLocation(LocationBean location);
}
