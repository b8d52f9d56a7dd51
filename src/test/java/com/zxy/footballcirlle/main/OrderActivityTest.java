/*
 * Robolectric tests of the orders screen shown to a user who owes a finished game's fee: they sign
 * in, the main screen's first request sends them to the orders, and the tests read the first
 * order's row. The Stub store holds the orders these screens read, and the tests edit it directly,
 * for example marking order 4 paid. The helpers owed and order are reused by the rating tests.
 */
package com.zxy.footballcirlle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.FitSteps;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class OrderActivityTest extends FitSteps {

	/** 孙涛 owes the fee of a finished game: the app's first request answers -8 and OrderActivity opens. */
	static ActivityController<OrderActivity> owed() throws Exception {
		signIn("13800000007", "123456");
		// go takes the activity that main started and returns its controller, so a test can later
		// return to the orders with back(c).
		return go(main());
	}

	/** The first order's row. */
	static View order(Activity o) {
		return row((ListView) o.findViewById(R.id.order_lv), 0);
	}

	@Test
	public void aFeeOwedOpensTheOrdersWhichCannotBeLeftAndCloseOncePaid() throws Exception {
		ActivityController<OrderActivity> c = owed();
		View r = order(c.get());
		// The discounted price and the comment label are joined with no space between them; ¥54 is
		// the price after rating, and both ¥60 fields stay unchanged while nothing is paid.
		assertEquals("2016-06-05 周日 10:00 朝阳公园球场 4 ¥60 ¥54（点评后） ¥60", text(r, R.id.adapter_order_time) + " "
				+ text(r, R.id.adapter_order_address) + " " + text(r, R.id.adapter_order_number) + " "
				+ text(r, R.id.adapter_order_oldMoney) + " " + text(r, R.id.adapter_order_nowMoney)
				+ text(r, R.id.adapter_order_comment) + " " + text(r, R.id.adapter_order_totalOldMoney));
		// The back key goes straight to onKeyDown, so the activity itself must refuse to close
		// while the fee is unpaid.
		c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("请支付未支付的场地费", ShadowToast.getTextOfLatestToast());
		assertFalse(c.get().isFinishing());
		// the billing service reports the payment (only a test may)
		Stub.find("orders", "id", 4).put("paid", true);
		// The same back now finishes the screen, because the order it reads is marked paid in the
		// store.
		assertTrue(back(c).isFinishing());
	}

	@Test
	public void anOrderListThatCannotBeReadLeavesTheScreenOpen() throws Exception {
		// The order list answers with a string under "array" instead of a list, and the screen
		// must not finish on a list it cannot parse.
		Stub.on("/api/order/user_order", r -> Stub.json("array", "未知"));
		ActivityController<OrderActivity> c = owed();
		assertFalse(c.get().isFinishing());
	}

	@Test
	public void payingShowsTheBillingAnswerAndTheOrderStaysUnpaid() throws Exception {
		ActivityController<OrderActivity> c = owed();
		order(c.get()).findViewById(R.id.adapter_order_pay).performClick();
		PayActivity pay = next(c.get());
		pay.findViewById(R.id.pay_zhifubao_ll).performClick();
		// pay_zhifubao_ll is picked first, so pay_pay runs with a chosen method.
		pay.findViewById(R.id.pay_pay).performClick();
		settle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		TextView result = (TextView) shadowOf(d).getView();
		// The dialog's view is a TextView that shows the billing answer after the "支付结果：" prefix.
		assertEquals("支付结果：微信未收到付款，订单未支付", result.getText().toString());
		assertEquals(Color.WHITE, result.getCurrentTextColor());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(pay.isFinishing());
		// Closing the dialog finishes the pay screen without marking order 4 paid, so the orders
		// list still shows ¥60.
		assertFalse(Stub.find("orders", "id", 4).getBooleanValue("paid"));
		assertEquals("¥60", text(order(back(c)), R.id.adapter_order_totalOldMoney));
	}
}
