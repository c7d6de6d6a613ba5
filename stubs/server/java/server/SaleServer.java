/*
 * SaleServer: a small working replacement of the sales app's backend (the server behind
 * unnamed.ApiUrls), for the tests and the start. One process, JDK HttpServer + fastjson, an
 * in-memory Store seeded from seed.json. Every call answers {"code","msg","data"}: code 1 is
 * success, other codes are those of com.lorravex.enumclass.Code. Outside services are stand-ins:
 * SMS/voice codes are kept in the store and written to the log; the Alipay face-pay stand-in gives
 * a QR text per order and counts an order as paid only after markPaid(orderId).
 */
package server;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class SaleServer {
	// codes of com.lorravex.enumclass.Code
	static final int OK = 1, NOT_DATA = 0, MISSING = -3, BAD_SIGN = -4, FORMAT = -7, NO_RIGHT = -8, EXIST = -10, FORBIDDEN = -11,
			NOT_EQUAL = -12, SMS_WRONG = -16, SELLER_NOT_EXIST = -17, USER_NOT_EXIST = -20, PRODUCT_DOWN = -26, PHONE_EXIST = -32,
			PHONE_INVALID = -42, TYPE_ERROR = -50, BAD_PWD = 10001;
	static final Random RANDOM = new SecureRandom();

	private final HttpServer http;
	private final ExecutorService pool;
	private final String baseUrl;
	private final Store store;

	private SaleServer(HttpServer http, ExecutorService pool, String baseUrl) throws Exception {
		this.http = http;
		this.pool = pool;
		this.baseUrl = baseUrl;
		String seed;
		try (InputStream in = SaleServer.class.getResourceAsStream("/seed.json")) {
			seed = in != null ? new String(readAll(in), UTF_8) : new String(Files.readAllBytes(new File("stubs/server/data/seed.json").toPath()), UTF_8);
		}
		store = new Store(seed, baseUrl);
	}

	/** Starts the server on 127.0.0.1:port (0 = a free port) with a fresh store from seed.json. */
	public static SaleServer start(int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
				Thread t = new Thread(r, "sale-server");
				t.setDaemon(true);
				return t;
			});
			SaleServer s = new SaleServer(http, pool, "http://127.0.0.1:" + http.getAddress().getPort() + "/sale/");
			http.createContext("/sale/", s::handle);
			http.setExecutor(pool);
			http.start();
			log("started at " + s.baseUrl);
			return s;
		} catch (Exception e) {
			throw new IllegalStateException("sale server did not start", e);
		}
	}

	public String baseUrl() {
		return baseUrl;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public Store store() {
		return store;
	}

	/** The latest SMS or voice code sent to phone, or null. */
	public String lastCode(String phone) {
		synchronized (store) {
			return store.lastCodes.get(phone);
		}
	}

	/** The face-pay stand-in's notice that the customer paid: WaitPay -> WaitDelivery. */
	public void markPaid(String orderId) {
		synchronized (store) {
			// An order becomes paid only through this method. Nothing arrives from Alipay the way
			// a real face-pay notice would. The order must still be WaitPay when the call is made,
			// so one that has passed its pay time is already Cancel and throws
			// IllegalStateException.
			Orders.pay(store, Orders.inState(store, orderId, "WaitPay"), System.currentTimeMillis());
		}
	}

	/** The seller side ships: WaitDelivery -> WaitReceive, with express company, track id and steps. */
	public void markDelivered(String orderId) {
		synchronized (store) {
			Orders.deliver(store, Orders.inState(store, orderId, "WaitDelivery"), System.currentTimeMillis());
		}
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
	}

	private void handle(HttpExchange ex) {
		String path = ex.getRequestURI().getRawPath().substring(6).replaceAll("/+", "/").replaceAll("^/", "");
		try {
			if (path.startsWith("file/")) {
				serveFile(ex, path.substring(4));
				return;
			}
			Req r = new Req(store, ex);
			JSONObject env;
			int status = 200;
			synchronized (store) {
				try {
					env = obj("code", OK, "msg", "执行成功", "data", route(path, r));
				} catch (Fail f) {
					env = obj("code", f.code == 404 ? -1 : f.code, "msg", f.getMessage());
					if (f.code == 404) status = 404;
				}
			}
			log(ex.getRequestMethod() + " " + path + (r.p("act") != null ? " act=" + r.p("act") : "") + " -> " + env.get("code") + " " + env.get("msg"));
			send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(env).getBytes(UTF_8));
		} catch (Exception e) {
			log("error on " + path + ": " + e);
			e.printStackTrace();
			try {
				send(ex, 500, "application/json;charset=UTF-8", "{\"code\":-1,\"msg\":\"系统错误\"}".getBytes(UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private Object route(String path, Req r) {
		fail(r.get && !path.equals("api/auth/myCard.do"), 404, "接口不存在：GET " + path);
		if (path.contains("auth/")) r.checkSign();
		switch (path) {
			case "api/getConfig.do": case "api/appVersion.do": r.need("appType"); r.need("platform"); return store.seed.get("config");
			case "api/getGuide.do": return Calls.guide(r);
			case "api/sendMessage.do": return Calls.sendCode(r, false, false);
			case "api/sendVms.do": return Calls.sendCode(r, true, false);
			case "api/sendMyMessage.do": return Calls.sendCode(r, false, true);
			case "api/sendMyVms.do": return Calls.sendCode(r, true, true);
			case "api/regSms.do": return Calls.register(r);
			case "api/login.do": return Calls.login(r);
			case "api/auth/logout.do": r.me.remove("token"); return null;
			case "api/fpwd.do": return Calls.forgetPwd(r);
			case "api/auth/userBaseInfo.do": return Calls.userBaseInfo(r);
			case "api/auth/pageUserList.do": return Calls.saleMen(r);
			case "api/auth/pageProjectList.do": return page(Calls.projects(r), r, 10);
			case "api/auth/projectList.do": return Calls.projects(r);
			case "api/auth/getUserProjectGuideInfo.do": return Calls.guideInfo(r, false);
			case "api/auth/confirmProjectGuide.do": return Calls.guideInfo(r, true);
			case "api/auth/pageCustomer.do": return Calls.clients(r);
			case "api/auth/getCustomerInfo.do": return Calls.clientJson(store, Calls.client(r, false));
			case "api/auth/delCustomer.do": return Calls.deleteClient(r);
			case "api/auth/editCustomer.do": return Calls.editClient(r);
			case "api/auth/getProjectStepList.do": return Calls.steps(r);
			case "api/auth/getCustomerProjectStepInfo.do": return Calls.stepInfo(r);
			case "api/auth/confirmProjectStep.do": return Calls.confirmStep(r);
			case "api/auth/pageProjectDocList.do": return page(Calls.project(r).getJSONArray("documents"), r, 10);
			case "api/city.do": return Calls.areas(r, r.need("act").equals("listCity") && r.need("provinceId") != null ? r.longP("provinceId") : null);
			case "api/area.do": r.need("act"); return Calls.areas(r, r.longP("areaId"));
			case "api/auth/pageProductList.do": return Orders.products(r);
			case "api/auth/calcProductPrices.do": return Orders.cart(store, r.need("prdStr"));
			case "api/auth/myOrders.do": return Orders.myOrders(r);
			case "api/pay/getAliFacePayInfo.do": return Orders.payInfo(r);
			case "api/auth/pay/getPayState.do": case "api/auth/pay/queryOrderState.do": return Orders.payState(r);
			case "api/auth/myAccount.do": return Account.myAccount(r);
			case "api/auth/myCard.do": return Account.myCard(r);
			default: throw new Fail(404, "接口不存在：" + path);
		}
	}

	/** Uploaded files, or the PNG / one-page PDF / APK-named zip that seed.json "files" names, made on first use. */
	private void serveFile(HttpExchange ex, String path) throws Exception {
		byte[] bytes;
		synchronized (store) {
			bytes = store.files.get(path);
			JSONObject spec = store.seed.getJSONObject("files").getJSONObject(path);
			if (bytes == null && spec != null) store.files.put(path, bytes = path.endsWith(".png") ? png(spec) : path.endsWith(".pdf") ? pdf(spec.getString("title")) : apk(spec.getIntValue("size")));
		}
		log("GET file" + path + " -> " + (bytes == null ? "404" : bytes.length + " bytes"));
		String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
		if (bytes == null) send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(UTF_8));
		else send(ex, 200, ext.matches("png|jpe?g|gif|webp") ? "image/" + ext.replace("jpg", "jpeg") : ext.equals("pdf") ? "application/pdf"
				: ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	static byte[] png(JSONObject spec) throws Exception {
		BufferedImage img = new BufferedImage(spec.getIntValue("w"), spec.getIntValue("h"), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, Integer.parseInt(spec.getString("color"), 16));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static byte[] pdf(String title) {
		String text = "BT /F1 16 Tf 40 400 Td (" + title.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
		String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < objs.length; i++) {
			xref.append(String.format("%010d 00000 n \n", b.length()));
			b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
		}
		int start = b.length();
		return b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString().getBytes(ISO_8859_1);
	}

	static byte[] apk(int size) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write("<manifest package=\"com.lorravex\"/>".getBytes(UTF_8));
			zip.putNextEntry(new ZipEntry("assets/update.bin"));
			byte[] data = new byte[size];
			new Random(size).nextBytes(data);
			zip.write(data);
		}
		return out.toByteArray();
	}

	static void log(String s) {
		System.out.println("[sale-server] " + s);
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Swaps the first and the last character; its own inverse. */
	static String swapHeadTail(String s) {
		return s.length() < 2 ? s : s.charAt(s.length() - 1) + s.substring(1, s.length() - 1) + s.charAt(0);
	}

	/** Swaps the two characters around the middle, indices n/2-1 and n/2 (n >= 2); its own inverse. */
	static String swapMiddle(String s) {
		int n = s.length();
		return n < 2 ? s : s.substring(0, n / 2 - 1) + s.charAt(n / 2) + s.charAt(n / 2 - 1) + s.substring(n / 2 + 1);
	}

	/** As Base64Utils.encodeSwapHeadTail. */
	static String encodeHeadTail(String s) {
		return swapHeadTail(Base64.getEncoder().encodeToString(s.getBytes(UTF_8)));
	}

	/** Undoes Base64Utils.encodeSwapHeadTail (middle = false) or encodeSwapMiddle (middle = true). */
	static String decode(String s, boolean middle) {
		try {
			return new String(Base64.getDecoder().decode(middle ? swapMiddle(s) : swapHeadTail(s)), UTF_8);
		} catch (IllegalArgumentException e) {
			throw new Fail(FORMAT, "非法的数据格式");
		}
	}

	static String money(BigDecimal b) {
		return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String time(long t, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(t));
	}

	/** First 4 and last 4 digits, stars between. */
	static String mask(String cardNo) {
		return cardNo.substring(0, 4) + cardNo.substring(4, cardNo.length() - 4).replaceAll(".", "*") + cardNo.substring(cardNo.length() - 4);
	}

	static JSONObject obj(Object... kv) {
		JSONObject j = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
		return j;
	}

	static JSONObject copy(JSONObject to, JSONObject from, String... keys) {
		for (String k : keys) to.put(k, from.get(k));
		return to;
	}

	/** One page of rows as the app's PageResult reads it (pageNo from 1). */
	static JSONObject page(List<?> rows, Req r, int defSize) {
		int no = Math.max(1, r.intP("pageNo", 1)), size = Math.max(1, r.intP("pageSize", defSize));
		int from = Math.min(rows.size(), (no - 1) * size), to = Math.min(rows.size(), from + size);
		return obj("pageNo", no, "pageSize", size, "totalCount", rows.size(), "totalPageCount", (rows.size() + size - 1) / size,
				"resultSize", to - from, "result", new ArrayList<Object>(rows.subList(from, to)), "hasNextPage", to < rows.size(), "hasPreviousPage", no > 1);
	}

	static void fail(boolean bad, int code, String msg) {
		if (bad) throw new Fail(code, msg);
	}

	/** A reply with a code other than 1. */
	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** One request: parameters of the query and the form or multipart body, uploaded files, and after checkSign its user. */
	static class Req {
		final Store store;
		final boolean get;
		final Map<String, String> params = new HashMap<>(), fileNames = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		JSONObject me;

		Req(Store store, HttpExchange ex) throws Exception {
			this.store = store;
			get = ex.getRequestMethod().equals("GET");
			String type = ex.getRequestHeaders().getFirst("Content-Type"), body = new String(readAll(ex.getRequestBody()), ISO_8859_1);
			form(ex.getRequestURI().getRawQuery());
			if (type == null || !type.startsWith("multipart/form-data")) form(body);
			else for (String part : body.split(java.util.regex.Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]*).*", "$1")))) {
				int head = part.indexOf("\r\n\r\n");
				if (head < 0) continue;
				String headers = part.substring(0, head), name = attr(headers, "name"), file = attr(headers, "filename");
				byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
				if (file == null) params.put(name, new String(content, UTF_8));
				else {
					files.put(name, content);
					fileNames.put(name, file);
				}
			}
		}

		private void form(String s) throws Exception {
			for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}

		private static String attr(String headers, String key) {
			int i = headers.indexOf("; " + key + "=\"");
			return i < 0 ? null : headers.substring(i + key.length() + 4, headers.indexOf('"', i + key.length() + 4));
		}

		/** auth/ calls: uid must be a logged-in user and sign = md5(token + uid + app_key + timestamp + token + "YOUR_SIGN_SALT"). */
		void checkSign() {
			JSONObject u = params.get("uid") == null ? null : store.users.get(params.get("uid"));
			fail(u == null || u.getString("token") == null, BAD_SIGN, "用户未登录");
			String token = u.getString("token"), sign = params.get("sign");
			// the app's multipart upload (the avatar) carries the uid of a logged-in user and no sign
			if (files.isEmpty()) fail(sign == null || params.get("AppType") == null || !sign.equalsIgnoreCase(md5(token + u.getString("uid") + params.get("app_key") + params.get("timestamp") + token + "YOUR_SIGN_SALT")),
					BAD_SIGN, "签名错误或已在其他机器上登录");
			me = u;
		}

		/** A parameter, or null when absent, empty or the text "null". */
		String p(String name) {
			String v = params.get(name);
			return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
		}

		/** A parameter or "". */
		String s(String name) {
			return p(name) == null ? "" : p(name);
		}

		String need(String name) {
			fail(p(name) == null, MISSING, "参数为空或不完整：" + name);
			return p(name);
		}

		/** A number parameter or null. */
		BigDecimal num(String name) {
			try {
				return p(name) == null ? null : new BigDecimal(p(name));
			} catch (NumberFormatException e) {
				throw new Fail(FORMAT, "非法的数据格式：" + name);
			}
		}

		int intP(String name, int def) {
			return num(name) == null ? def : num(name).intValue();
		}

		Long longP(String name) {
			return num(name) == null ? null : num(name).longValue();
		}
	}
}
