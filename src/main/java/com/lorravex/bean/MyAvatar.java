/*
 * Builds a MyAvatar from a JSON string, reading top-level msg and data.icon.
 */
package com.lorravex.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAvatar implements Serializable{

	private String msg;
	private String icon;

	/**
	 * A missing key leaves its field null. Malformed JSON is printed as a stack trace, and a
	 * partly or wholly empty instance is still returned, never null.
	 */
	public static MyAvatar jsonToBean(String jsonString) {
		MyAvatar myAvatar = new MyAvatar();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("msg")) {
				myAvatar.msg = jsonObject.optString("msg");
			}
			if (jsonObject.has("data")) {
				JSONObject data = jsonObject.optJSONObject("data");
				// When data exists but is not an object, optJSONObject gives null and icon stays
				// unset.
				if (data != null && data.has("icon")) {
					myAvatar.icon = data.optString("icon");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myAvatar;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
