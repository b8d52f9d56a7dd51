// A stand-in for the app's server, used by the tests and the start command (not part of the app): its core.
// It serves HTTP on 127.0.0.1; the JVM's http proxy setting sends the app's placeholder hosts here. It routes on the
// URI's path (repeated slashes folded, any host), keeps sessions by cookie and its data in memory, seeded from
// stubs/data.json, and answers in the app's envelope. Each area adds its endpoints from its own file (one line in start()).
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Stub {
	/** An endpoint: returns the data fields of its success reply (null for none) or throws Fail. */
	public interface Api {
		JSONObject call(Req r) throws Exception;
	}

	/** An error reply {"succ":false,"code":code,"msg":msg}. */
	public static class Fail extends RuntimeException {
		final int code;

		public Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}

		public Fail(String msg) {
			this(-1, msg);
		}
	}

	/** Form keys whose values the app URL-encodes once more (T.EncodingCnString) before the form encoding. */
	static final Set<String> ENCODED = new HashSet<>(Arrays.asList("fcityName", "ftypeName", "vals", "fareaName",
			"content", "realName", "context", "tName", "nameAbbre", "countryName", "name", "teamLocation", "teamPlace",
			"weixin"));
	static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGklEQVR4nGM4ceLEf0oww6gBowaMGjBcDAAAz0hXLnsCDj4AAAAASUVORK5CYII=");
	static final Map<String, Api> routes = new HashMap<>();
	static final Map<String, Object> sessions = new HashMap<>();
	static final Map<String, byte[]> uploads = new HashMap<>();
	/** The last SMS code made for each phone (tests read it here). */
	public static final Map<String, String> sms = new HashMap<>();
	static HttpServer server;
	static JSONObject db;
	static int inFlight;

	/** Starts the stand-in (once) on a free port and points the JVM's http proxy at it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			reset();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", Stub::serve);
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Re-seeds the data from stubs/data.json, forgets sessions, uploads and SMS codes, and puts back the endpoints (a test may replace one with Stub.on). */
	public static synchronized void reset() throws IOException {
		db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8));
		sessions.clear();
		uploads.clear();
		sms.clear();
		routes.clear();
		on("/api/login", Stub::login);
		on("/api/logout", r -> {
			r.user();
			sessions.remove(r.sid);
			return null;
		});
		// areas: one line each
		CommonApi.register();
		FitApi.register();
		CareerApi.register();
		LeagueApi.register();
		OrderApi.register();
	}

	/** Whether a request is being answered. */
	public static synchronized boolean busy() {
		return inFlight > 0;
	}

	public static void on(String path, Api api) {
		routes.put(path, api);
	}

	/** The named list of the data (empty if the data file has none). */
	public static synchronized JSONArray list(String name) {
		JSONArray a = db.getJSONArray(name);
		if (a == null) {
			db.put(name, a = new JSONArray());
		}
		return a;
	}

	/** The first object of the list whose key equals val (compared as text), or null. */
	public static synchronized JSONObject find(String name, String key, Object val) {
		for (Object o : list(name)) {
			if (val != null && String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(val))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** Whether two ids are the same (compared as text). */
	public static boolean same(Object a, Object b) {
		return String.valueOf(a).equals(String.valueOf(b));
	}

	/** The objects of the named list that pass the test. */
	public static synchronized List<JSONObject> where(String name, Predicate<JSONObject> p) {
		List<JSONObject> l = new ArrayList<>();
		for (Object o : list(name)) {
			if (p.test((JSONObject) o)) {
				l.add((JSONObject) o);
			}
		}
		return l;
	}

	/** Adds obj to the list under the next free numeric id and returns it. */
	public static synchronized JSONObject add(String name, JSONObject obj) {
		int id = 0;
		for (Object o : list(name)) {
			id = Math.max(id, ((JSONObject) o).getIntValue("id"));
		}
		obj.put("id", id + 1);
		list(name).add(obj);
		return obj;
	}

	public static JSONObject json(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			j.put((String) kv[i], kv[i + 1]);
		}
		return j;
	}

	/** Makes a 4-digit SMS code (the length the app's screens take) for the phone and keeps it in sms; sends nothing. */
	public static synchronized String sendSms(String phone) {
		String code = String.format("%04d", new Random().nextInt(10000));
		sms.put(phone, code);
		return code;
	}

	/** Keeps an uploaded file and returns the URL it is served at. */
	public static synchronized String upload(byte[] data) {
		String path = "/img/up/" + (uploads.size() + 1) + ".jpg";
		uploads.put(path, data);
		return "http://server.example" + path;
	}

	static JSONObject login(Req r) {
		JSONObject u = find("users", "phone", r.get("contact"));
		if (u == null || !u.getString("password").equals(r.get("password"))) {
			throw new Fail("手机号或密码错误");
		}
		r.login(u);
		return json("userId", u.getString("id"));
	}

	static void serve(HttpExchange ex) throws IOException {
		synchronized (Stub.class) {
			inFlight++;
		}
		try {
			int status = 200;
			String type = "application/json;charset=UTF-8";
			byte[] body;
			synchronized (Stub.class) {
				String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
				// a path with a number (an id) as one of its segments also matches its route with {id} there
				Api api = routes.getOrDefault(path, routes.get(path.replaceAll("/\\d+/", "/{id}/")));
				if (path.startsWith("/img/")) {
					type = "image/png";
					body = uploads.getOrDefault(path, PNG);
				} else if (api == null) {
					status = 404;
					body = json("succ", false, "code", 404, "msg", "没有这个接口: " + path).toJSONString().getBytes(UTF_8);
				} else {
					JSONObject out;
					try {
						JSONObject data = api.call(new Req(ex, path));
						out = json("succ", true, "code", 0);
						if (data != null) {
							out.putAll(data);
						}
					} catch (Fail f) {
						out = json("succ", false, "code", f.code, "msg", f.getMessage());
					} catch (Exception e) {
						e.printStackTrace();
						status = 500;
						out = json("succ", false, "code", 500, "msg", e.toString());
					}
					// web pages (paths under /rec/) answer their "html" field as the page
					String html = path.startsWith("/rec/") ? out.getString("html") : null;
					type = html == null ? type : "text/html;charset=UTF-8";
					body = (html == null ? out.toJSONString() : html).getBytes(UTF_8);
				}
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, body.length);
			ex.getResponseBody().write(body);
		} finally {
			ex.close();
			synchronized (Stub.class) {
				inFlight--;
			}
		}
	}

	/** One request: its path, its decoded parameters (query and form or multipart fields), files and session. */
	public static class Req {
		public final String path;
		public final Map<String, String> p = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		final HttpExchange ex;
		String sid;

		Req(HttpExchange ex, String path) throws IOException {
			this.ex = ex;
			this.path = path;
			form(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
			} else {
				form(new String(body, UTF_8));
			}
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			Matcher m = Pattern.compile("SID=([^;]+)").matcher(cookie == null ? "" : cookie);
			sid = m.find() ? m.group(1) : null;
		}

		void form(String s) {
			if (s == null || s.isEmpty()) {
				return;
			}
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
				String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8);
				p.put(k, ENCODED.contains(k) ? URLDecoder.decode(v, UTF_8) : v);
			}
		}

		void multipart(String body, String boundary) {
			for (String part : body.split(Pattern.quote("--" + boundary))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher m = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
				if (h < 0 || !m.find() || m.start() > h) {
					continue;
				}
				byte[] content = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
				if (part.substring(0, h).contains("filename=")) {
					files.put(m.group(1), content);
				} else {
					String v = new String(content, UTF_8);
					p.put(m.group(1), ENCODED.contains(m.group(1)) ? URLDecoder.decode(v, UTF_8) : v);
				}
			}
		}

		public String get(String key) {
			return p.get(key);
		}

		public int num(String key, int def) {
			try {
				return Integer.parseInt(p.get(key));
			} catch (Exception e) {
				return def;
			}
		}

		/** The logged-in user, or Fail -6 "请先登录" when the request has no session. */
		public JSONObject user() {
			JSONObject u = sid == null ? null : find("users", "id", sessions.get(sid));
			if (u == null) {
				throw new Fail(-6, "请先登录");
			}
			return u;
		}

		/** Starts a session for the user (Set-Cookie on this reply). */
		public void login(JSONObject u) {
			sid = UUID.randomUUID().toString();
			sessions.put(sid, u.get("id"));
			ex.getResponseHeaders().add("Set-Cookie", "SID=" + sid + "; Path=/");
		}

		/** One page of items as the app's lists take it: pager from 1, key: the page, totalPages. */
		public JSONObject page(String key, List<?> items, int size) {
			int pager = Math.max(1, num("pager", 1));
			int from = Math.min(items.size(), (pager - 1) * size);
			return json(key, items.subList(from, Math.min(items.size(), from + size)),
					"totalPages", (items.size() + size - 1) / size);
		}
	}
}
