/*
 * Finds a child view by id and casts it to whatever View type the caller's variable expects.
 */
package com.fendetra.gobus.adapter.base;

import android.view.View;

/**
 * 查找列表项中的控件
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		// A wrong type fails only with a ClassCastException at the caller's assignment.
		return (T) view.findViewById(id);
	}
}
