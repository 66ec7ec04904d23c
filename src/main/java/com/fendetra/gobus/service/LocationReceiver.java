package com.fendetra.gobus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendetra.gobus.model.LocationBean;

/**
 * 位置广播接收器
 */
public abstract class LocationReceiver extends BroadcastReceiver {

	/**
	 * 接收广播
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && "amap.location.success".equals(intent.getAction())) {
			LocationBean lo = (LocationBean) intent.getSerializableExtra("cur_location");

			handlerLocation(lo);
		}
	}
	
	/**
	 * 子类必须实现该方法
	 * @param location 当前位置
	 */
	protected abstract void handlerLocation(LocationBean location);
}
