/*
 * Tests that RequestDataApiImpl and UploadTools report each outcome through ApiCallBack, which
 * records it in got in arrival order.
 */
package com.zxy.request;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zxy.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.Stub;

public class RequestDataApiImplTest extends StandIn {

	/** What each request's callback was told: "completed:" and the data, or "failed:" and the code. */
	final List<String> got = new ArrayList<>();
	final ApiCallBack back = new ApiCallBack() {
		@Override
		public void completed(String data) {
			got.add("completed:" + data);
		}

		@Override
		public void failed(int error, String exception) {
			got.add("failed:" + error);
		}
	};
	/**
	 * JUnit creates one instance per test method, so each test gets its own activity, which serves
	 * as the request classes' context.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void aRequestThatFailsOrIsAnsweredWithAPageTellsItsCaller() throws Exception {
		Stub.on("/rec/page", r -> Stub.json("html", "<html>出错了</html>"));
		JSONObject form = new JSONObject("{\"a\":\"1\"}");
		RequestDataApiImpl api = new RequestDataApiImpl(activity);
		api.requestResult("http://app.example/api/none", back);
		settle();
		api.execute("http://app.example/api/none", null, form, false, back);
		settle();
		api.execute("http://app.example/rec/page", null, form, false, back);
		settle();
		File photo = File.createTempFile("photo", ".jpg");
		new UploadTools(activity).upLoadFilesWithSameName("http://app.example/api/none", "img", new File[] { photo }, back);
		settle();
		// An unknown path (/api/none) for requestResult, execute and the upload, and a reply
		// holding an HTML page for execute, each end in failed with code 999.
		assertEquals(Arrays.asList("failed:999", "failed:999", "failed:999", "failed:999"), got);
	}

	@Test
	public void parenthesesInsideAReplyStay() {
		Stub.on("/api/paren", r -> Stub.json("name", "(x)"));
		new RequestDataApiImpl(activity).requestResult("http://app.example/api/paren", back);
		settle();
		// The reply reaches completed whole, with the parentheses in the name kept.
		assertEquals(Arrays.asList("completed:{\"succ\":true,\"code\":0,\"name\":\"(x)\"}"), got);
	}
}
