/*
 * Part of SaleServer, the small working replacement of the sales app's backend (see SaleServer.java).
 */
package server;

import com.alibaba.fastjson.*;

import java.math.BigDecimal;
import java.util.*;

import static server.SaleServer.*;

/** The commission account (balances, records, withdrawals, trade password, real name) and the bank cards. */
class Account {

	static List<JSONObject> mine(Map<String, JSONObject> rows, String uid) {
		List<JSONObject> l = new ArrayList<>();
		// Prepending reverses the map's insertion order, so rows with equal or absent createTime
		// (read as 0) keep the newest-added first through the stable sort.
		for (JSONObject x : rows.values()) if (x.getString("uid").equals(uid)) l.add(0, x);
		l.sort(Comparator.comparingLong(x -> -x.getLongValue("createTime")));   // records newest first; cards stay newest first
		return l;
	}

	static JSONObject cardJson(JSONObject c) {
		// Hands out the card with cardNo passed through mask; the full number stays only in the
		// store.
		return copy(obj("cardNo", mask(c.getString("cardNo"))), c, "id", "bank", "bankName", "cardType", "depositBank", "mobilePhone");
	}

	static String tradePwd(Req r, String param) {
		// Decoded with the true flag, then exactly six digits are required, so "12345" or "12a456"
		// fails with FORMAT.
		String pwd = decode(r.need(param), true);
		fail(!pwd.matches("\\d{6}"), FORMAT, "交易密码须为6位数字");
		return pwd;
	}

	static Object myAccount(Req r) {
		String uid = r.me.getString("uid");
		JSONObject me = r.me, account = r.store.account(uid);
		switch (r.need("act")) {
			case "home": {
				List<JSONObject> rows = mine(r.store.records, uid);
				// With 5 records the first 3 (newest) are returned and hasMoreData is true. With 3
				// or fewer, all are returned and it is false.
				return obj("account", account, "result", new ArrayList<>(rows.subList(0, Math.min(3, rows.size()))), "hasMoreData", rows.size() > 3);
			}
			// The full history is paged 15 per page, newest first.
			case "list": return page(mine(r.store.records, uid), r, 15);
			case "detail": {
				JSONObject rec = r.store.records.get(r.need("id"));
				// A record owned by another uid gets the same NOT_DATA answer as an unknown id.
				fail(rec == null || !rec.getString("uid").equals(uid), NOT_DATA, "没有数据或记录");
				return rec;
			}
			case "checkDrawInfo": {
				List<JSONObject> cards = mine(r.store.cards, uid);
				JSONObject j = obj("availableFee", money(account.getBigDecimal("availableFee")), "hasTradePwd", me.get("tradePwd") != null,
						"certificated", me.getBooleanValue("certified"), "hasCard", !cards.isEmpty());
				if (cards.isEmpty()) return j;
				JSONObject c = cards.get(cards.size() - 1);   // the first card bound
				// Only the last four digits of the first card go out, e.g. 6222020000001234 gives
				// "1234". The card's bank field is renamed mainBank.
				return copy(j, c, "bankName", "cardType").fluentPut("cardId", c.getLong("id")).fluentPut("mainBank", c.get("bank"))
						.fluentPut("cardNo", c.getString("cardNo").substring(c.getString("cardNo").length() - 4));
			}
			case "certificate": {
				String name = decode(r.need("realName"), false), id = decode(r.need("cardNo"), false);
				// The checks run in order: not yet certified, then a name of 2 to 15 Chinese
				// characters or middle dots, then 17 digits plus a digit or X/x. The stored id is
				// uppercased.
				fail(me.getBooleanValue("certified"), EXIST, "已完成实名认证");
				fail(!name.matches("[\\u4e00-\\u9fa5·]{2,15}"), FORMAT, "姓名格式错误");
				fail(!id.matches("\\d{17}[\\dXx]"), FORMAT, "身份证号格式错误");
				me.fluentPut("certName", name).fluentPut("idCard", id.toUpperCase()).put("certified", true);
				return null;
			}
			case "setTradePwd":
				// A trade password can be set here only once. Later changes go through
				// changeTradePwd, which needs a TradePwd SMS code.
				fail(me.get("tradePwd") != null, EXIST, "交易密码已设置");
				me.put("tradePwd", tradePwd(r, "payPwd"));
				return null;
			case "changeTradePwd": {
				String pwd = tradePwd(r, "password");
				// The new password's format is checked before the SMS code is used.
				Calls.useCode(r.store, me.getString("phone"), "TradePwd", r.need("smsCode"));
				me.put("tradePwd", pwd);
				return null;
			}
			case "takeCash": {
				BigDecimal fee = r.num("fee");
				JSONObject card = r.store.cards.get(r.need("cardId"));
				fail(card == null || !card.getString("uid").equals(uid), NOT_DATA, "银行卡不存在");
				fail(!me.getBooleanValue("certified"), FORBIDDEN, "请先完成实名认证");
				fail(me.get("tradePwd") == null, FORBIDDEN, "请先设置交易密码");
				// A fee of 10.005 has scale 3 and is rejected, as are 0 and negative amounts.
				fail(fee == null || fee.signum() <= 0 || fee.scale() > 2, FORMAT, "提现金额格式错误");
				fail(fee.compareTo(account.getBigDecimal("availableFee")) > 0, FORBIDDEN, "可提现金额不足");
				// The trade password is checked last, after the card, certification and amount
				// checks.
				fail(!decode(r.need("pwd"), true).equals(me.getString("tradePwd")), BAD_PWD, "交易密码错误");
				// The fee moves from availableFee to lockFee, so their sum is unchanged while the
				// withdrawal stays Dealing.
				r.store.add(uid, "availableFee", fee.negate());
				r.store.add(uid, "lockFee", fee);
				// Ids come from the store serial that card and account ids also use.
				String id = r.store.next();
				r.store.records.put(id, obj("id", Long.parseLong(id), "uid", uid, "content", "Draw", "status", "Dealing", "fee", new BigDecimal(money(fee)),
						"cardNo", mask(card.getString("cardNo")), "createTime", System.currentTimeMillis(), "tradeNo", "T" + id, "remark", "提现至" + card.getString("bankName")));
				return null;
			}
			default: throw new Fail(TYPE_ERROR, "类型错误：act");
		}
	}

