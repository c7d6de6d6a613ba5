/*
 * Describes one guide image: its URL or an already loaded Bitmap, two skip options, a skip count
 * and a sort value. The int overloads of setSkipBtn and setSkipNumBtn turn a numeric flag into a
 * boolean.
 */
package com.lorravex.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GuideBean implements Serializable {
/**
 * 引导图类 
 */
	private String imageUrl;
	private Bitmap imag;
	private int skipNum;
	private boolean skipBtn;
	private boolean skipNumBtn;
	/**
	 * A sort key among guide images; this class never sorts by it.
	 */
	private int orderValue;

	public int getSkipNum() {
		return skipNum;
	}

	public void setSkipNum(int skipNum) {
		this.skipNum = skipNum;
	}

	public boolean isSkipBtn() {
		return skipBtn;
	}

	public boolean isSkipNumBtn() {
		return skipNumBtn;
	}

	public void setSkipNumBtn(boolean skipNumBtn) {
		this.skipNumBtn = skipNumBtn;
	}

	public void setSkipNumBtn(int skipNumBtn) {
		// Only exactly 1 maps to true; 0, 2 or -1 all give false.
		this.skipNumBtn = skipNumBtn == 1;
	}

	public void setSkipBtn(boolean skipBtn) {
		this.skipBtn = skipBtn;
	}

	public void setSkipBtn(int skipBtn) {
		// Same rule as the other int overload: 1 gives true and any other value gives false.
		this.skipBtn = skipBtn == 1;
	}

	public Bitmap getImag() {
		return imag;
	}

	public void setImag(Bitmap imag) {
		this.imag = imag;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getOrderValue() {
		return orderValue;
	}

	public void setOrderValue(int orderValue) {
		this.orderValue = orderValue;
	}

}
