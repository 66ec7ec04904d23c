/*
 * Serializable legend entry built from a name; getIcon maps the name to a number through the same
 * fixed string table DataBean uses for its type, overwriting icon on a match and otherwise
 * returning whatever icon already holds (0 until set).
 */
package com.fendetra.gobus.model;

import java.io.Serializable;

/**
 * 图例
 */
public class LegendBean implements Serializable{


	private static final long serialVersionUID = 1L;
	float icon;
	String name;

	public float getIcon() {
		if ("雨夹雪/雨或雪".equals(this.name)) {
			icon = 210;
		} else if ("冰雹".equals(this.name)) {
			icon = 240;
		} else if ("风害".equals(this.name)) {
			icon = 180;
		} else if ("龙卷风（地面）".equals(this.name)) {
			icon = 120;
		} else if ("洪水".equals(this.name)) {
			icon = 300;
		} else if ("滑坡".equals(this.name)) {
			icon = 30;
		} else if ("能见度降低".equals(this.name)) {
			icon = 270;
		} else if ("1".equals(this.name)) {
			icon = 330;
		}
		return icon;
	}

	public void setIcon(float icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LegendBean(String name) {
		this.name = name;
	}

}
