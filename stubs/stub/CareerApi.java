// A stand-in for the app's server, used by the tests and the start command: the account screens (register, forgotten
// password) and the Career tab (own and other players' careers, profile, ability, friends, tags, notices, feedback,
// settings), computed from the users, friends, tags and applies lists, the FIT games, the League teams, records and
// ratings, and this area's own lists in stubs/data.json.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import static stub.Stub.*;

class CareerApi {
	/** The six ability scores, in the order of a user's "power" array. */
	static final String[] POWER = { "attack", "defense", "speed", "physical", "technology", "combat" };
	static final String[] NAMES = { "进攻", "防守", "速度", "体能", "技术", "对抗" };
	static final String[] PROFILE = { "realName", "headImg", "year", "height", "weight", "countryName" };

	static void register() {
		on("/api/sendsms_for_regist", r -> {
			if (find("users", "phone", r.get("contact")) != null) {
				throw new Fail("该手机号已注册");
			}
			sendSms(r.get("contact"));
			return null;
		});
		on("/api/regist", r -> {
			code(r);
			if (find("users", "phone", r.get("contact")) != null) {
				throw new Fail("该手机号已注册");
			}
			add("users", json("phone", r.get("contact"), "password", password(r.get("password")), "py", "#"));
			return null;
		});
		on("/api/sendsms_for_forget_password", r -> {
			sendSms(account(r).getString("phone"));
			return null;
		});
		on("/api/user/change_contact_old", r -> {
			JSONObject u = account(r);
			code(r);
			u.put("verified", true);// the password may now be reset, once
			return null;
		});
		on("/api/reset_password", r -> {
			JSONObject u = account(r);
			if (u.remove("verified") == null) {
				throw new Fail("请先验证手机号");
			}
			u.put("password", password(r.get("password")));
			return null;
		});
		on("/api/common/help/regist_protocol", r -> find("helps", "key", "regist_protocol"));
		on("/api/all_ctry", r -> json("jarry", list("countries")));
		on("/api/user/person_career", r -> {
			JSONObject u = r.user();
			for (String k : PROFILE) {
				if (u.getString(k) == null || u.getString(k).isEmpty()) {
					throw new Fail(-10, "请先完善个人资料");
				}
			}
			int unread = 0, waiting = 0;
			for (Object n : list("notices")) {
				unread |= ((JSONObject) n).getIntValue("id") > u.getIntValue("noticeRead") ? 1 : 0;
			}
			for (Object o : list("applies")) {
				JSONObject a = (JSONObject) o;
				waiting |= same(a.get("toId"), u.get("id")) && a.getIntValue("state") == 0 ? 1 : 0;
			}
			JSONObject c = career(u);
			c.put("notice", unread);
			c.put("applynotice", waiting);
			return c;
		});
		on("/api/user/get_user_detail", r -> user(r.user()));
		on("/api/user/change_real_name", r -> set(r, "realName", r.get("realName")));
		on("/api/user/change_head_img", r -> {
			if (r.files.get("headImgFile") == null) {
				throw new Fail("请选择图片");
			}
			return set(r, "headImg", upload(r.files.get("headImgFile")));
		});
		for (String k : new String[] { "year", "height", "weight" }) {
			on("/api/user/all_" + k, r -> {
				JSONObject g = find("ranges", "key", k);
				JSONArray a = new JSONArray();
				for (int v = g.getIntValue("from"); v <= g.getIntValue("to"); v++) {
					a.add(json(k, v + ""));
				}
				return json("arrays", a);
			});
			on("/api/user/change_" + k, r -> {
				JSONObject g = find("ranges", "key", k);
				int v = r.num(k, -1);
				if (v < g.getIntValue("from") || v > g.getIntValue("to")) {
					throw new Fail("请从列表中选择");
				}
				return set(r, k, v + "");
			});
		}
		on("/api/user/change_countryName", r -> {
			if (find("countries", "name", r.get("countryName")) == null) {
				throw new Fail("没有这个国家和地区");
			}
			return set(r, "countryName", r.get("countryName"));
		});
		on("/api/user/get_user_Record", r -> {
			JSONObject p = json();
			int[] v = power(r.user());
			for (int i = 0; i < POWER.length; i++) {
				p.put(POWER[i], v[i]);
			}
			return p;
		});
		on("/api/user/check_record", r -> {
			JSONArray p = new JSONArray();
			for (String k : POWER) {
				int v = r.num(k, -1);
				if (v < 0 || v > 100) {
					throw new Fail("能力值在0到100之间");
				}
				p.add(v);
			}
			set(r, "power", p);
			return null;
		});
		on("/api/user/get_user_info", r -> {
			JSONObject me = r.user(), u = find("users", "id", r.get("userId"));
			if (u == null) {
				throw new Fail("没有这个用户");
			}
			JSONObject c = career(u), f = friend(me.get("id"), u.get("id"));
			c.put("ret", f != null ? "1" : pending(me.get("id"), u.get("id")) != null ? "2" : "0");
			c.put("uflId", f == null ? null : String.valueOf(list("friends").indexOf(f) + 1));
			return c;
		});
		on("/api/user/check_user_name", r -> {
			JSONObject me = r.user();
			JSONArray a = new JSONArray();
			for (Object o : list("users")) {
				JSONObject u = (JSONObject) o;
				if (u.getString("realName") != null && u.getString("realName").contains(r.get("realName"))) {
					a.add(json("id", u.getString("id"), "realName", u.get("realName"), "own", u == me ? 1 : 0,
							"headImg", u.get("headImg"), "recd", recd(u),
							"teamName", team(u), "rangks", u.getIntValue("rank")));
				}
			}
			return r.page("arrays", a, 10);
		});
		on("/api/user/change_password", r -> {
			if (!r.user().getString("password").equals(r.get("oldPassword"))) {
				throw new Fail("旧密码错误");
			}
			set(r, "password", password(r.get("newPassword")));
			return null;
		});
		on("/api/friend/add_friend", r -> {
			Object me = r.user().get("id");
			JSONObject to = find("users", "id", r.get("fId"));
			if (to == null || same(me, to.get("id")) || friend(me, to.get("id")) != null || pending(me, to.get("id")) != null) {
				throw new Fail("已是好友或已申请");
			}
			add("applies", json("kind", "friend", "fromId", me, "toId", to.get("id"), "context", r.get("context"), "state", 0,
					"dates", now()));
			return null;
		});
		on("/api/friend/del_friend_by_info", r -> {
			JSONObject f = friend(r.user().get("id"), r.num("fId", 0));
			if (f == null) {
				throw new Fail("不是好友");
			}
			list("friends").remove(f);
			return null;
		});
		on("/api/friend/add_tag", r -> {
			JSONObject me = r.user(), t = r.get("u_Id") == null ? add("tags", json("userId", me.get("id"))) : tag(r, "u_Id");
			JSONArray m = new JSONArray();
			for (String id : r.get("frIdms") == null ? new String[0] : r.get("frIdms").split("/")) {
				m.add(Integer.valueOf(id));
			}
			t.put("tName", r.get("tName"));
			t.put("members", m);
			return null;
		});
		on("/api/friend/del_tag", r -> {
			list("tags").remove(tag(r, "tagId"));
			return null;
		});
		on("/api/notice/all_notice", r -> {
			JSONObject me = r.user();
			JSONArray a = new JSONArray();
			for (Object n : list("notices")) {
				a.add(0, n);
				me.put("noticeRead", Math.max(me.getIntValue("noticeRead"), ((JSONObject) n).getIntValue("id")));
			}
			return r.page("arrays", a, 10);
		});
		on("/api/msg/info_msg", r -> {
			if (r.get("context") == null || r.get("context").trim().isEmpty()) {
				throw new Fail("内容不能为空");
			}
			add("feedback", json("userId", r.user().get("id"), "context", r.get("context"), "dates", now()));
			return null;
		});
		// the web view page of a player's six abilities (HttpApi.ZhuWangTu): a spider-web chart
		on("/rec/cord", r -> {
			JSONObject u = find("users", "id", r.get("userId"));
			int[] p = power(u);
			StringBuilder pts = new StringBuilder(), names = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				pts.append(Math.round(Math.sin(i * Math.PI / 3) * p[i])).append(',')
						.append(Math.round(-Math.cos(i * Math.PI / 3) * p[i])).append(' ');
				names.append(NAMES[i]).append(' ').append(p[i]).append(' ');
			}
			return json("html", "<html><body><h3>" + u.get("realName") + "</h3><svg viewBox=\"-100 -100 200 200\">"
					+ "<polygon points=\"" + pts + "\" fill=\"#77b09d\"/></svg><p>" + names.toString().trim()
					+ "</p></body></html>");
		});
	}

	/**
	 * A League_Homepage: the user, team, rank, overall score, the tags others rated the user with, the FIT figures,
	 * the League games and goals (from records) and cards, and the friends with the latest game each joined.
	 */
	static JSONObject career(JSONObject u) {
		int fit = u.getIntValue("fitNum");
		int[] lea = league(u);
		Set<Object> names = new LinkedHashSet<>();
		for (Object o : list("ratings")) {
			JSONObject g = (JSONObject) o;
			for (String id : same(g.get("toId"), u.get("id")) ? String.valueOf(g.get("tagIds")).split("/") : new String[0]) {
				JSONObject t = find("ratingTags", "id", id);
				if (t != null) {
					names.add(t.get("name"));
				}
			}
		}
		JSONArray tags = new JSONArray(), friends = new JSONArray();
		for (Object n : names) {
			tags.add(json("name", n));
		}
		for (Object o : list("users")) {
			JSONObject f = (JSONObject) o, game = null;
			for (Object g : friend(u.get("id"), f.get("id")) == null ? new JSONArray() : list("games")) {
				for (Object m : ((JSONObject) g).getJSONArray("members")) {
					if (same(((JSONObject) m).get("userId"), f.get("id"))
							&& (game == null || ((JSONObject) g).getString("startDate").compareTo(game.getString("startDate")) > 0)) {
						game = (JSONObject) g;
					}
				}
			}
			if (game != null) {
				friends.add(json("fId", f.getString("id"), "realName", f.get("realName"), "headImg", f.get("headImg"),
						"recd", recd(f), "gnum", game.get("number"), "joinGameId", game.getString("id")));
			}
		}
		return json("user", user(u), "rank", u.getIntValue("rank"), "nameAbbre", team(u),
				"record", json("colligate", user(u).get("colligate")), "array", tags,
				"fitdata", json("fitNum", fit, "fitbackNum", u.getIntValue("fitbackNum"),
						"fitbackProportion", fit == 0 ? 0 : u.getDoubleValue("fitbackNum") / fit,
						"fitabsentNum", u.getIntValue("fitabsentNum"),
						"fitabsentProportion", fit == 0 ? 0 : u.getDoubleValue("fitabsentNum") / fit),
				"leadata", json("leasum", lea[0], "leagoalnum", lea[1], "yellownum", u.getIntValue("yellownum"),
						"rednum", u.getIntValue("rednum")),
				"friarray", friends);
	}

	/** The user's League games and goals in the played records. */
	static int[] league(JSONObject u) {
		int[] n = new int[2];
		for (Object o : list("records")) {
			for (Object p : ((JSONObject) o).getJSONArray("players")) {
				if (same(((JSONObject) p).get("userId"), u.get("id"))) {
					n[0]++;
					n[1] += ((JSONObject) p).getIntValue("goals");
				}
			}
		}
		return n;
	}

	/** The games a user has played: FIT and League. */
	static int recd(JSONObject u) {
		return u.getIntValue("fitNum") + league(u)[0];
	}

	/** A User: the profile fields, name and the overall score (the mean of the six abilities). */
	static JSONObject user(JSONObject u) {
		int sum = 0;
		for (int v : power(u)) {
			sum += v;
		}
		return json("id", u.getString("id"), "name", u.get("realName"), "realName", u.get("realName"),
				"headImg", u.get("headImg"), "year", u.get("year"), "height", u.get("height"), "weight", u.get("weight"),
				"countryName", u.get("countryName"), "colligate", Math.round(sum / 6f));
	}

	static int[] power(JSONObject u) {
		int[] p = new int[6];
		for (int i = 0; u.getJSONArray("power") != null && i < 6; i++) {
			p[i] = u.getJSONArray("power").getIntValue(i);
		}
		return p;
	}

	/** The short name of the user's team (a team of the "teams" list whose members hold the user), or null. */
	static String team(JSONObject u) {
		for (Object o : list("teams")) {
			JSONArray m = ((JSONObject) o).getJSONArray("members");
			if (m != null && m.stream().anyMatch(id -> same(id, u.get("id")))) {
				return ((JSONObject) o).getString("nameAbbre");
			}
		}
		return null;
	}

	/** The friends pair of the two users, or null. */
	static JSONObject friend(Object a, Object b) {
		for (Object o : list("friends")) {
			JSONObject f = (JSONObject) o;
			if (same(f.get("a"), a) && same(f.get("b"), b) || same(f.get("a"), b) && same(f.get("b"), a)) {
				return f;
			}
		}
		return null;
	}

	/** A friend request between the two users (either way) still waiting, or null. */
	static JSONObject pending(Object a, Object b) {
		for (Object o : list("applies")) {
			JSONObject p = (JSONObject) o;
			if ("friend".equals(p.get("kind")) && p.getIntValue("state") == 0
					&& (same(p.get("fromId"), a) && same(p.get("toId"), b) || same(p.get("fromId"), b) && same(p.get("toId"), a))) {
				return p;
			}
		}
		return null;
	}

	/** The logged-in user's tag whose id is under key. */
	static JSONObject tag(Req r, String key) {
		JSONObject t = find("tags", "id", r.get(key));
		if (t == null || !same(t.get("userId"), r.user().get("id"))) {
			throw new Fail("没有这个标签");
		}
		return t;
	}

	static JSONObject set(Req r, String key, Object value) {
		if (value == null || value.toString().isEmpty()) {
			throw new Fail("请填写完整信息");
		}
		r.user().put(key, value);
		return json(key, value);
	}

	/** The user whose phone is contact. */
	static JSONObject account(Req r) {
		JSONObject u = find("users", "phone", r.get("contact"));
		if (u == null) {
			throw new Fail("该手机号未注册");
		}
		return u;
	}

	/** Checks verifyCode against the SMS code last sent to contact; a code is used once. */
	static void code(Req r) {
		if (r.get("verifyCode") == null || !r.get("verifyCode").equals(sms.get(r.get("contact")))) {
			throw new Fail("验证码错误");
		}
		sms.remove(r.get("contact"));
	}

	static String password(String p) {
		if (p == null || p.length() < 6) {
			throw new Fail("密码不足6位");
		}
		return p;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
