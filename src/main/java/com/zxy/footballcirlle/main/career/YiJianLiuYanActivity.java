/*
 * A message board screen that posts the trimmed text of its edit box to the message endpoint. The
 * text is encoded with T.EncodingCnString and sent under the key "context". The screen closes
 * whether the request succeeds or fails; on failure it also shows the error text.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class YiJianLiuYanActivity extends BaseActivity {
	private EditText content;
	private TextView tijiao;

	/**
	 * 留言板
	 */
	// 留言板
	private String url_liujuhua = "http://app.footballcircle.example/api/msg/info_msg";
	private Map<String, String> map_liujuhua = new HashMap<String, String>();

	private String gameId, stimes, number;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_suggest);
		super.onCreate(savedInstanceState);
		// The three extras are read inside a try block, and any exception is only printed, so the
		// screen still opens.
		try {
			gameId = getIntent().getStringExtra("gameId");
			stimes = getIntent().getStringExtra("stimes");
			number = getIntent().getStringExtra("number");
		} catch (Exception e) {
			e.printStackTrace();
		}

		initView();
	}

	private void initView() {
		Back();
		setTitle("留言板");
		
		content = (EditText) findViewById(R.id.liujuhua_content);
		tijiao = (TextView) findViewById(R.id.liujuhua_tijiao);

		tijiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text that is empty or only whitespace is rejected with a message, and no request
				// is made.
				if (content.getText().toString().trim().length() > 0) {
					map_liujuhua.put("context", T.EncodingCnString(content
							.getText().toString().trim()));
					RequestApi request = new RequestApi();
					request.getData(url_liujuhua, mContext, map_liujuhua,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									finish();
								}

								@Override
								public void Error(String requestError) {
									// On error the screen is closed first and then the error
									// message is shown through mContext.
									finish();
									T
											.showShort(mContext, requestError);
								}
							});
				} else {
					T.showShort(mContext, "内容不能为空");
				}
			}
		});
	}

}
