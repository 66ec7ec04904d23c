/*
 * Holds no data; it is only a Serializable type with a fixed serialVersionUID.
 */
package com.fendetra.gobus.model;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
