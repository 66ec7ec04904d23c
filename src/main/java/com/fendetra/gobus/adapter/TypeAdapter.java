/*
 * Shows each InfoTypeBean's name in a tab row layout; unlike the other list adapters here, it sets
 * no tag on the text view, so a row's bean is reachable only through its list position.
 */
package com.fendetra.gobus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendetra.gobus.R;
import com.fendetra.gobus.adapter.base.BaseListAdapter;
import com.fendetra.gobus.adapter.base.ViewHolder;
import com.fendetra.gobus.model.InfoTypeBean;

import java.util.List;

/**
 * 信息类型
 */
public class TypeAdapter extends BaseListAdapter<InfoTypeBean> {

	public TypeAdapter(Context context, List<InfoTypeBean> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.tab_item, null);
		TextView tv_type = ViewHolder.get(convertView, R.id.tv_type);
		InfoTypeBean item = list.get(position);
		tv_type.setText(item.getName());
		return convertView;
	}

}
