/*
 * Activity that pays for an order whose id comes from the "obj" extra. Tapping a row toggles the
 * ALIPAY choice by swapping its image and a "1" or "0" tag. The pay button uses that tag to pick
 * the ALIPAY or WX path and sends the request. Every outcome, whether success, parse failure or
 * error, ends in showResult, whose dialog closes the activity.
 */
package com.zxy.footballcirlle.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.Succ;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RequestApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付场地费：勾选支付宝用支付宝支付，不勾选用微信支付
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout zhifubao;
	private ImageView iv_zhifubao;
	private TextView pay;
	private String orderId;
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay);
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		Back();
		setTitle("支付");
		orderId = getIntent().getStringExtra("obj");
		zhifubao = (LinearLayout) findViewById(R.id.pay_zhifubao_ll);
		iv_zhifubao = (ImageView) findViewById(R.id.pay_zhifubao_iv);
		pay = (TextView) findViewById(R.id.pay_pay);
		zhifubao.setOnClickListener(this);
		pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_zhifubao_ll:
			// Any tag other than "1", including no tag at all, counts as not selected.
			if ("1".equals(iv_zhifubao.getTag())) {
				iv_zhifubao.setImageResource(R.drawable.zhifufangshi_weixuanzhong);
				iv_zhifubao.setTag("0");
			} else {
				iv_zhifubao.setImageResource(R.drawable.zhifufangshi_xuanzhong);
				iv_zhifubao.setTag("1");
			}
			break;
		case R.id.pay_pay:
			String url;
			// For example, tag "1" with orderId 42 gives the order/42/alipay_pay/ALIPAY path; any
			// other tag gives order/42/wxpay/WX.
			if ("1".equals(iv_zhifubao.getTag())) {
				url = "http://app.example/api/order/" + orderId + "/alipay_pay/ALIPAY";
			} else {
				url = "http://app.example/api/order/" + orderId + "/wxpay/WX";
			}
			RequestApi request = new RequestApi();
			// map is never filled, so no extra parameters go with the request; each tap sends a
			// new request.
			request.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						showResult(JSON.parseObject(resultSucc, Succ.class).getMsg());
					} catch (Exception e) {
						// If the reply does not parse as a Succ, the raw text is shown instead.
						showResult(resultSucc);
					}
				}

				@Override
				public void Error(String requestError) {
					showResult(requestError);
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * 显示支付结果，确定后返回订单页
	 */
	private void showResult(String msg) {
		// The root of the pay_result layout must be a TextView for this cast to work.
		TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.pay_result, null);
		// msg is inserted into the format string as its single argument.
		tv.setText(getString(R.string.pay_result_callback_msg, msg));
		new AlertDialog.Builder(mContext).setView(tv)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Pressing the button ends the activity and returns to the previous
						// screen.
						finish();
					}
				}).show();
	}
}
