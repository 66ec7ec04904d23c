/*
 * Shows each bus line as one list row holding its name; the name view is tagged with the
 * BusLineItem itself, so code that gets the view back, such as a click handler, can read the whole
 * line.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.busline.BusLineItem;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.BaseListAdapter;
import com.fendetra.gobus.adapter.base.ViewHolder;

import java.util.List;

public class BusLinesAdapter extends BaseListAdapter<BusLineItem> {

	public BusLinesAdapter(Context context, List<BusLineItem> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.list_busline_item, null);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

		BusLineItem item = list.get(position);
		tv_name.setText(item.getBusLineName());
		tv_name.setTag(item);
		return convertView;
	}

}
