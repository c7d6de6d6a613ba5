package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.SaleServer.*;

/** The commission account (balances, records, withdrawals, trade password, real name) and bank cards. */
class Account {

    static List<JSONObject> records(Store s, String uid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.records.values()) if (r.getString("uid").equals(uid)) rows.add(r);
        Collections.reverse(rows);
        return rows;
    }

    static List<JSONObject> cards(Store s, String uid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.cards.values()) if (c.getString("uid").equals(uid)) rows.add(c);
        return rows;
    }

    static JSONObject cardJson(JSONObject c) {
        return copy(obj("cardNo", mask(c.getString("cardNo"))), c, "id", "bank", "bankName", "cardType", "depositBank", "mobilePhone");
    }

    static String tradePwd(Req r, String param) {
        String pwd = decode(r.need(param), true);
        if (!pwd.matches("\\d{6}")) throw new Fail(FORMAT, "交易密码须为6位数字");
        return pwd;
    }

    static Object myAccount(Req r) {
        String uid = r.me.getString("uid");
        JSONObject me = r.me, account = r.store.account(uid);
        switch (r.need("act")) {
            case "home": {
                List<JSONObject> rows = records(r.store, uid);
                return obj("account", account, "result", new ArrayList<>(rows.subList(0, Math.min(3, rows.size()))), "hasMoreData", rows.size() > 3);
            }
            case "list": return page(records(r.store, uid), r, 15);
            case "detail": {
                JSONObject rec = r.store.records.get(r.need("id"));
                if (rec == null || !rec.getString("uid").equals(uid)) throw new Fail(NOT_DATA, "没有数据或记录");
                return rec;
            }
            case "checkDrawInfo": {
                List<JSONObject> cards = cards(r.store, uid);
                JSONObject j = obj("availableFee", money(account.getBigDecimal("availableFee")), "hasTradePwd", me.getString("tradePwd") != null,
                        "certificated", me.getBooleanValue("certified"), "hasCard", !cards.isEmpty());
                if (cards.isEmpty()) return j;
                JSONObject c = cards.get(0);
                return copy(j, c, "bankName", "cardType").fluentPut("cardId", c.getLong("id")).fluentPut("mainBank", c.getString("bank"))
                        .fluentPut("cardNo", c.getString("cardNo").substring(c.getString("cardNo").length() - 4));
            }
            case "certificate": {
                String name = decode(r.need("realName"), false), id = decode(r.need("cardNo"), false);
                if (me.getBooleanValue("certified")) throw new Fail(EXIST, "已完成实名认证");
                if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw new Fail(FORMAT, "姓名格式错误");
                if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(FORMAT, "身份证号格式错误");
                me.put("certName", name);
                me.put("idCard", id.toUpperCase());
                me.put("certified", true);
                return null;
            }
            case "setTradePwd": {
                if (me.getString("tradePwd") != null) throw new Fail(EXIST, "交易密码已设置");
                me.put("tradePwd", tradePwd(r, "payPwd"));
                return null;
            }
            case "changeTradePwd": {
                String pwd = tradePwd(r, "password");
                Calls.useCode(r.store, me.getString("phone"), "TradePwd", r.need("smsCode"));
                me.put("tradePwd", pwd);
                return null;
            }
            case "takeCash": {
                BigDecimal fee = r.decimal("fee");
                JSONObject card = r.store.cards.get(r.need("cardId"));
                if (card == null || !card.getString("uid").equals(uid)) throw new Fail(NOT_DATA, "银行卡不存在");
                if (!me.getBooleanValue("certified")) throw new Fail(FORBIDDEN, "请先完成实名认证");
                if (me.getString("tradePwd") == null) throw new Fail(FORBIDDEN, "请先设置交易密码");
                if (fee.signum() <= 0 || fee.scale() > 2) throw new Fail(FORMAT, "提现金额格式错误");
                if (fee.compareTo(account.getBigDecimal("availableFee")) > 0) throw new Fail(FORBIDDEN, "可提现金额不足");
                if (!decode(r.need("pwd"), true).equals(me.getString("tradePwd"))) throw new Fail(BAD_PWD, "交易密码错误");
                r.store.add(uid, "availableFee", fee.negate());
                r.store.add(uid, "lockFee", fee);
                String id = r.store.next();
                r.store.records.put(id, obj("id", Long.parseLong(id), "uid", uid, "content", "Draw", "status", "Dealing", "fee", new BigDecimal(money(fee)),
                        "cardNo", mask(card.getString("cardNo")), "createTime", System.currentTimeMillis(), "tradeNo", "T" + id,
                        "remark", "提现至" + card.getString("bankName")));
                return null;
            }
            default: throw new Fail(TYPE_ERROR, "类型错误：act");
        }
    }

    /** The bank of a card number by the longest known card bin. */
    static JSONObject bin(Store s, String cardNo) {
        if (!cardNo.matches("\\d{15,19}")) throw new Fail(FORMAT, "银行卡号格式错误");
        JSONObject best = null;
        for (Object o : s.seed.getJSONArray("banks")) {
            JSONObject b = (JSONObject) o;
            if (cardNo.startsWith(b.getString("bin")) && (best == null || b.getString("bin").length() > best.getString("bin").length())) best = b;
        }
        if (best == null) throw new Fail(FORMAT, "暂不支持该银行卡");
        return best;
    }

    static Object myCard(Req r) {
        String uid = r.me.getString("uid");
        JSONObject me = r.me;
        switch (r.need("act")) {
            case "myRealName":
                if (!me.getBooleanValue("certified")) throw new Fail(NOT_DATA, "尚未实名认证");
                return encodeHeadTail(me.getString("certName"));
            case "verifyBankCard": return bin(r.store, decode(r.need("cardNo"), false)).getString("cardType");
            case "bindBankCard": {
                String no = decode(r.need("cardNo"), false), phone = r.need("mobilePhone");
                JSONObject b = bin(r.store, no);
                if (!me.getBooleanValue("certified")) throw new Fail(FORBIDDEN, "请先完成实名认证");
                if (!phone.matches("1\\d{10}")) throw new Fail(PHONE_INVALID, "手机号码格式错误");
                for (JSONObject c : r.store.cards.values()) if (c.getString("cardNo").equals(no)) throw new Fail(EXIST, "该银行卡已绑定");
                String id = r.store.next();
                r.store.cards.put(id, copy(obj("id", Long.parseLong(id), "uid", uid, "cardNo", no, "depositBank", r.need("depositBank"), "mobilePhone", phone),
                        b, "bank", "bankName", "cardType"));
                return null;
            }
            case "list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : cards(r.store, uid)) list.add(cardJson(c));
                return obj("certificated", me.getBooleanValue("certified"), "result", list);
            }
            case "unBindCard": case "detail": {
                JSONObject c = r.store.cards.get(r.need(r.p("act").equals("detail") ? "cardId" : "id"));
                if (c == null || !c.getString("uid").equals(uid)) throw new Fail(NOT_DATA, "银行卡不存在");
                if (r.p("act").equals("detail")) return cardJson(c);
                r.store.cards.remove(c.getString("id"));
                return null;
            }
            default: throw new Fail(TYPE_ERROR, "类型错误：act");
        }
    }
}
