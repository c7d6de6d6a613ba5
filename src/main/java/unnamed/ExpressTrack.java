/*
 * Holds one step of a shipment track (state, time, info) and builds a list of such steps from a
 * JSON array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressTrack {

	private String state;
	private String time;
	private String info;

	public static List<ExpressTrack> fromJsonArray(JSONArray jsonArray) {
		List<ExpressTrack> expressTracks = new ArrayList<ExpressTrack>();
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			try {
				// An element that is not a JSON object throws JSONException here; it is printed
				// and skipped, so the list can be shorter than the array.
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				ExpressTrack expressTrack = new ExpressTrack();
				// optString gives an empty string for an absent key, so parsed fields are never
				// null.
				expressTrack.info = jsonObj.optString("info");
				expressTrack.state = jsonObj.optString("state");
				expressTrack.time = jsonObj.optString("time");
				expressTracks.add(expressTrack);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return expressTracks;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
