/*
 * Serializable holder of one name string, set in the constructor and read through getName, which
 * the type list rows display.
 */
package com.fendetra.gobus.model;

import java.io.Serializable;

/**
 * 信息类型
 */
public class InfoTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	String name;

	public InfoTypeBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
