/*
 * Lays out every station of a line as a row in a horizontal strip and moves a walking marker to
 * one station chosen from a given location. bindView fills the group once from the list;
 * refreshPosition then works on the rows it added, with calcDistince and minDistance picking the
 * index and SortUtil ordering distances. setInViewClick must come before bindView.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusStationItem;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.ViewHolder;
import com.fendetra.gobus.model.LocationBean;
import com.fendetra.gobus.util.CommonUtil;
import com.fendetra.gobus.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusStationsAdapter {

	private View.OnClickListener mInViewClick;
	public Context mContext;
	public List<BusStationItem> list;
	public LayoutInflater mInflater;
	public LinearLayout mGroup;
	public HorizontalScrollView mHScroll;
	public SortUtil mSort;

	public BusStationsAdapter(Context context, List<BusStationItem> list,
			LinearLayout group) {
		this.mContext = context;
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
		this.mGroup = group;
		// The cast requires the group's direct parent to be a HorizontalScrollView; otherwise
		// construction throws.
		mHScroll = (HorizontalScrollView) mGroup.getParent();
		mSort = new SortUtil();
	}

	public void bindView() {
		for (BusStationItem item : list) {
			View convertView = mInflater.inflate(R.layout.list_stop_item, null);
			TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
			ImageView img_walk = ViewHolder.get(convertView, R.id.img_walk);
			// Every row starts its walking animation here; refreshPosition later hides all but one
			// of them.
			img_walk.setBackgroundResource(R.anim.walk_back_animation);
			AnimationDrawable drawable = (AnimationDrawable) img_walk
					.getBackground();
			drawable.start();
			tv_name.setText(item.getBusStationName());
			tv_name.setTag(item);
			// The listener is read at this point, so one set after bindView does not reach rows
			// already added.
			tv_name.setOnClickListener(mInViewClick);
			mGroup.addView(convertView);
		}
	}

	public void setInViewClick(View.OnClickListener l) {
		mInViewClick = l;
	}

	public void refreshPosition(LocationBean lo) {
		int len = mGroup.getChildCount();
		// The index is capped at the last row: with a single station, minDistance moves index 0 to
		// 1, and the cap brings it back to 0.
		int pos = Math.min(calcDistince(lo), len - 1);
		int width = 0;
		for (int i = 0; i < len; i++) {
			View v = mGroup.getChildAt(i);
			ImageView img = ViewHolder.get(v, R.id.img_walk);
			img.setVisibility(View.GONE);
			// Summing the widths of the rows before pos gives the offset that scrolls the chosen
			// row to the strip's left edge.
			if (i < pos)
				width += v.getWidth();
		}
		View v = mGroup.getChildAt(pos);
		ImageView img = ViewHolder.get(v, R.id.img_walk);
		img.setVisibility(View.VISIBLE);

		boolean isAutoPos = PreferenceUtil.getBool(
				"preferences_position", true);
		if (isAutoPos)
			mHScroll.smoothScrollTo(width, 0);
	}

	private int calcDistince(LocationBean lo) {
		try {
			List<Map> listDis = new ArrayList<Map>();
			for (int i = 0; i < list.size(); i++) {
				BusStationItem item = list.get(i);
				LatLng oLatLng = new LatLng(lo.getLatitude(), lo.getLongitude());
				LatLng dLatLng = new LatLng(item.getLatLonPoint()
						.getLatitude(), item.getLatLonPoint().getLongitude());
				float distance = AMapUtils.calculateLineDistance(dLatLng,
						oLatLng);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("index", i);
				map.put("distance", distance);
				listDis.add(map);
			}
			return minDistance(listDis);
		} catch (Exception e) {
			Log.i("calcMinDistince", e.toString());
		}
		// Any exception while measuring is logged and falls back to index 1.
		return 1;
	}

	/**
	 * Sorts by distance, takes the nearest station's index, turns 0 into 1, keeps the last index,
	 * and otherwise keeps the nearest only when its next neighbour is farther than its previous
	 * one. Example: distances 50, 20, 30, 90 give nearest 1; next 30 is not above previous 50, so
	 * 2 is returned.
	 */
	private int minDistance(List<Map> listDis) {
		Collections.sort(listDis, mSort);
		int index = 1;
		if (CommonUtil.isListNull(listDis))
			return index;
		Map map = listDis.get(0);
		index = (Integer) map.get("index");
		if (index == 0) {
			index++;
		} else if (index == listDis.size() - 1) {

		} else {
			float nextDis = 0, prevDis = 0;
			for (Map m : listDis) {
				int mIndex = (Integer) m.get("index");
				if (mIndex == index + 1) {
					nextDis = (Float) m.get("distance");
				}
				if (mIndex == index - 1) {
					prevDis = (Float) m.get("distance");
				}
			}
			index = nextDis > prevDis ? index : index + 1;
		}
		return index;
	}

	/**
	 * Orders the maps by their Float "distance" value, ascending.
	 */
	class SortUtil implements Comparator<Map> {

		@Override
		public int compare(Map lhs, Map rhs) {
			float ldis = (Float) lhs.get("distance");
			float rdis = (Float) rhs.get("distance");
			return Float.compare(ldis, rdis);
		}

	}

}
