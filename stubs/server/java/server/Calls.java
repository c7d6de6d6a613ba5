/*
 * Part of SaleServer, the small working replacement of the sales app's backend (see SaleServer.java).
 */
package server;

import com.alibaba.fastjson.*;

import java.util.*;

import static server.SaleServer.*;

/** Calls about users, SMS codes, the team, areas, guide, projects, clients and sales steps. */
class Calls {

	static Object guide(Req r) {
		r.need("appType");
		fail(!Arrays.asList("axxxhdpi", "axxhdpi", "axhdpi", "ahdpi").contains(r.need("andModel")), TYPE_ERROR, "类型错误：andModel");
		return r.store.seed.get("guide");
	}

	/**
	 * No message reaches the phone: the text, voice codes included, is only appended to the
	 * store's sms list and logged. The real backend delivers it to the phone.
	 */
	static void sms(Store s, String phone, String text) {
		s.sms.add(phone + ": " + text);
		log("SMS to " + phone + ": " + text);
	}

	/** A new code per phone and type, kept in the store and "sent" (logged); mine = to the phone of uid. */
	static Object sendCode(Req r, boolean voice, boolean mine) {
		String type = r.need("sType"), phone = mine ? null : r.need("phone");
		r.need("cType");
		if (mine) {
			JSONObject u = r.store.users.get(r.need("uid"));
			fail(u == null, USER_NOT_EXIST, "用户不存在");
			phone = u.getString("phone");
		}
		fail(!md5("YOUR_SIGN_KEY" + r.need("timestamp") + phone + "YOUR_SIGN_KEY").equalsIgnoreCase(r.need("sign")), BAD_SIGN, "签名错误");
		fail(!phone.matches("1\\d{10}"), PHONE_INVALID, "手机号码格式错误");
		boolean known = r.store.userByPhone(phone) != null;
		fail(!Arrays.asList("Register", "Password", "Modify", "TradePwd").contains(type), TYPE_ERROR, "类型错误：sType");
		fail(type.equals("Register") && known, PHONE_EXIST, "手机号已存在");
		fail(!type.equals("Register") && !known, USER_NOT_EXIST, "用户不存在");
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		r.store.codes.put(phone + "/" + type, obj("code", code, "time", System.currentTimeMillis()));
		r.store.lastCodes.put(phone, code);
		sms(r.store, phone, (voice ? "[语音] " : "") + "您的验证码是" + code + "，10分钟内有效。");
		return null;
	}

	/** Checks, then uses up, the code last sent to phone for type (valid 10 minutes). */
	static void useCode(Store s, String phone, String type, String code) {
		JSONObject c = s.codes.get(phone + "/" + type);
		fail(c == null || !c.getString("code").equals(code) || System.currentTimeMillis() - c.getLongValue("time") > 600000, SMS_WRONG, "验证码错误");
		s.codes.remove(phone + "/" + type);
	}

	static void checkAreas(Req r) {
		for (String k : new String[]{"provinceId", "cityId"}) fail(r.longP(k) != null && r.store.area(r.longP(k)) == null, NOT_DATA, "地区不存在");
	}

	static Object register(Req r) {
		String phone = r.need("userName"), type = r.need("userType"), pwd = r.p("password"), guest = r.p("guestNo");
		fail(!phone.matches("1\\d{10}"), PHONE_INVALID, "手机号码格式错误");
		fail(r.store.userByPhone(phone) != null, PHONE_EXIST, "手机号已存在");
		fail(!type.equals("Leader") && !type.equals("Seller"), TYPE_ERROR, "类型错误：userType");
		fail(type.equals("Leader") && pwd == null, MISSING, "请输入密码");
		fail(type.equals("Seller") && (guest == null || r.store.userByPhone(guest) == null), SELLER_NOT_EXIST, "推荐人不存在");
		checkAreas(r);
		useCode(r.store, phone, "Register", r.need("code"));
		if (pwd == null) sms(r.store, phone, "注册成功，您的初始登录密码是" + (pwd = String.format("%06d", RANDOM.nextInt(1000000))) + "。");
		String uid = r.store.nextUid();
		r.store.users.put(uid, obj("uid", uid, "phone", phone, "password", pwd, "userType", type, "realName", "", "sex", 0, "guestNo", guest == null ? "" : guest,
				"corporation", "", "email", "", "icon", "", "provinceId", r.longP("provinceId"), "cityId", r.longP("cityId")));
		return null;
	}

	static Object login(Req r) {
		JSONObject u = r.store.userByPhone(r.need("userName"));
		fail(u == null || !u.getString("password").equals(r.p("password")), BAD_PWD, "用户名或密码不正确");
		u.put("token", md5(u.getString("uid") + System.nanoTime() + RANDOM.nextLong()));
		return userJson(r.store, u, true);
	}

	static JSONObject userJson(Store s, JSONObject u, boolean own) {
		JSONObject j = copy(new JSONObject(), u, "uid", "phone", "icon", "email", "userType", "sex", "realName", "guestNo", "corporation");
		j.fluentPut("province", s.area(u.getLong("provinceId"))).put("city", s.area(u.getLong("cityId")));
		if (own) j.put("token", u.getString("token"));
		return j;
	}

