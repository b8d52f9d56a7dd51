// A stand-in for the app's server, used by the tests and the start command: the FIT tab (pick-up games), the version
// update and the friend lists the pickers use.
// Its data (stubs/data.json):
// - fields (venues): id, fcityName, fareaName, place, address, ftypeName, fieldSize, goalSize, groundType, parking,
//   other, surfaceQuality (0-3 stars), imgs.
// - games: id, fieldId, name, number (the 6-character game code), startDate (yyyy-MM-dd), week, showTime, endTime,
//   formation, price (0 free, 1 each buys a ticket on site, else yuan), minNum (players it takes to play), maxNum,
//   stage (0 sign-up open; 1 too few at the deadline, members asked whether they still want to play; 2 closed),
//   tag ("0" none), members: [{userId, confirmState: 1 in, 4 asked to confirm}] in joining order.
//   nameState follows the member count n: n >= maxNum 6 (full); stage 2: 2 if n >= minNum (played) else 5 (did not
//   form); stage 1: 4 (awaiting confirmation); stage 0: 1 if n == 0, 3 if n < minNum (too few), else 2 (game on).
//   A finished game is a stage 2 game with at least minNum members.
// - boards: id, gameId, userId, content (a game's board, newest = highest id).
// - times {time} (a game's week), areas {fcityName, fareaName}, types {ftypeName}, cities {fcityName}: the filters;
//   versions {num}: the versionCodes published (t_version offers the highest).
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.TreeMap;

import static stub.Stub.*;

class FitApi {
	static final int PAGE = 5;

	static void register() {
		on("/api/vers/t_version", r -> {
			int num = 0;
			for (Object v : list("versions")) {
				num = Math.max(num, ((JSONObject) v).getIntValue("num"));
			}
			return json("num", num, "downloadUrl", "http://server.example/api/vers/download?num=" + num);
		});
		// the downloaded "package": the version's record
		on("/api/vers/download", r -> must(find("versions", "num", r.get("num")), "没有这个版本"));
		on("/api/sTime/check_weeks", r -> json("array", list("times")));
		on("/api/sea/to_foot_type", r -> json("array", list("types")));
		on("/api/sea/to_foot_city", r -> json("array", list("cities")));
		on("/api/sea/to_foot_areas", r -> {
			JSONArray a = new JSONArray();
			for (Object o : list("areas")) {
				if (((JSONObject) o).getString("fcityName").equals(r.get("fcityName"))) {
					a.add(json("fareaName", ((JSONObject) o).get("fareaName")));
				}
			}
			return json("array", a);
		});
		on("/api/foot/foot_Index", r -> {
			JSONArray a = new JSONArray();
			for (Object o : list("games")) {
				JSONObject g = (JSONObject) o, f = find("fields", "id", g.get("fieldId"));
				if (is(r.get("fcityName"), f.get("fcityName")) && is(r.get("vals"), g.get("week"))
						&& is(r.get("fareaName"), f.get("fareaName")) && is(r.get("ftypeName"), f.get("ftypeName"))) {
					a.add(foot(g, null));
				}
			}
			return r.page("arrays", a, PAGE);
		});
		on("/api/user/my_foot_game", r -> {
			JSONObject me = r.user();
			JSONArray a = new JSONArray();
			for (Object o : list("games")) {
				if (member((JSONObject) o, me) != null) {
					a.add(foot((JSONObject) o, me));
				}
			}
			return r.page("arrays", a, PAGE);
		});
		on("/api/foot/get_foot_detail", r -> json("foot", foot(game(r), me(r))));
		on("/api/cnum/to_Game_Detail", r -> {
			for (Object o : list("games")) {
				if (((JSONObject) o).getString("number").equalsIgnoreCase(r.get("gNum"))) {
					return json("foot", foot((JSONObject) o, me(r)));
				}
			}
			throw new Fail("球局码不存在");
		});
		on("/api/foot/getInto", r -> {
			JSONObject me = r.user(), g = game(r);
			if (member(g, me) != null) {
				throw new Fail("你已参加此局");
			}
			if (state(g) == 6 || g.getIntValue("stage") == 2) {
				throw new Fail(state(g) == 6 ? "人数已满" : "报名已截止");
			}
			g.getJSONArray("members").add(json("userId", me.get("id"), "confirmState", 1));
			return null;
		});
		on("/api/foot/out_game", r -> {
			JSONObject g = game(r);
			g.getJSONArray("members").remove(must(member(g, r.user()), "你没有参加此局"));
			return null;
		});
		on("/api/foot/comfir_foot_ball", r -> {
			must(member(game(r), r.user()), "你没有参加此局").put("confirmState", 1);
			return null;
		});
		on("/api/foot/friends_Occp", r -> {
			JSONObject me = r.user(), g = game(r);
			must(member(g, me), "请先参加此局");
			JSONArray members = g.getJSONArray("members");
			for (String id : r.get("frIdms").split("/")) {
				if (members.size() >= g.getIntValue("maxNum")) {
					throw new Fail("人数已满");
				}
				if (CareerApi.friend(me.get("id"), id) != null && member(g, find("users", "id", id)) == null) {
					members.add(json("userId", Integer.valueOf(id), "confirmState", 1));
				}
			}
			return null;
		});
		on("/api/foot/into_board", r -> {
			JSONObject me = r.user();
			add("boards", json("gameId", game(r).get("id"), "userId", me.get("id"), "content", r.get("content")));
			return null;
		});
		on("/api/foot/all_game_board", r -> r.page("array", board(game(r)), 10));
		on("/api/friend/all_friend_abc", r -> {
			JSONObject me = r.user();
			TreeMap<String, JSONArray> byPy = new TreeMap<>();
			for (Object o : list("users")) {
				if (CareerApi.friend(me.get("id"), ((JSONObject) o).get("id")) != null) {
					byPy.computeIfAbsent(((JSONObject) o).getString("py"), k -> new JSONArray()).add(friend((JSONObject) o));
				}
			}
			JSONArray a = new JSONArray();
			byPy.forEach((py, friends) -> a.add(json("py", py, "array", friends)));
			return r.page("array", a, 10);
		});
		on("/api/friend/u_tag_name_list", r -> {
			JSONObject me = r.user();
			JSONArray a = new JSONArray();
			for (Object o : list("tags")) {
				JSONObject t = (JSONObject) o;
				if (t.get("userId").equals(me.get("id"))) {
					JSONArray farray = new JSONArray();
					for (Object id : t.getJSONArray("members")) {
						farray.add(friend(find("users", "id", id)));
					}
					a.add(json("id", t.get("id"), "tagName", t.get("tName"), "farray", farray));
				}
			}
			return json("array", a);
		});
	}

