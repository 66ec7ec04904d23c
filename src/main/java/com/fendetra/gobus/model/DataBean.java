/*
 * Serializable record of one reported item: an id, coordinates, a type string, and an icon value
 * derived from that type.
 */
package com.fendetra.gobus.model;

import java.io.Serializable;

/**
 * 灾情信息
 */
public class DataBean implements Serializable{


	private static final long serialVersionUID = 1L;
	private Integer id;
	private Double longitude;
	private Double latitude;
	private String type;
	float icon;

	/**
	 * Each call re-derives icon by matching type against a fixed set of strings and stores the
	 * result; when type is null or matches none, the last stored value is returned, which starts
	 * at 0 and can come from setIcon or an earlier match.
	 */
	public float getIcon() {
		if ("雨夹雪/雨或雪".equals(this.type)) {
			icon = 210;
		} else if ("冰雹".equals(this.type)) {
			icon = 240;
		} else if ("风害".equals(this.type)) {
			icon = 180;
		} else if ("龙卷风（地面）".equals(this.type)) {
			icon = 120;
		} else if ("洪水".equals(this.type)) {
			icon = 300;
		} else if ("滑坡".equals(this.type)) {
			icon = 30;
		} else if ("能见度降低".equals(this.type)) {
			icon = 270;
		} else if ("1".equals(this.type)) {
			icon = 330;
		}
		return icon;
	}

	public void setIcon(float icon) {
		this.icon = icon;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
