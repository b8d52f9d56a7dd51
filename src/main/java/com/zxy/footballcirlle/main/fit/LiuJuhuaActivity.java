/*
 * Lets the user write a short message for a game and post it. The game id, "stimes" and "number"
 * come from the launching intent. They are sent with the trimmed, encoded text when the submit
 * view is tapped. The screen closes once the server answers, on success or on error.
 */
package com.zxy.footballcirlle.main.fit;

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

public class LiuJuhuaActivity extends BaseActivity {

	private EditText content;
	private TextView tijiao;
	private String url_liujuhua = "http://app.example/api/foot/into_board";
	/**
	 * Reused for every submit; each tap overwrites the same four keys.
	 */
	private Map<String, String> map_liujuhua = new HashMap<String, String>();
	private String gameId;
	private String stimes;
	private String number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_liujuhua);
		super.onCreate(savedInstanceState);
		try{
			gameId = getIntent().getStringExtra("gameId");
			stimes = getIntent().getStringExtra("stimes");
			number = getIntent().getStringExtra("number");
			
		}catch(Exception e){
			e.printStackTrace();
		}
		initView();

	}

	private void initView() {
		Back();
		setTitle("留句话");
		content = (EditText) findViewById(R.id.liujuhua_content);
		tijiao = (TextView) findViewById(R.id.liujuhua_tijiao);
		content.setHint("");

		tijiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text made only of spaces trims to length 0, so it gets the toast and no request
				// is sent.
				if (content.getText().toString().trim().length() > 0) {// 内容不为空时
					map_liujuhua.put("gameId", gameId);
					map_liujuhua.put("stimes", stimes);
					map_liujuhua.put("number", number);
					// The trimmed text is passed through T.EncodingCnString before it goes into
					// the map.
					map_liujuhua.put("content", T.EncodingCnString(content.getText().toString().trim()));
					RequestApi request = new RequestApi();
					request.getData(url_liujuhua, mContext, map_liujuhua,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									finish();
								}

								@Override
								public void Error(String requestError) {
									// On failure the screen still closes, and the error text from
									// the request is shown as a toast.
									finish();
									T.showShort(mContext,requestError);
								}
							});
				} else {
					T.showShort(mContext, "内容不能为空");
				}
			}
		});

	}
}