	static <T> T must(T found, String msg) {
		if (found == null) {
			throw new Fail(msg);
		}
		return found;
	}

	/** Whether a filter the request sent (null: none) lets the value through. */
	static boolean is(String want, Object have) {
		return want == null || want.equals(have);
	}

	/** The session's user, or null for a request without one. */
	static JSONObject me(Req r) {
		try {
			return r.user();
		} catch (Fail f) {
			return null;
		}
	}

	static JSONObject game(Req r) {
		return must(find("games", "id", r.get("gameId")), "球局不存在");
	}

	static JSONObject member(JSONObject g, JSONObject user) {
		for (Object m : g.getJSONArray("members")) {
			if (user != null && ((JSONObject) m).get("userId").equals(user.get("id"))) {
				return (JSONObject) m;
			}
		}
		return null;
	}

	static int state(JSONObject g) {
		int n = g.getJSONArray("members").size(), stage = g.getIntValue("stage");
		if (n >= g.getIntValue("maxNum")) {
			return 6;
		}
		if (stage > 0) {
			return stage == 1 ? 4 : n >= g.getIntValue("minNum") ? 2 : 5;
		}
		return n == 0 ? 1 : n < g.getIntValue("minNum") ? 3 : 2;
	}

	/** A game as the list rows (Pempetition) and the detail (Foot) read it, seen by me (null: nobody). */
	static JSONObject foot(JSONObject g, JSONObject me) {
		JSONObject f = find("fields", "id", g.get("fieldId")), m = member(g, me);
		JSONArray person = new JSONArray();
		for (Object o : g.getJSONArray("members")) {
			JSONObject u = find("users", "id", ((JSONObject) o).get("userId"));
			person.add(json("userId", u.get("id"), "realName", u.get("realName"), "headImg", u.get("headImg"),
					"confirmState", ((JSONObject) o).get("confirmState"), "own", m == o ? "1" : "0"));
		}
		JSONObject o = json("name", g.get("name"), "footname", g.get("name"), "nameState", state(g),
				"dayITime", g.getString("startDate").substring(5) + " " + g.get("week"), "keptNum", person.size(),
				"person", person, "boardArray", board(g), "isCom", m == null ? "0" : "1",
				"confirmState", m == null ? 0 : m.get("confirmState"));
		for (String k : new String[] { "imgs", "place", "address", "ftypeName", "fieldSize", "goalSize", "groundType",
				"parking", "other", "surfaceQuality" }) {
			o.put(k, f.get(k));
		}
		for (String k : new String[] { "id", "number", "startDate", "week", "showTime", "endTime", "formation", "price",
				"tag" }) {
			o.put(k, g.get(k));
		}
		return o;
	}

	/** The game's board messages, newest first. */
	static JSONArray board(JSONObject g) {
		JSONArray a = new JSONArray();
		for (Object o : list("boards")) {
			JSONObject b = (JSONObject) o, u = find("users", "id", b.get("userId"));
			if (b.get("gameId").equals(g.get("id"))) {
				a.add(0, json("realName", u.get("realName"), "content", b.get("content"), "headImg", u.get("headImg")));
			}
		}
		return a;
	}

	/** A friend as the pickers and friend lists read it (Friend). */
	static JSONObject friend(JSONObject u) {
		String team = CareerApi.team(u);
		return json("userId", u.get("id"), "fId", u.get("id"), "realName", u.get("realName"),
				"headImg", u.get("headImg"), "recd", CareerApi.recd(u), "ranks", u.getIntValue("rank"),
				"teamName", team == null ? "" : team);
	}
}