	static Object forgetPwd(Req r) {
		fail(!"smsChFpwd".equals(r.need("act")), TYPE_ERROR, "类型错误：act");
		JSONObject u = r.store.userByPhone(r.need("phone"));
		fail(u == null, USER_NOT_EXIST, "用户不存在");
		String pwd = r.need("password");
		useCode(r.store, u.getString("phone"), "Password", r.need("smsCode"));
		u.put("password", pwd);
		return null;
	}

	/** A user of my team: me or someone recruited below me. */
	static JSONObject teamUser(Req r, String uid) {
		JSONObject u = r.store.users.get(uid);
		fail(u == null, USER_NOT_EXIST, "用户不存在");
		fail(!r.store.inTeam(r.me, u), NO_RIGHT, "用户权限不足");
		return u;
	}

	static String maskPhone(String phone) {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	static Object userBaseInfo(Req r) {
		String uid = r.me.getString("uid");
		switch (r.need("act")) {
			case "detail": {
				JSONObject u = teamUser(r, r.p("userId") == null ? uid : r.p("userId"));
				if (u == r.me) return userJson(r.store, u, true);
				JSONObject j = userJson(r.store, u, false).fluentPut("remarks", r.store.remarks.get(uid + "/" + u.getString("uid")));
				if (!"true".equals(r.p("realPhone"))) j.put("phone", maskPhone(u.getString("phone")));
				return j;
			}
			case "setUserRemark":
				r.store.remarks.put(uid + "/" + teamUser(r, r.need("userId")).getString("uid"), r.s("remarks"));
				return null;
			case "save": {
				int sex = r.intP("sex", r.me.getIntValue("sex"));
				fail(sex < 0 || sex > 2, FORMAT, "非法的数据格式：sex");
				checkAreas(r);
				r.me.fluentPut("realName", r.need("realName")).put("sex", sex);
				for (String k : new String[]{"provinceId", "cityId"}) if (r.longP(k) != null) r.me.put(k, r.longP(k));
				return null;
			}
			case "saveMyIcon": {
				byte[] bytes = r.files.get("myfile");
				fail(bytes == null || bytes.length == 0, MISSING, "参数为空或不完整：myfile");
				String name = r.fileNames.get("myfile"), dir = r.p("dir") == null ? "/user/icon" : r.p("dir").replaceAll("^/?", "/");
				String path = dir + "/" + uid + "-" + r.store.next() + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png");
				r.store.files.put(path, bytes);
				r.me.put("icon", r.store.fileUrl + path);
				return obj("icon", r.me.getString("icon"));
			}
			default: throw new Fail(TYPE_ERROR, "类型错误：act");
		}
	}

	/** The people recruited by me (no userId) or by userId of my team. */
	static Object saleMen(Req r) {
		JSONObject boss = r.p("userId") == null ? r.me : teamUser(r, r.p("userId"));
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject u : r.store.users.values()) {
			String id = u.getString("uid"), phone = maskPhone(u.getString("phone"));
			if (boss.getString("phone").equals(u.getString("guestNo"))) rows.add(obj("id", id, "name", u.getString("realName").isEmpty() ? phone : u.getString("realName"),
					"remarks", r.store.remarks.get(r.me.getString("uid") + "/" + id), "mobilePhone", phone));
		}
		return page(rows, r, 10);
	}

