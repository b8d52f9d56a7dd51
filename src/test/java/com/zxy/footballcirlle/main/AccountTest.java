/*
 * Robolectric tests of the account screens reached from the login dialog: registering with an SMS
 * code, the checks the register form makes, and resetting a forgotten password. Codes are read
 * from Stub.sms by phone after the app asks for one. Each flow is proved by signIn() passing, or
 * throwing an AssertionError, afterwards.
 */
package com.zxy.footballcirlle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class AccountTest extends StandIn {

	@Test
	public void registerFromTheLoginDialogMakesAUserWhoCanLogIn() throws Exception {
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_register).performClick();
		RegisterActivity reg = next(main);
		reg.findViewById(R.id.register_selectCountry).performClick();
		Activity countries = next(reg);
		((ListView) countries.findViewById(R.id.country_lvcountry)).performItemClick(null, 4, 0);
		result(reg, countries);
		assertEquals("+852", text(reg, R.id.register_countryNum));
		reg.findViewById(R.id.register_xieyi).performClick();
		settle();
		assertEquals("用户注册协议", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xieyi_title)).getText());
		fill(reg, askCode(reg), "abcdef", "abcdef");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(reg.isFinishing());
		// signIn throws an AssertionError on a refused login, so passing proves the new user can
		// log in.
		signIn("13900000009", "abcdef");
	}

	@Test
	public void registerRefusesAWrongCodeAShortOrUnconfirmedPassword() {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String sent = askCode(reg);
		// The wrong code always differs from the sent one: 1111 if the Stub sent 0000, otherwise
		// 0000.
		fill(reg, sent.equals("0000") ? "1111" : "0000", "abcdef", "abcdef");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		fill(reg, sent, "abc", "abc");
		assertEquals("密码不足6位", ShadowToast.getTextOfLatestToast());
		fill(reg, sent, "abcdef", "abcdeg");
		assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
		// None of the three refused forms created the user.
		assertNull(Stub.find("users", "phone", "13900000009"));
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_wangji).performClick();
		ForgetPassword1Activity step1 = next(main);
		((EditText) step1.findViewById(R.id.forgetpassword1_phone)).setText("13800000002");
		step1.findViewById(R.id.forgetpassword1_codeName).performClick();
		settle();
		((EditText) step1.findViewById(R.id.forgetpassword1_code)).setText(Stub.sms.get("13800000002"));
		step1.findViewById(R.id.forgetpassword1_next).performClick();
		settle();
		ForgetPassword2Activity step2 = next(step1);
		((EditText) step2.findViewById(R.id.forgetpassword2_password1)).setText("qwerty");
		((EditText) step2.findViewById(R.id.forgetpassword2_password2)).setText("qwerty");
		step2.findViewById(R.id.forgetpassword1_submit).performClick();
		settle();
		assertTrue(step1.isFinishing() && step2.isFinishing());
		// The old password must now fail and the new one succeed.
		assertThrows(AssertionError.class, () -> signIn("13800000002", "654321"));
		signIn("13800000002", "qwerty");
	}

	/** Types a phone and taps 获取验证码; returns the code the stand-in made. */
	static String askCode(RegisterActivity reg) {
		((EditText) reg.findViewById(R.id.register_phone)).setText("13900000009");
		reg.findViewById(R.id.register_codeName).performClick();
		// settle lets the code request reach the Stub before its code is read. The phone is fixed,
		// so every caller uses the same number.
		settle();
		return Stub.sms.get("13900000009");
	}

	/** Types the code and the passwords and taps 注册. */
	static void fill(RegisterActivity reg, String code, String password, String confirm) {
		((EditText) reg.findViewById(R.id.register_code)).setText(code);
		((EditText) reg.findViewById(R.id.register_password)).setText(password);
		((EditText) reg.findViewById(R.id.register_passwordConfirm)).setText(confirm);
		reg.findViewById(R.id.register_register).performClick();
		// settle lets the register request and its handler finish, so the toast and the Stub data
		// can be checked.
		settle();
	}

	/** Hands the result the called activity set back to its caller. */
	public static void result(Activity caller, Activity called) {
		// The called activity's own intent stands for the request, since next() built it from the
		// intent the caller started.
		shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
	}
}
