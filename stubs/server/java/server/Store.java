/*
 * Part of SaleServer, the small working replacement of the sales app's backend (see SaleServer.java).
 */
package server;

import com.alibaba.fastjson.*;

import java.math.BigDecimal;
import java.util.*;

import static server.SaleServer.obj;

/**
 * The server's in-memory data, seeded from seed.json; the maps are public so that tests can read what
 * a call stored. Every call runs holding this object's lock.
 */
public class Store {
	static final long DAY = 24L * 3600 * 1000;
	static final String[] FEES = {"totalFee", "commingFee", "reachedFee", "availableFee", "lockFee"};

	public final JSONObject seed;
	public final String fileUrl;
	public final Map<String, JSONObject> users = new LinkedHashMap<>();      // uid -> user (password, token, tradePwd, certified ...)
	public final Map<String, JSONObject> accounts = new LinkedHashMap<>();   // uid -> balances
	public final Map<String, JSONObject> records = new LinkedHashMap<>();    // account record id -> record (with uid)
	public final Map<String, JSONObject> cards = new LinkedHashMap<>();      // card id -> card (with uid and the full cardNo)
	public final Map<String, JSONObject> clients = new LinkedHashMap<>();    // client id -> client (uid = owner)
	public final Map<String, JSONObject> progress = new LinkedHashMap<>();   // customerId/stepId -> {checks, comment}
	public final Map<String, JSONObject> orders = new LinkedHashMap<>();     // order id -> order
	public final Map<String, String> remarks = new HashMap<>();              // uid/userId -> remark
	public final Set<String> guideConfirmed = new HashSet<>();               // uid/projectId
	public final Map<String, JSONObject> codes = new HashMap<>();            // phone/sType -> {code, time}
	public final Map<String, String> lastCodes = new HashMap<>();            // phone -> latest code sent
	public final List<String> sms = new ArrayList<>();                       // every text sent: "phone: text"
	public final Map<String, byte[]> files = new HashMap<>();                // served path -> bytes (made or uploaded)
	final Map<Long, JSONObject> areas = new LinkedHashMap<>();                // id -> {id, name, parent}
	long serial = 100;
	int orderSeq;

	Store(String seedText, String baseUrl) {
		fileUrl = baseUrl + "file";
		seed = JSON.parseObject(seedText.replace("{file}", fileUrl).replace("{base}", baseUrl));
		long now = System.currentTimeMillis();
		addAreas(seed.getJSONArray("areas"), null);
		for (Object p : seed.getJSONArray("projects"))
			for (Object s : ((JSONObject) p).getJSONArray("steps")) ((JSONObject) s).put("projectId", ((JSONObject) p).getString("id"));
		for (JSONObject u : list(seed, "users")) {
			String uid = u.getString("uid");
			users.put(uid, u);
			JSONObject a = (JSONObject) u.remove("account");
			if (a != null) for (String k : FEES) account(uid).put(k, a.getBigDecimal(k));
			for (JSONObject r : list(u, "records")) {
				String st = r.getString("status");
				r.fluentPut("uid", uid).fluentPut("fee", r.getBigDecimal("fee")).put("createTime", now - r.getLongValue("daysAgo") * DAY);
				r.put("updateTime", st.equals("Comming") || st.equals("Dealing") ? null : r.get("createTime"));
				r.remove("daysAgo");
				records.put(r.getString("id"), r);
			}
			for (JSONObject c : list(u, "cards")) cards.put(c.getString("id"), c.fluentPut("uid", uid));
			u.remove("records");
			u.remove("cards");
		}
		for (JSONObject c : list(seed, "clients")) clients.put(c.getString("id"), c);
		for (JSONObject p : list(seed, "progress")) progress.put(p.getString("customerId") + "/" + p.getString("stepId"), p);
		for (JSONObject r : list(seed, "remarks")) remarks.put(r.getString("uid") + "/" + r.getString("userId"), r.getString("remarks"));
		for (String id : records.keySet()) serial = Math.max(serial, Long.parseLong(id));
		for (String id : cards.keySet()) serial = Math.max(serial, Long.parseLong(id));
		for (JSONObject s : list(seed, "orders")) {   // placed and moved on as the calls do, at times daysAgo
			long t = now - s.getLongValue("daysAgo") * DAY;
			JSONObject c = clients.get(s.getString("customerId")), o = Orders.create(this, s.getString("uid"), c.getString("id"), Orders.cart(this, s.getString("prdStr")), t);
			o.fluentPut("receiverName", c.get("realName")).fluentPut("receiverPhone", c.get("mobilePhone")).fluentPut("receiverAddress", c.get("address"))
					.fluentPut("deliveryWay", "Warehouse").put("city", area(users.get(s.getString("uid")).getLong("cityId")).getString("name"));
			String state = s.getString("state");
			if (!state.equals("WaitPay")) Orders.pay(this, o, t + 600000);
			if (state.equals("WaitReceive") || state.equals("SignReceiveGoods")) Orders.deliver(this, o, t + DAY);
			if (state.equals("SignReceiveGoods")) Orders.receive(this, o, t + 3 * DAY);
		}
	}

