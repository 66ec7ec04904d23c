/*
 * Lists a line's stations as selectable rows, each showing the station name in the shared row
 * layout and tagged with its BusStationItem, so whatever handles a row can read the chosen station
 * from the view's tag.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.BaseListAdapter;
import com.fendetra.gobus.adapter.base.ViewHolder;

import java.util.List;

public class StationsSelectAdapter extends BaseListAdapter<BusStationItem> {

	public StationsSelectAdapter(Context context, List<BusStationItem> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.list_busline_item, null);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

		BusStationItem item = list.get(position);
		tv_name.setText(item.getBusStationName());
		tv_name.setTag(item);
		return convertView;
	}

}
