/*
 * Loads one text page from the server, a title plus HTML body, and shows both in two TextViews.
 * The request is sent once, when the activity is created, with no parameters. The body is
 * converted from HTML and then turned into a plain string.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.HeZuo;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: HeZuoXieYiActivity
 * @PackageName: com.zxy.footballcirlle.main.career
 */
public class HeZuoXieYiActivity extends BaseActivity {
	private TextView title, content;
	private HeZuo hezuo;
	private String url = "http://football.example/api/common/help/recommend_rule";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hezuo);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					// A reply that does not parse leaves the page as it is.
					hezuo = JSON.parseObject(resultSucc, HeZuo.class);
				} catch (Exception e) {
					return;
				}
				title.setText(hezuo.getTitle());
				Spanned sp = Html.fromHtml(hezuo.getContext());
				// toString drops the spans that Html.fromHtml built, so the text keeps the line
				// breaks and characters the markup produced but loses its styling and links.
				content.setText(sp.toString());
			}

			// A failed request shows nothing and leaves the page as it is.
			@Override
			public void Error(String requestError) {
			}
		});
	}

	private void initView() {
		Back();
		setTitle("赞助商合作");
		title = (TextView) findViewById(R.id.hezuo_xieyi_title);
		content = (TextView) findViewById(R.id.hezuo_xieyi_content);
	}

}