	static List<JSONObject> projects(Req r) {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject p : Store.list(r.store.seed, "projects")) {
			boolean has = false;
			for (JSONObject c : r.store.clients.values()) has |= c.getString("uid").equals(r.me.getString("uid")) && c.getString("projectId").equals(p.getString("id"));
			rows.add(copy(obj("hasCustomer", has), p, "id", "name", "orderValue", "pdfFilePath", "logoImage", "pjImage"));
		}
		rows.sort(Comparator.comparingInt(p -> p.getIntValue("orderValue")));
		return rows;
	}

	static JSONObject project(Req r) {
		JSONObject p = r.store.project(r.need("projectId"));
		fail(p == null, NOT_DATA, "项目不存在");
		return p;
	}

	static Object guideInfo(Req r, boolean confirm) {
		String key = r.me.getString("uid") + "/" + project(r).getString("id");
		if (confirm) r.store.guideConfirmed.add(key);
		return confirm ? null : obj("guideDescrip", project(r).getString("guideDescrip"), "confirmed", r.store.guideConfirmed.contains(key));
	}

	static Object areas(Req r, Long parent) {
		fail(parent != null && r.store.area(parent) == null, NOT_DATA, "地区不存在");
		return r.store.areaChildren(parent);
	}

	/** The client customerId names: own = it must be mine, else anyone's of my team. */
	static JSONObject client(Req r, boolean own) {
		JSONObject c = r.store.clients.get(r.need("customerId"));
		fail(c == null, NOT_DATA, "客户不存在");
		fail(own ? !c.getString("uid").equals(r.me.getString("uid")) : !r.store.inTeam(r.me, r.store.users.get(c.getString("uid"))), NO_RIGHT, "用户权限不足");
		return c;
	}

	/** A client as the app reads it; projectIndex = how many steps of its project are done. */
	static JSONObject clientJson(Store s, JSONObject c) {
		JSONObject p = s.project(c.getString("projectId"));
		int done = 0;
		for (JSONObject st : Store.list(p, "steps")) if (confirmed(s, st, c.getString("id"))) done++;
		return copy(obj("name", c.get("realName"), "projectName", p.get("name"), "projectIndex", String.valueOf(done)), c,
				"id", "realName", "mobilePhone", "sex", "address", "email", "corporationName", "projectId");
	}

	static Object clients(Req r) {
		JSONObject owner = teamUser(r, r.p("userId") == null ? r.me.getString("uid") : r.p("userId"));
		String project = r.p("projectId");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject c : r.store.clients.values())
			if (c.getString("uid").equals(owner.getString("uid")) && (project == null || project.equals(c.getString("projectId")))) rows.add(0, clientJson(r.store, c));
		return page(rows, r, 10);
	}

	static Object deleteClient(Req r) {
		String id = client(r, true).getString("id");
		r.store.clients.remove(id);
		r.store.progress.keySet().removeIf(k -> k.startsWith(id + "/"));
		return null;
	}

	/** No id = a new client of mine, else an edit of my client id. */
	static Object editClient(Req r) {
		String phone = r.p("mobilePhone");
		int sex = r.intP("sex", 0);
		fail(r.store.project(r.need("project.id")) == null, NOT_DATA, "项目不存在");
		fail(phone != null && !phone.matches("1\\d{10}"), PHONE_INVALID, "手机号码格式错误");
		fail(sex < 0 || sex > 2, FORMAT, "非法的数据格式：sex");
		if (r.p("id") != null) r.params.put("customerId", r.p("id"));
		JSONObject c = r.p("id") == null ? obj("id", "c" + r.store.next(), "uid", r.me.getString("uid")) : client(r, true);
		c.fluentPut("projectId", r.need("project.id")).fluentPut("realName", r.need("realName")).fluentPut("mobilePhone", phone == null ? "" : phone).put("sex", sex);
		for (String k : new String[]{"address", "email", "corporationName"}) c.put(k, r.s(k));
		r.store.clients.put(c.getString("id"), c);
		return null;
	}

	/** An Order step is done once the client has a paid order; the others once confirmed. */
	static boolean confirmed(Store s, JSONObject step, String customerId) {
		if (!step.getString("projectStepType").equals("Order")) return s.progress.containsKey(customerId + "/" + step.getString("id"));
		for (JSONObject o : s.orders.values()) if (customerId.equals(o.getString("customerId")) && o.get("payTime") != null && !o.getString("state").equals("Cancel")) return true;
		return false;
	}

	static Object steps(Req r) {
		String customer = r.p("customerId");
		JSONObject p = project(r);
		if (customer != null) client(r, false);
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject st : Store.list(p, "steps")) list.add(copy(obj("isConfirmed", customer != null && confirmed(r.store, st, customer)), st, "id", "name", "projectStepType"));
		return list;
	}

	static JSONObject step(Req r, String param) {
		JSONObject st = r.store.step(r.need(param));
		fail(st == null, NOT_DATA, "步骤不存在");
		return st;
	}

	static Object stepInfo(Req r) {
		JSONObject st = step(r, "projectStepId"), c = client(r, false), done = r.store.progress.get(c.getString("id") + "/" + st.getString("id"));
		JSONObject j = obj("projectStep", copy(new JSONObject(), st, "name", "descrip", "comment", "checkBox", "checkBoxContentList"), "isConfirmed", confirmed(r.store, st, c.getString("id")));
		if (done == null) return j;
		JSONArray checks = new JSONArray();
		for (Object id : done.getJSONArray("checks")) checks.add(obj("id", id));
		return j.fluentPut("customerProjectStep", obj("comment", done.getString("comment"), "projectStepCheckJson", checks));
	}

	static Object confirmStep(Req r) {
		JSONObject st = step(r, "projectStep.id"), c = client(r, false);
		fail(!st.getString("projectId").equals(c.getString("projectId")), NOT_EQUAL, "数据不一致");
		fail(st.getString("projectStepType").equals("Order"), FORBIDDEN, "下单步骤在订单付款后完成");
		JSONArray checks = new JSONArray();
		try {
			for (Object o : JSON.parseArray(r.p("projectStepCheckJson") == null ? "[]" : r.p("projectStepCheckJson"))) checks.add(((JSONObject) o).getLongValue("id"));
		} catch (RuntimeException e) {
			throw new Fail(FORMAT, "非法的数据格式：projectStepCheckJson");
		}
		for (Object id : checks) fail(!st.getJSONArray("checkBoxContentList").stream().anyMatch(b -> ((JSONObject) b).getLongValue("id") == (Long) id), NOT_DATA, "选项不存在");
		r.store.progress.put(c.getString("id") + "/" + st.getString("id"), obj("customerId", c.getString("id"), "stepId", st.getString("id"), "checks", checks,
				"comment", r.s("comment")));
		return null;
	}
}