	static List<JSONObject> list(JSONObject o, String key) {
		List<JSONObject> l = new ArrayList<>();
		if (o.getJSONArray(key) != null) for (Object x : o.getJSONArray(key)) l.add((JSONObject) x);
		return l;
	}

	private void addAreas(JSONArray list, Long parent) {
		for (Object o : list == null ? new JSONArray() : list) {
			JSONObject a = (JSONObject) o;
			areas.put(a.getLong("id"), obj("id", a.getLong("id"), "name", a.getString("name"), "parent", parent));
			addAreas(a.getJSONArray("children"), a.getLong("id"));
		}
	}

	/** {id, name} of an area, or null. */
	JSONObject area(Long id) {
		JSONObject a = areas.get(id);
		return a == null ? null : obj("id", id, "name", a.getString("name"));
	}

	/** The areas under parent (null = the provinces). */
	List<JSONObject> areaChildren(Long parent) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject a : areas.values()) if (Objects.equals(parent, a.getLong("parent"))) l.add(area(a.getLong("id")));
		return l;
	}

	String next() {
		return String.valueOf(++serial);
	}

	String nextUid() {
		long max = 1000;
		for (String uid : users.keySet()) max = Math.max(max, Long.parseLong(uid));
		return String.valueOf(max + 1);
	}

	public JSONObject userByPhone(String phone) {
		for (JSONObject u : users.values()) if (u.getString("phone").equals(phone)) return u;
		return null;
	}

	/** True when other is me or was recruited, directly or further down, by me (guestNo = the referrer's phone). */
	boolean inTeam(JSONObject me, JSONObject other) {
		for (int i = 0; other != null && i < 20; i++) {
			if (other == me) return true;
			other = other.getString("guestNo").isEmpty() ? null : userByPhone(other.getString("guestNo"));
		}
		return false;
	}

	JSONObject account(String uid) {
		JSONObject a = accounts.get(uid);
		if (a == null) {
			accounts.put(uid, a = obj("id", Long.parseLong(next())));
			for (String k : FEES) a.put(k, new BigDecimal("0.00"));
		}
		return a;
	}

	/** Adds fee to one balance of uid's account. */
	void add(String uid, String key, BigDecimal fee) {
		account(uid).put(key, account(uid).getBigDecimal(key).add(fee));
	}

	JSONObject find(JSONArray list, String key, String value) {
		for (Object o : list) if (((JSONObject) o).getString(key).equals(value)) return (JSONObject) o;
		return null;
	}

	JSONObject project(String id) {
		return find(seed.getJSONArray("projects"), "id", id);
	}

	JSONObject product(String id) {
		return find(seed.getJSONArray("products"), "productId", id);
	}

	JSONObject step(String id) {
		JSONArray all = new JSONArray();
		for (JSONObject p : list(seed, "projects")) all.addAll(p.getJSONArray("steps"));
		return find(all, "id", id);
	}
}
