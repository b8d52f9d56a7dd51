/*
 * Posts a short message to a league. The trimmed input is passed through T.EncodingCnString and
 * sent with the league id from the "obj" extra. The screen closes after either a success or an
 * error reply.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zxy.football.base.PempetitionItem;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class LiuJuhua_LeagueActivity extends BaseActivity {

	private TextView tijiao;
	private EditText content;
	private String url_liujuhua = "http://backend.example/api/lea/add_league_board";
	private Map<String, String> map_liujuhua = new HashMap<>();
	private String leagueId;
	private PempetitionItem pem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_liujuhua);
		super.onCreate(savedInstanceState);
		try {
			leagueId = getIntent().getStringExtra("obj");
		} catch (Exception e) {
			e.printStackTrace();
		}
		initView();
	}

	private void initView() {
		Back();
		setTitle("留句话");
		content = (EditText) findViewById(R.id.liujuhua_content);
		tijiao = (TextView) findViewById(R.id.liujuhua_tijiao);

		tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty and shows a toast instead of sending.
				if (content.getText().toString().trim().length() > 0) {
					map_liujuhua.put("leagueId", leagueId);
					// The text is trimmed again here, so the server receives exactly what passed
					// the emptiness check.
					map_liujuhua.put("content", T
							.EncodingCnString(content.getText().toString().trim()));
					RequestApi request = new RequestApi();
					request.getData(url_liujuhua, mContext, map_liujuhua,
							new NetWorkInterface() {
								@Override
								public void Result(String resultSucc) {
									// The reply body is not read; any success closes the screen.
									finish();
								}

								@Override
								public void Error(String requestError) {
									// On error the screen closes and the error text is shown as a
									// toast through mContext.
									finish();
									T.showShort(mContext,
											requestError);
								}
							});
				} else {
					T.showShort(mContext, "内容不能为空");
				}
			}
		});
	}
}
