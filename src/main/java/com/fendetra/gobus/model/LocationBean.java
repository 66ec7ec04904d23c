/*
 * Immutable, serializable snapshot of one location fix: latitude and longitude in degrees plus the
 * city name and city code. LocationService puts it in its broadcast, and being Serializable is
 * what lets it ride as an Intent extra.
 */
package com.fendetra.gobus.model;

import java.io.Serializable;

/**
 * 当前位置
 */
public class LocationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private double latitude;
	private double longitude;
	private String city;
	private String cityCode;

	public LocationBean(double latitude, double longitude, String city, String cityCode) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.cityCode = cityCode;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}
}