	/** The bank of a card number, by the longest known card bin. */
	static JSONObject bin(Store s, String cardNo) {
		// Only 15 to 19 digits pass. Among seeded bins the longest prefix wins, so a card 6222…
		// matches a "6222" entry over a "62" one.
		fail(!cardNo.matches("\\d{15,19}"), FORMAT, "银行卡号格式错误");
		JSONObject best = null;
		for (JSONObject b : Store.list(s.seed, "banks"))
			if (cardNo.startsWith(b.getString("bin")) && (best == null || b.getString("bin").length() > best.getString("bin").length())) best = b;
		fail(best == null, FORMAT, "暂不支持该银行卡");
		return best;
	}

	static Object myCard(Req r) {
		String uid = r.me.getString("uid"), act = r.need("act");
		JSONObject me = r.me;
		switch (act) {
			case "myRealName":
				fail(!me.getBooleanValue("certified"), NOT_DATA, "尚未实名认证");
				return encodeHeadTail(me.getString("certName"));
			case "verifyBankCard": return bin(r.store, decode(r.need("cardNo"), false)).getString("cardType");
			case "bindBankCard": {
				String no = decode(r.need("cardNo"), false), phone = r.need("mobilePhone"), bank = r.need("depositBank");
				// The bank lookup runs before the certification check, so an unsupported card
				// fails first.
				JSONObject b = bin(r.store, no);
				fail(!me.getBooleanValue("certified"), FORBIDDEN, "请先完成实名认证");
				fail(!phone.matches("1\\d{10}"), PHONE_INVALID, "手机号码格式错误");
				// The duplicate check spans every user's cards, not only the caller's.
				for (JSONObject c : r.store.cards.values()) fail(c.getString("cardNo").equals(no), EXIST, "该银行卡已绑定");
				String id = r.store.next();
				// The full card number is stored; masking happens only when a card is handed out.
				r.store.cards.put(id, copy(obj("id", Long.parseLong(id), "uid", uid, "cardNo", no, "depositBank", bank, "mobilePhone", phone), b, "bank", "bankName", "cardType"));
				return null;
			}
			case "list": {
				List<JSONObject> list = new ArrayList<>();
				// mine gives newest first; prepending again makes this list oldest first.
				for (JSONObject c : mine(r.store.cards, uid)) list.add(0, cardJson(c));
				return obj("certificated", me.getBooleanValue("certified"), "result", list);
			}
			case "unBindCard": case "detail": {
				// detail reads the cardId parameter, while unBindCard reads id.
				JSONObject c = r.store.cards.get(r.need(act.equals("detail") ? "cardId" : "id"));
				fail(c == null || !c.getString("uid").equals(uid), NOT_DATA, "银行卡不存在");
				if (act.equals("detail")) return cardJson(c);
				r.store.cards.remove(c.getString("id"));
				return null;
			}
			default: throw new Fail(TYPE_ERROR, "类型错误：act");
		}
	}
}
