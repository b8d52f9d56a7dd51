/*
 * Calls HttpUtilsNetWork directly: a login on one host whose session must carry to a logout on
 * another, a wrong password's error reply, and a server that cannot be reached.
 */
package com.zxy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zxy.StandIn;

import java.net.ServerSocket;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpUtilsNetWorkTest extends StandIn {
	Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void loginSessionReachesOtherHosts() {
		JSONObject login = JSON.parseObject(HttpUtilsNetWork.getContent(
				"http://app.example//api/login?contact=13800000001&password=123456", ctx));
		assertEquals(true, login.get("succ"));
		assertEquals("1", login.getString("userId"));
		// This is a different host from the login's; the logout succeeding here shows the login's
		// session reached it.
		String logout = "http://app.service.example//api/logout";
		assertEquals(true, JSON.parseObject(HttpUtilsNetWork.TpostRequest(logout, new HashMap<String, String>(), ctx)).get("succ"));
		// the session ended with the logout
		assertEquals(-6, JSON.parseObject(HttpUtilsNetWork.TpostRequest(logout, new HashMap<String, String>(), ctx)).getIntValue("code"));
	}

	@Test
	public void wrongPasswordGetsTheErrorEnvelope() {
		JSONObject r = JSON.parseObject(HttpUtilsNetWork.getContent(
				"http://app.example//api/login?contact=13800000001&password=000000", ctx));
		assertEquals(false, r.get("succ"));
		assertEquals("手机号或密码错误", r.getString("msg"));
	}

	@Test
	public void unreachableServerGivesNull() throws Exception {
		// Port 0 makes the system choose a free port, and closing the socket leaves nothing
		// listening there, so the post cannot connect and the method returns null.
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		assertNull(HttpUtilsNetWork.TpostRequest("http://127.0.0.1:" + port + "/api/logout", new HashMap<String, String>(), ctx));
	}
}
