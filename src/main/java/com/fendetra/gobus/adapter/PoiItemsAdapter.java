/*
 * Lists points of interest as rows showing each PoiItem's title in the shared row layout; the name
 * view is tagged with the PoiItem itself, so a handler holding the view can recover the full item,
 * not just the title.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.BaseListAdapter;
import com.fendetra.gobus.adapter.base.ViewHolder;

import java.util.List;

/**
 * POI
 */
public class PoiItemsAdapter extends BaseListAdapter<PoiItem> {

	public PoiItemsAdapter(Context context, List<PoiItem> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.list_busline_item, null);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

		PoiItem item = list.get(position);
		tv_name.setText(item.getTitle());
		tv_name.setTag(item);
		return convertView;
	}

}
