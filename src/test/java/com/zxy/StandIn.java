package com.zxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.zxy.football.base.A;
import com.zxy.football.base.AddressSelect;
import com.zxy.football.base.Login;
import com.zxy.football.base.TimeSelect;
import com.zxy.football.base.TypeSelect;
import com.zxy.utils.HttpUtilsNetWork;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.Stub;

/**
 * Base of the app's tests: the API stand-in runs (started once), with fresh data for each test.
 * settle() lets the requests the app has sent finish and their Handlers run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {

	@Before
	public void standIn() throws Exception {
		Stub.start();
		Stub.reset();
		// the app's process-wide state starts afresh, as in a new process
		A.version = false;
		A.cityName = "杭州";
		A.loginResult = null;
		A.list_friend.clear();
		A.timeSelect = new TimeSelect();
		A.addressSelect = new AddressSelect();
		A.typeSelect = new TypeSelect();
		A.map.clear();
	}

	/** Signs in as the login dialog leaves it: a session with the stand-in and the stored login. */
	public static void signIn(String phone, String password) {
		Context ctx = RuntimeEnvironment.getApplication();
		Login l = JSON.parseObject(HttpUtilsNetWork.getContent(
				"http://app.example//api/login?contact=" + phone + "&password=" + password, ctx), Login.class);
		if (!l.isSucc()) {
			throw new AssertionError(l.getMsg());
		}
		ctx.getSharedPreferences(A.config, 0).edit().putString("userId", l.getUserId()).putBoolean("login", true)
				.putString("phone", phone).putString("password", password).commit();
	}

	/** Idles the main looper until no app thread (com.zxy.*) is alive and the stand-in has been quiet a while (10 s at most). */
	public static void settle() {
		for (int i = 0, quiet = 0; quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = Stub.busy() || appThreads() ? 0 : quiet + 1;
			if (i > 1000) {
				throw new AssertionError("the app's requests did not finish");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts, as the system does, the activity that the given one started last, and lets its requests finish. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		T a = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		settle();
		return a;
	}

	/** A step of a test, which may throw. */
	public interface Step {
		void run() throws Exception;
	}

	/** A reply whose connection broke off midway. */
	public static final String CUT = "{\"succ\":true,\"ret\":\"1\",\"leag";

	/** Runs the step while every request gets this reply instead of the stand-in's; returns the forms sent. */
	public static String answering(String body, Step step) throws Exception {
		StringBuffer forms = new StringBuffer();
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ex -> {
			forms.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).append('\n');
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		s.start();
		System.setProperty("http.proxyPort", String.valueOf(s.getAddress().getPort()));
		try {
			step.run();
		} finally {
			s.stop(0);
			Stub.start();
		}
		return forms.toString();
	}

	/** The text the TextView with this id shows. */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static boolean appThreads() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && t.getClass().getName().startsWith("com.zxy.")) {
				return true;
			}
		}
		return false;
	}
}
