/*
 * Turns a list of plain strings into rows of the shared bus-line row layout, using each string
 * both as the text shown and as the name view's tag, so a handler given the view can read the
 * string back.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.BaseListAdapter;
import com.fendetra.gobus.adapter.base.ViewHolder;

import java.util.List;

/**
 * 类型
 */
public class CatoriesAdapter extends BaseListAdapter<String> {

	public CatoriesAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.list_busline_item, null);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

		String item = list.get(position);
		tv_name.setText(item);
		tv_name.setTag(item);
		return convertView;
	}

}
