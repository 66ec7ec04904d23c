/*
 * Base for list adapters over a List<T>: count and item come from the list, the id is the
 * position, and row views come from each subclass's bindView, which getView simply calls. setList
 * swaps the whole list and asks the list view to redraw; a null list counts as empty.
 */
package com.fendetra.gobus.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，子类只需实现bindView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * The passed list is kept by reference, not copied, so later changes to it show on the next
	 * redraw.
	 */
	public List<T> list;
	public LayoutInflater mInflater;

	public BaseListAdapter(Context context, List<T> list) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
	}

	public void setList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent);
	}

	public abstract View bindView(int position, View convertView, ViewGroup parent);
}
