package com.lorravex.bean;

import java.util.ArrayList;

/**
 * Pairs GuideBean entries with an app version code; imags is null, not empty, until set.
 */
public class GuideBeans {
	private int appVersionCode;
	private ArrayList<GuideBean> imags;
	/**
	 * @return the appVersionCode
	 */
	public int getAppVersionCode() {
		return appVersionCode;
	}
	/**
	 * @param appVersionCode the appVersionCode to set
	 */
	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}
	/**
	 * @return the imags
	 */
	public ArrayList<GuideBean> getImags() {
		return imags;
	}
	/**
	 * @param imags the imags to set
	 */
	public void setImags(ArrayList<GuideBean> imags) {
		this.imags = imags;
	}
}
