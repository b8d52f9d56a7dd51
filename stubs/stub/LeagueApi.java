// A stand-in for the app's server, used by the tests and the start command: the League tab (teams and their
// registration, applications to join and the applications list, fixtures, match records with their players, pictures,
// videos and ratings, team boards, league tables), computed from the lists helps, teams, records, fixtures, ratings,
// teamBoards and the shared users, applies and friends of stubs/data.json.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.Stub.*;

class LeagueApi {
	static final String[] FORM = { "name", "nameAbbre", "teamLocation", "teamPlace", "color", "mobile", "weixin", "QQ" };
	static final String[] SCORES = { "attack", "defense", "speed", "physical", "technology", "combat" };

	static void register() {
		for (String k : new String[] { "brief_leggue", "competition_rules", "recommend_rule" }) {
			on("/api/common/help/" + k, r -> find("helps", "key", k));
		}
		// the viewer's state: "1" in an approved team, "2" a registration or an application waiting, "0" neither
		on("/api/lea/click_league", r -> {
			JSONObject u = r.user(), t = team(u);
			if (t != null) {
				return json("ret", t.getIntValue("state") == 1 ? "1" : "2", "leagueId", t.getString("id"));
			}
			return json("ret", waiting(u) ? "2" : "0");
		});
		on("/api/lea/get_lea_Details", r -> json("league", item(find("teams", "id", r.get("leagueId")), r.user())));
		on("/api/lea/to_league_list", r -> {
			JSONObject u = r.user();
			String s = r.get("nameAbbre") == null ? "" : r.get("nameAbbre");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject t : where("teams", t -> t.getIntValue("state") == 1 && t.getString("nameAbbre").contains(s))) {
				l.add(item(t, u));
			}
			return r.page("arrays", l, 10);
		});
		// a registration waits for the league's review (state 0)
		on("/api/lea/build_league_Team", r -> {
			JSONObject u = r.user();
			if (team(u) != null) {
				throw new Fail("你已经有球队了");
			}
			JSONArray m = new JSONArray();
			m.add(u.get("id"));
			return edit(r, add("teams", json("captainId", u.get("id"), "members", m, "state", 0, "rank", 1,
					"leaImg", "http://server.example/img/team.png")));
		});
		on("/api/lea/update_league_Team", r -> {
			JSONObject t = find("teams", "id", r.get("leagueId"));
			if (t == null || !same(t.get("captainId"), r.user().get("id"))) {
				throw new Fail("只有队长能修改球队信息");
			}
			return edit(r, t);
		});
		on("/api/lea/apply_league", r -> {
			JSONObject u = r.user(), t = find("teams", "id", r.get("leagueId"));
			if (team(u) != null) {
				throw new Fail("你已经有球队了");
			}
			if (waiting(u)) {
				throw new Fail("你的申请正在等待队长同意");
			}
			add("applies", json("kind", "league", "fromId", u.get("id"), "toId", t.get("captainId"), "leagueId",
					t.get("id"), "context", r.get("context"), "state", 0, "dates", LocalDate.now().toString()));
			return null;
		});
		// the applications waiting for the viewer's answer and those answered, newest first
		on("/api/friend/all_apply", r -> {
			Object me = r.user().get("id");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject a : where("applies", a -> same(a.get("toId"), me))) {
				JSONObject f = find("users", "id", a.get("fromId"));
				l.add(0, json("id", a.getString("id"), "fId", f.getString("id"), "realName", f.get("realName"), "headImg",
						f.get("headImg"), "context", a.get("context"), "state", a.get("state"), "isGame",
						"league".equals(a.get("kind")) ? 1 : 0, "leagueId", a.getString("leagueId")));
			}
			return r.page("arrays", l, 10);
		});
		// bsId "1" agrees (a friend pair, or the applicant joins the team), "2" refuses
		on("/api/lea/apply_handle_agree", r -> {
			JSONObject a = find("applies", "id", r.get("tId"));
			if (a == null || !same(a.get("toId"), r.user().get("id")) || a.getIntValue("state") != 0) {
				throw new Fail("这个申请已处理");
			}
			a.put("state", "1".equals(r.get("bsId")) ? 1 : 2);
			if (a.getIntValue("state") == 1 && "friend".equals(a.get("kind"))) {
				list("friends").add(json("a", a.get("fromId"), "b", a.get("toId")));
			} else if (a.getIntValue("state") == 1) {
				find("teams", "id", a.get("leagueId")).getJSONArray("members").add(a.get("fromId"));
			}
			return null;
		});
		on("/api/lea/out_League", r -> {
			JSONObject u = r.user(), t = team(u);
			if (t == null) {
				throw new Fail("你还没有球队");
			}
			if (same(t.get("captainId"), u.get("id"))) {
				throw new Fail("队长不能退出球队");
			}
			t.getJSONArray("members").removeIf(m -> same(m, u.get("id")));
			return null;
		});
		on("/api/lea/sata_League", r -> {
			JSONObject u = r.user(), t = team(u);
			if (t == null || !same(t.get("captainId"), u.get("id")) || same(u.get("id"), r.get("userId"))) {
				throw new Fail("只有队长能踢出球员");
			}
			t.getJSONArray("members").removeIf(m -> same(m, r.get("userId")));
			return null;
		});
		// teams by points, then goal difference; own = the viewer's team
		on("/api/lea/league_tables", r -> {
			JSONObject mine = team(r.user());
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject t : where("teams", t -> t.getIntValue("state") == 1)) {
				JSONObject o = stats(t);
				o.putAll(json("id", t.getString("id"), "name", t.get("name"), "nameAbbre", t.get("nameAbbre"), "rank",
						t.get("rank"), "own", t == mine ? "1" : "0"));
				l.add(o);
			}
			return ranked(l, "rewards", "net");
		});
		// players of the records by overall rating (the mean of the scores they were rated), then goals
		on("/api/lea/league_users", r -> {
			Object me = r.user().get("id");
			List<JSONObject> l = new ArrayList<>();
			for (Object o : list("users")) {
				JSONObject u = (JSONObject) o, t = team(u);
				int sum = 0, goals = 0, score = 0;
				for (JSONObject m : where("records", m -> true)) {
					for (Object p : m.getJSONArray("players")) {
						if (same(((JSONObject) p).get("userId"), u.get("id"))) {
							sum++;
							goals += ((JSONObject) p).getIntValue("goals");
						}
					}
				}
				List<JSONObject> got = where("ratings", g -> same(g.get("toId"), u.get("id")));
				for (JSONObject g : got) {
					for (String k : SCORES) {
						score += g.getIntValue(k);
					}
				}
				if (sum > 0) {
					l.add(json("realName", u.get("realName"), "nameAbbre", t == null ? null : t.get("nameAbbre"), "colligate",
							got.isEmpty() ? 0 : score / got.size() / 6, "sum", sum, "goalnum", goals, "own", same(me, u.get("id")) ? "1" : "0"));
				}
			}
			return ranked(l, "colligate", "goalnum");
		});
		on("/api/lea/team_league_record_list", r -> {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject m : where("records", m -> same(m.get("aId"), r.get("leaId")) || same(m.get("bId"), r.get("leaId")))) {
				l.add(0, record(m));
			}
			return r.page("array", l, 10);
		});
		// lisarry: the viewer's teammates in the match; sign "true" once the viewer has rated two of them
		on("/api/lea/team_league_record_detail", r -> {
			Object me = r.user().get("id");
			JSONObject m = find("records", "id", r.get("Id")), o = record(m);
			Object side = null;
			for (Object p : m.getJSONArray("players")) {
				side = same(((JSONObject) p).get("userId"), me) ? ((JSONObject) p).get("teamId") : side;
			}
			JSONArray lis = new JSONArray();
			for (Object p : m.getJSONArray("players")) {
				JSONObject u = find("users", "id", ((JSONObject) p).get("userId"));
				if (same(((JSONObject) p).get("teamId"), side) && !same(u.get("id"), me)) {
					lis.add(json("userId", u.getString("id"), "tlrId", m.getString("id"), "realName", u.get("realName"),
							"headImg", u.get("headImg"), "is_com", rated(m.get("id"), me, u.get("id")) ? "1" : "0"));
				}
			}
			int n = where("ratings", g -> same(g.get("recordId"), m.get("id")) && same(g.get("fromId"), me)).size();
			o.putAll(json("sign", n >= 2 ? "true" : "false", "lisarry", lis, "imgs", m.get("imgs"), "videoArray",
					m.get("videoArray")));
			return o;
		});
		on("/api/lea/to_com_user", r -> {
			Object me = r.user().get("id");
			if (rated(r.get("tlrId"), me, r.get("becommId"))) {
				throw new Fail("你已经点评过这位球友");
			}
			JSONObject g = add("ratings", json("recordId", r.num("tlrId", 0), "fromId", me, "toId", r.num("becommId", 0),
					"isAnony", r.get("isAnony"), "tagIds", r.get("tagIds")));
			for (String k : SCORES) {
				g.put(k, r.num(k, 0));
			}
			return null;
		});
		// the viewer's own league matches (Career tab's records screen)
		on("/api/lea/league_full_record", r -> {
			Object me = r.user().get("id");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject m : where("records", m -> m.getJSONArray("players").stream().anyMatch(p -> same(((JSONObject) p).get("userId"), me)))) {
				JSONObject o = record(m);
				l.add(0, json("tlrId", o.get("id"), "joinDate", o.get("dates"), "week", o.get("week"), "leasTime",
						o.get("leasTime"), "specAddress", o.get("specAddress"), "place", o.get("placeName"), "permake",
						o.get("aname") + " " + o.get("aScore") + ":" + o.get("bScore") + " " + o.get("bname")));
			}
			return r.page("array", l, 10);
		});
		on("/api/lea/add_league_board", r -> {
			JSONObject u = r.user();
			if (r.get("content") == null || r.get("content").trim().isEmpty()) {
				throw new Fail("内容不能为空");
			}
			add("teamBoards", json("leagueId", r.num("leagueId", 0), "userId", u.get("id"), "content", r.get("content"),
					"dates", LocalDate.now().toString()));
			return null;
		});
		on("/api/lea/all_league_board", r -> r.page("array", boards(r.get("leagueId")), 10));
		// the team's next fixture and who has signed up for it
		on("/api/rela/to_league_relea", r -> {
			Object me = r.user().get("id");
			List<JSONObject> fs = where("fixtures", f -> same(f.get("aId"), r.get("leagueId")) || same(f.get("bId"), r.get("leagueId")));
			if (fs.isEmpty()) {
				return null;
			}
			JSONObject f = fs.get(0), a = find("teams", "id", f.get("aId")), b = find("teams", "id", f.get("bId"));
			JSONArray ps = new JSONArray();
			for (Object p : f.getJSONArray("players")) {
				ps.add(person(p, me));
			}
			JSONObject o = json("id", f.getString("id"), "aname", a.get("nameAbbre"), "aImg", a.get("leaImg"), "bname",
					b.get("nameAbbre"), "bImg", b.get("leaImg"), "number", String.valueOf(ps.size()), "person", ps);
			for (String k : new String[] { "title", "dates", "week", "leasTime", "specAddress" }) {
				o.put(k, f.get(k));
			}
			return json("release", o);
		});
		on("/api/rela/getInto", r -> {
			JSONObject u = r.user(), f = find("fixtures", "id", r.get("releaseId")), t = team(u);
			if (f == null || t == null || !same(t.get("id"), f.get("aId")) && !same(t.get("id"), f.get("bId"))) {
				throw new Fail("你不是参赛球队的球员");
			}
			if (f.getJSONArray("players").stream().anyMatch(p -> same(p, u.get("id")))) {
				throw new Fail("你已经报名了");
			}
			f.getJSONArray("players").add(u.get("id"));
			return null;
		});
	}

	/** The team (approved or waiting) whose members hold the user, or null. */
	static JSONObject team(JSONObject u) {
		List<JSONObject> l = where("teams", t -> t.getJSONArray("members").stream().anyMatch(m -> same(m, u.get("id"))));
		return l.isEmpty() ? null : l.get(0);
	}

	/** Whether the user's application to join a team waits for the captain. */
	static boolean waiting(JSONObject u) {
		return !where("applies", a -> "league".equals(a.get("kind")) && same(a.get("fromId"), u.get("id"))
				&& a.getIntValue("state") == 0).isEmpty();
	}

	static boolean rated(Object record, Object from, Object to) {
		return !where("ratings", g -> same(g.get("recordId"), record) && same(g.get("fromId"), from)
				&& same(g.get("toId"), to)).isEmpty();
	}

	static JSONObject edit(Req r, JSONObject t) {
		for (String k : FORM) {
			t.put(k, r.get(k));
		}
		if (r.files.get("leaImg") != null) {
			t.put("leaImg", upload(r.files.get("leaImg")));
		}
		return null;
	}

	static JSONObject person(Object userId, Object me) {
		JSONObject u = find("users", "id", userId);
		return json("userId", u.getString("id"), "realName", u.get("realName"), "headImg", u.get("headImg"), "own",
				same(userId, me) ? "1" : "0");
	}

	/** A team as get_lea_Details and to_league_list show it to the user. */
	static JSONObject item(JSONObject t, JSONObject u) {
		if (t == null) {
			throw new Fail("没有这个球队");
		}
		JSONObject o = new JSONObject();
		o.putAll(t);
		o.putAll(stats(t));
		JSONArray ps = new JSONArray();
		for (Object m : t.getJSONArray("members")) {
			ps.add(person(m, u.get("id")));
		}
		List<JSONObject> b = boards(t.get("id"));
		o.putAll(json("id", t.getString("id"), "userId", t.getString("captainId"), "joinCount", ps.size(), "person", ps,
				"iscom", ps.stream().anyMatch(p -> "1".equals(((JSONObject) p).get("own"))) ? 1 : 0,
				"teamerTag", same(t.get("captainId"), u.get("id")) ? "1" : "0",
				"relState", where("fixtures", f -> same(f.get("aId"), t.get("id")) || same(f.get("bId"), t.get("id"))).isEmpty() ? 0 : 1,
				"boarry", b.subList(0, Math.min(2, b.size()))));
		return o;
	}

	/** A team's record over the matches: played, won, drawn, lost, goals for, against, difference, points. */
	static JSONObject stats(JSONObject t) {
		int n = 0, w = 0, f = 0, went = 0, lost = 0;
		for (JSONObject m : where("records", m -> same(m.get("aId"), t.get("id")) || same(m.get("bId"), t.get("id")))) {
			boolean a = same(m.get("aId"), t.get("id"));
			int my = m.getIntValue(a ? "aScore" : "bScore"), their = m.getIntValue(a ? "bScore" : "aScore");
			n++;
			went += my;
			lost += their;
			w += my > their ? 1 : 0;
			f += my == their ? 1 : 0;
		}
		return json("screenings", n, "win", w, "flat", f, "betray", n - w - f, "went", went, "lost", lost, "net",
				went - lost, "rewards", 3 * w + f);
	}

	/** Sorts by the two keys, highest first, and numbers the places (seqn). */
	static JSONObject ranked(List<JSONObject> l, String k1, String k2) {
		l.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue(k1)).thenComparingInt(o -> -o.getIntValue(k2)));
		for (int i = 0; i < l.size(); i++) {
			l.get(i).put("seqn", i + 1);
		}
		return json("array", l);
	}

	/** A match as the record list shows it. */
	static JSONObject record(JSONObject m) {
		JSONObject a = find("teams", "id", m.get("aId")), b = find("teams", "id", m.get("bId"));
		JSONObject o = json("id", m.getString("id"), "aname", a.get("nameAbbre"), "aImg", a.get("leaImg"), "bname",
				b.get("nameAbbre"), "bImg", b.get("leaImg"), "videoSta", m.getJSONArray("videoArray").isEmpty() ? "0" : "1",
				"imgSta", m.getJSONArray("imgs").isEmpty() ? "0" : "1");
		for (String k : new String[] { "dates", "week", "leasTime", "placeName", "specAddress", "aScore", "bScore" }) {
			o.put(k, m.get(k));
		}
		return o;
	}

	/** A team's board, newest first. */
	static List<JSONObject> boards(Object leagueId) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject b : where("teamBoards", b -> same(b.get("leagueId"), leagueId))) {
			JSONObject u = find("users", "id", b.get("userId"));
			l.add(0, json("realName", u.get("realName"), "headImg", u.get("headImg"), "content", b.get("content")));
		}
		return l;
	}
}
