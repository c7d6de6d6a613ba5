/*
 * Bundles an express string, a tracking number and a list of ExpressTrack entries as a plain
 * transfer object.
 */
package com.lorravex.bean;

import java.util.List;

import unnamed.ExpressTrack;

public class OrderExpressInfoDTO {

	private String express;
	private String trackNum;
	/**
	 * Null until set. Its order is whatever the setter received, and nothing here sorts it.
	 */
	private List<ExpressTrack> list;
	public String getExpress() {
		return express;
	}
	public void setExpress(String express) {
		this.express = express;
	}
	public String getTrackNum() {
		return trackNum;
	}
	public void setTrackNum(String trackNum) {
		this.trackNum = trackNum;
	}
	public List<ExpressTrack> getList() {
		return list;
	}
	public void setList(List<ExpressTrack> list) {
		this.list = list;
	}
	
}
