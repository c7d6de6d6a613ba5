/*
 * Part of SaleServer, the small working replacement of the sales app's backend (see SaleServer.java).
 */
package server;

import com.alibaba.fastjson.*;

import java.math.BigDecimal;
import java.util.*;

import static server.SaleServer.*;

/** Products, prices, orders (WaitPay -> WaitDelivery -> WaitReceive -> SignReceiveGoods, or Cancel), the face-pay stand-in, sales summaries. */
class Orders {

	static Object products(Req r) {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject p : Store.list(r.store.seed, "products"))
			if (r.p("projectId") == null || r.p("projectId").equals(p.getString("projectId"))) rows.add(item(p, 1).fluentPut("canAddBtn", true));
		return page(rows, r, 10);
	}

	static JSONObject item(JSONObject p, int num) {
		return copy(obj("num", num), p, "productId", "name", "desc", "unitPrice");
	}

	/** The prices of prdStr ("id-numA" repeated); delivery is free from pricing.freeDeliveryOver on. */
	static JSONObject cart(Store s, String prdStr) {
		fail(!prdStr.matches("(\\w+-[1-9]\\d*A)+"), FORMAT, "非法的数据格式：prdStr");
		Map<String, Integer> nums = new LinkedHashMap<>();
		for (String part : prdStr.split("A")) nums.merge(part.split("-")[0], Integer.parseInt(part.split("-")[1]), Integer::sum);
		JSONObject pricing = s.seed.getJSONObject("pricing");
		JSONArray items = new JSONArray();
		BigDecimal goods = BigDecimal.ZERO;
		StringBuilder norm = new StringBuilder();
		for (Map.Entry<String, Integer> e : nums.entrySet()) {
			JSONObject p = s.product(e.getKey());
			fail(p == null, PRODUCT_DOWN, "商家已下架该商品");
			items.add(item(p, e.getValue()));
			goods = goods.add(p.getBigDecimal("unitPrice").multiply(BigDecimal.valueOf(e.getValue())));
			norm.append(e.getKey()).append('-').append(e.getValue()).append('A');
		}
		BigDecimal delivery = goods.compareTo(pricing.getBigDecimal("freeDeliveryOver")) >= 0 ? BigDecimal.ZERO : pricing.getBigDecimal("deliveryFee");
		BigDecimal total = new BigDecimal(money(goods.add(delivery)));
		return obj("productListList", items, "totalCount", nums.values().stream().mapToInt(i -> i).sum(), "goodsPrice", new BigDecimal(money(goods)),
				"deliveryPrice", new BigDecimal(money(delivery)), "totalPrice", total, "payPrice", total, "prdStr", norm.toString());
	}

	static JSONObject create(Store s, String uid, String customerId, JSONObject cart, long t) {
		JSONObject o = obj("orderId", "O" + time(t, "yyyyMMdd") + String.format("%04d", ++s.orderSeq), "uid", uid, "customerId", customerId, "state", "WaitPay",
				"created", t, "products", cart.getJSONArray("productListList"), "prdStr", cart.getString("prdStr"), "goodsNum", cart.getIntValue("totalCount"));
		for (String k : new String[]{"goodsPrice", "deliveryPrice", "totalPrice", "payPrice"}) o.put(k, money(cart.getBigDecimal(k)));
		s.orders.put(o.getString("orderId"), o);
		return o;
	}

	static long payLimit(Store s) {
		return s.seed.getJSONObject("pricing").getLongValue("payMinutes") * 60000;
	}

	/** The order's state; an unpaid order past its pay time becomes Cancel. */
	static String state(Store s, JSONObject o) {
		if (o.getString("state").equals("WaitPay") && System.currentTimeMillis() > o.getLongValue("created") + payLimit(s)) o.put("state", "Cancel");
		return o.getString("state");
	}

	static JSONObject inState(Store s, String orderId, String state) {
		JSONObject o = s.orders.get(orderId);
		if (o == null || !state(s, o).equals(state)) throw new IllegalStateException("order " + orderId + " is not " + state);
		return o;
	}

	/** Paid: the seller's commission comes as a Comming record. */
	static void pay(Store s, JSONObject o, long t) {
		String uid = o.getString("uid"), id = s.next();
		BigDecimal fee = new BigDecimal(money(new BigDecimal(o.getString("payPrice")).multiply(s.seed.getJSONObject("pricing").getBigDecimal("commissionRate"))));
		o.fluentPut("state", "WaitDelivery").fluentPut("payTime", t).put("commissionId", id);
		s.records.put(id, obj("id", Long.parseLong(id), "uid", uid, "content", "Commission", "status", "Comming", "fee", fee, "createTime", t,
				"tradeNo", o.getString("orderId"), "remark", "订单" + o.getString("orderId") + "佣金"));
		s.add(uid, "commingFee", fee);
		s.add(uid, "totalFee", fee);
	}

	static JSONObject track(long t, String state, String info) {
		return obj("state", state, "time", time(t, "yyyy-MM-dd HH:mm:ss"), "info", info);
	}

	static void deliver(Store s, JSONObject o, long t) {
		String company = s.seed.getJSONObject("pricing").getString("express"), city = o.getString("city") == null ? "" : o.getString("city");
		o.fluentPut("state", "WaitReceive").fluentPut("kdCompanyName", company).put("deliveryCode", "ZT" + (100000000000L + RANDOM.nextInt(900000000) * 1000L));
		o.put("express", new JSONArray(new ArrayList<>(Arrays.asList(track(t, "已揽件", company + "已揽收快件"), track(t + 1000, "运输中", "快件已发往" + city),
				track(t + 2000, "派送中", city + "派件员正在为您派件")))));
	}

	/** Received: the commission is reached and can be drawn. */
	static void receive(Store s, JSONObject o, long t) {
		JSONObject rec = s.records.get(o.getString("commissionId"));
		BigDecimal fee = rec.getBigDecimal("fee");
		o.put("state", "SignReceiveGoods");
		o.getJSONArray("express").add(track(t, "已签收", "快件已签收，签收人：" + o.getString("receiverName")));
		rec.fluentPut("status", "Reached").put("updateTime", t);
		s.add(o.getString("uid"), "commingFee", fee.negate());
		s.add(o.getString("uid"), "reachedFee", fee);
		s.add(o.getString("uid"), "availableFee", fee);
	}

	static JSONObject summary(Store s, JSONObject o) {
		JSONObject first = o.getJSONArray("products").getJSONObject(0);
		return copy(obj("frontState", state(s, o), "fTitle", first.getString("name"), "sTitle", first.getString("desc")), o, "orderId", "goodsNum", "payPrice");
	}

	static JSONObject detail(Store s, JSONObject o) {
		JSONObject j = summary(s, o), c = s.clients.get(o.getString("customerId"));
		j.fluentPut("createTime", time(o.getLongValue("created"), "yyyy-MM-dd HH:mm:ss")).fluentPut("orderProductList", o.getJSONArray("products")).put("invoiceNeed", false);
		j.put("payTime", o.get("payTime") == null ? "" : time(o.getLongValue("payTime"), "yyyy-MM-dd HH:mm:ss"));
		j.put("surplusDate", j.getString("frontState").equals("WaitPay") ? Math.max(0, o.getLongValue("created") + payLimit(s) - System.currentTimeMillis()) : 0L);
		copy(j, o, "totalPrice", "goodsPrice", "deliveryPrice", "receiverName", "receiverPhone", "province", "city", "county", "receiverAddress", "deliveryWay");
		for (String k : new String[]{"kdCompanyName", "deliveryCode"}) j.put(k, o.get(k) == null ? "" : o.get(k));
		return j.fluentPut("customerName", c == null ? "" : c.get("realName")).fluentPut("customerMobile", c == null ? "" : c.get("mobilePhone"));
	}

	/** The order orderId names, which must be uid's. */
	static JSONObject mine(Req r, String uid) {
		JSONObject o = r.store.orders.get(r.need("orderId"));
		fail(o == null || !o.getString("uid").equals(uid), NOT_DATA, "订单不存在");
		state(r.store, o);
		return o;
	}

	static Object myOrders(Req r) {
		String uid = r.me.getString("uid");
		switch (r.need("act")) {
			case "orderStat": return stat(r);
			case "submitOrder": {
				JSONObject cart = cart(r.store, r.need("prdStr"));
				fail(r.num("totalPrice") == null || r.num("totalPrice").compareTo(cart.getBigDecimal("payPrice")) != 0, NOT_EQUAL, "订单金额已变化，请重新确认");
				fail(!Arrays.asList("FaceToFace", "Warehouse").contains(r.need("deliveryWay")), TYPE_ERROR, "类型错误：deliveryWay");
				if (r.p("customerId") != null) Calls.client(r, true);
				JSONObject o = create(r.store, uid, r.p("customerId"), cart, System.currentTimeMillis());
				for (String k : new String[]{"receiverName", "receiverPhone", "province", "city", "county", "receiverAddress", "deliveryWay"}) o.put(k, r.p(k));
				return o.getString("orderId");
			}
			case "orderList": {
				List<JSONObject> rows = new ArrayList<>();
				for (JSONObject o : r.store.orders.values())
					if (o.getString("uid").equals(uid) && (r.p("frontState") == null || r.p("frontState").equals(state(r.store, o)))) rows.add(0, summary(r.store, o));
				return page(rows, r, 10);
			}
			case "cancelOrder": {
				JSONObject o = mine(r, uid);
				fail(!o.getString("state").equals("WaitPay"), FORBIDDEN, "只有待付款的订单可以取消");
				o.put("state", "Cancel");
				return null;
			}
			case "delOrder": {
				JSONObject o = mine(r, uid);
				fail(!Arrays.asList("Cancel", "SignReceiveGoods", "Finish").contains(o.getString("state")), FORBIDDEN, "该订单当前不能删除");
				r.store.orders.remove(o.getString("orderId"));
				return null;
			}
			case "myOrderExpressInfo": {
				JSONObject o = mine(r, uid);
				fail(o.get("express") == null, NOT_DATA, "订单尚未发货");
				JSONArray list = new JSONArray(new ArrayList<>(o.getJSONArray("express")));
				Collections.reverse(list);
				return obj("express", o.getString("kdCompanyName"), "trackNum", o.getString("deliveryCode"), "list", list);
			}
			case "sureReceiveGoods": {
				JSONObject o = mine(r, uid);
				fail(!o.getString("state").equals("WaitReceive"), FORBIDDEN, "订单不是待收货状态");
				receive(r.store, o, System.currentTimeMillis());
				return null;
			}
			case "orderDetail": return detail(r.store, mine(r, uid));
			default: throw new Fail(TYPE_ERROR, "类型错误：act");
		}
	}

	/** orderStat: a team member's paid orders of the last 6/12/36 months, newest month first. */
	static Object stat(Req r) {
		int level = Arrays.asList("Level1", "Level2", "Level3").indexOf(r.need("statTime"));
		fail(level < 0, TYPE_ERROR, "类型错误：statTime");
		String sale = Calls.teamUser(r, r.need("saleId")).getString("uid");
		long from = System.currentTimeMillis() - new int[]{6, 12, 36}[level] * 30L * Store.DAY;
		Map<String, JSONObject> byMonth = new LinkedHashMap<>();
		BigDecimal sum = BigDecimal.ZERO;
		List<JSONObject> list = new ArrayList<>(r.store.orders.values());
		list.removeIf(o -> !o.getString("uid").equals(sale) || o.get("payTime") == null || state(r.store, o).equals("Cancel") || o.getLongValue("payTime") < from);
		list.sort(Comparator.comparingLong(o -> -o.getLongValue("payTime")));
		for (JSONObject o : list) {
			String month = time(o.getLongValue("payTime"), "yyyy-MM");
			JSONObject g = byMonth.computeIfAbsent(month, m -> obj("date", m, "totalPrice", "0.00", "orderList", new JSONArray()));
			g.getJSONArray("orderList").add(obj("name", summary(r.store, o).getString("fTitle"), "createTime", time(o.getLongValue("payTime"), "yyyy-MM-dd"),
					"totalPrice", o.getString("payPrice")));
			g.put("totalPrice", money(g.getBigDecimal("totalPrice").add(new BigDecimal(o.getString("payPrice")))));
			sum = sum.add(new BigDecimal(o.getString("payPrice")));
		}
		return obj("orderCount", list.size(), "sumPrice", money(sum), "orderInfo", new ArrayList<>(byMonth.values()));
	}

	/** The face-pay stand-in: one QR text per unpaid order. */
	static Object payInfo(Req r) {
		fail(r.store.users.get(r.need("uid")) == null, USER_NOT_EXIST, "用户不存在");
		JSONObject o = mine(r, r.need("uid"));
		fail(!o.getString("state").equals("WaitPay"), FORBIDDEN, "订单不是待付款状态");
		// No call reaches Alipay here, whereas Alipay's own face-pay issues the QR code from its
		// service. The text is built locally from a fixed prefix and the first 20 hex characters
		// of an MD5 over the order id and a random long. It is stored on the order, so repeated
		// calls for the same unpaid order return the same text.
		if (o.get("qrCode") == null) o.put("qrCode", "https://qr.alipay.com/bax" + md5(o.getString("orderId") + RANDOM.nextLong()).substring(0, 20));
		return obj("qrCode", o.getString("qrCode"));
	}

	/** Success once paid (markPaid), otherwise "not paid". */
	static Object payState(Req r) {
		JSONObject o = mine(r, r.me.getString("uid"));
		// The pay state comes only from the local order's payTime, which markPaid sets, with no
		// query to Alipay. An unpaid order therefore reads as unpaid until markPaid is called, or
		// as cancelled once state() has moved it past its pay time.
		fail(o.get("payTime") == null, NOT_DATA, o.getString("state").equals("Cancel") ? "订单已取消" : "订单未支付");
		return obj("orderId", o.getString("orderId"), "frontState", o.getString("state"));
	}
}
