// A stand-in for the app's server, used by the tests and the start command: the field-fee orders of finished FIT
// games, their payment (a billing service: it always answers unpaid; only test code sets an order paid) and the
// ratings of a game's players.
// Its data (stubs/data.json):
// - orders: id, userId, gameId (a finished game: see FitApi), paid. The fee (money) is the game's price; once the
//   user has rated one of the game's players it is 10% less (dismoney), and num turns from "false" to "true".
// - ratings (shared with the League): a FIT rating carries gameId in place of recordId; fromId rates toId with the
//   six scores, tagIds ("id/id") and isAnony.
// Code -8 lives here alone (OWED): to a logged-in user with an unpaid order for a finished game, the FIT tab's game
// list (the first request after the start) and joining a game answer -8, and RequestApi opens OrderActivity. The
// order, payment, rating and login endpoints answer as usual.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static stub.Stub.*;

class OrderApi {
	static final int PAGE = 5;
	/** The endpoints that answer -8 to a user who owes a field fee (FitApi registers them before this). */
	static final String[] OWED = { "/api/foot/foot_Index", "/api/foot/getInto" };
	static final String[] SCORES = { "attack", "defense", "speed", "physical", "technology", "combat" };

	static void register() {
		for (String path : OWED) {
			Api api = routes.get(path);
			on(path, r -> {
				JSONObject me = FitApi.me(r);
				if (me != null && !owed(me).isEmpty()) {
					throw new Fail(-8, "请先支付未支付的场地费");
				}
				return api.call(r);
			});
		}
		on("/api/order/user_order", r -> {
			JSONArray a = new JSONArray();
			for (JSONObject o : owed(r.user())) {
				JSONObject g = game(o);
				int money = g.getIntValue("price");
				a.add(json("id", o.getString("id"), "gameId", g.getString("id"), "startDate", g.get("startDate"),
						"week", g.get("week"), "showTime", g.get("showTime"), "money", money, "dismoney", money * 9 / 10,
						"place", field(g).get("place"), "percount", g.getJSONArray("members").size(),
						"num", String.valueOf(!where("ratings", c -> same(c.get("gameId"), g.get("id"))
								&& same(c.get("fromId"), o.get("userId"))).isEmpty())));
			}
			return r.page("array", a, PAGE);
		});
		on("/api/order/{id}/alipay_pay/ALIPAY", r -> pay(r, "支付宝"));
		on("/api/order/{id}/wxpay/WX", r -> pay(r, "微信"));
		// the Career tab's FIT records: the games the user has an order for (id = the game's id)
		on("/api/user/my_foot_game_state", r -> {
			JSONObject me = r.user();
			JSONArray a = new JSONArray();
			for (JSONObject o : where("orders", x -> same(x.get("userId"), me.get("id")))) {
				JSONObject g = game(o), f = field(g);
				a.add(json("id", g.getString("id"), "orderId", o.getString("id"), "startDate", g.get("startDate"),
						"week", g.get("week"), "esTime", g.get("showTime") + "-" + g.get("endTime"), "place", f.get("place"),
						"formation", g.get("formation"), "fcityName", f.get("fcityName"), "price", g.get("price")));
			}
			return r.page("arrays", a, PAGE);
		});
		// the other players of the order's game, isCom "1" once the user has rated them
		on("/api/foot/foot_com_user", r -> {
			JSONObject me = r.user(), o = mine(r, me), g = game(o);
			JSONArray a = new JSONArray();
			for (Object m : g.getJSONArray("members")) {
				JSONObject u = find("users", "id", ((JSONObject) m).get("userId"));
				if (!same(u.get("id"), me.get("id"))) {
					a.add(json("userId", u.getString("id"), "realName", u.get("realName"), "headImg", u.get("headImg"),
							"isCom", rated(g, me, u.get("id")) ? "1" : "0", "orderId", o.getString("id"),
							"gameId", g.getString("id"), "rDates", g.get("startDate")));
				}
			}
			return json("person", a);
		});
		on("/api/foot/to_foot_user_comment", r -> {
			JSONObject me = r.user(), g = game(mine(r, me));
			if (FitApi.member(g, find("users", "id", r.get("becommId"))) == null) {
				throw new Fail("这位球友没有参加此局");
			}
			if (rated(g, me, r.get("becommId"))) {
				throw new Fail("你已经点评过这位球友");
			}
			JSONObject c = add("ratings", json("gameId", g.get("id"), "fromId", me.get("id"), "toId",
					r.num("becommId", 0), "isAnony", r.get("isAnony"), "tagIds", r.get("tagIds")));
			for (String k : SCORES) {
				c.put(k, r.num(k, 0));
			}
			return null;
		});
	}

	/** The billing service's answer: the payment has not arrived, the order stays unpaid. */
	static JSONObject pay(Req r, String by) {
		mine(r.path.split("/")[3], null, r.user());
		throw new Fail(by + "未收到付款，订单未支付");
	}

	/** The user's unpaid orders for finished games (stage 2 with at least minNum players). */
	static List<JSONObject> owed(JSONObject me) {
		return where("orders", o -> same(o.get("userId"), me.get("id")) && !o.getBooleanValue("paid")
				&& game(o).getIntValue("stage") == 2
				&& game(o).getJSONArray("members").size() >= game(o).getIntValue("minNum"));
	}

	/** The request's order (orderId) of its game (gameId), which must be the user's. */
	static JSONObject mine(Req r, JSONObject me) {
		return mine(r.get("orderId"), r.get("gameId"), me);
	}

	static JSONObject mine(String id, String gameId, JSONObject me) {
		JSONObject o = find("orders", "id", id);
		if (o == null || !same(o.get("userId"), me.get("id")) || gameId != null && !same(o.get("gameId"), gameId)) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	static boolean rated(JSONObject g, JSONObject me, Object to) {
		return !where("ratings", c -> same(c.get("gameId"), g.get("id")) && same(c.get("fromId"), me.get("id"))
				&& same(c.get("toId"), to)).isEmpty();
	}

	static JSONObject game(JSONObject order) {
		return find("games", "id", order.get("gameId"));
	}

	static JSONObject field(JSONObject g) {
		return find("fields", "id", g.get("fieldId"));
	}
}
