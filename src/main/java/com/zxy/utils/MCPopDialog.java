/*
 * Confirmation dialog that shows a message in the dialog_self_layout_1 layout. Callers attach a
 * listener to the confirm or the cancel button, and each click dismisses the dialog before passing
 * the click on to that listener.
 */
package com.zxy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zxy.footballcirlle.R;

/**
 * 确认对话框：1为确定按钮，0为取消按钮，点击后先关闭对话框再回调
 */
public class MCPopDialog extends Dialog {

	/**
	 * @param type
	 *            对话框样式，对应布局dialog_self_layout_1
	 */
	public MCPopDialog(Context context, int type, String message) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.dialog_self_layout_1);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
	}

	public void setOnClickListener(final View.OnClickListener listener, int which) {
		// A which of 1 selects the commit button, and any other value selects the cancel button.
		// Setting a listener twice on the same button replaces the earlier one.
		View button = findViewById(which == 1 ? R.id.commit : R.id.button_cancle);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				listener.onClick(v);
			}
		});
	}
}
