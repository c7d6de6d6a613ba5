/*
 * Serializable area holder; the two-argument constructor parses the text id into a Long.
 */
package com.lorravex.bean;

import java.io.Serializable;

/**
 * 地区（省、市、区）。
 */
public class Area implements Serializable {

	private Long id;
	private String name;

	public Area() {
	}

	/**
	 * @param id 地区 id 的文本；AreaPicker 未选择的一级为 "null"，此时 id 为空
	 */
	public Area(String id, String name) {
		// Text such as "12" becomes 12L; any other non-numeric text makes Long.valueOf throw
		// NumberFormatException.
		this.id = id == null || "null".equals(id) ? null : Long.valueOf(id);
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
