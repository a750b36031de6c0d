/*
 * Exit confirmation dialog that cannot be cancelled and has a message and two buttons sharing one
 * listener, which tells them apart by view id, 115 for cancel and 116 for confirm.
 * setCancelable(false) means back and outside taps do nothing, so one of the buttons has to be
 * pressed. Nothing here dismisses the dialog, so closing it is left to the listener.
 */
package com.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 类名称：Exitdialog
 * 类描述：SDK的退出弹窗，取消按钮的id为115，确定按钮的id为116
 */
public class Exitdialog extends Dialog {
	/** 两个按钮的点击回调 */
	public interface Exitdialoglistener extends View.OnClickListener {
	}

	public Exitdialog(Activity activity, Exitdialoglistener listener) {
		super(activity);
		setCancelable(false);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(activity);
		message.setText("确定要退出游戏吗？");
		layout.addView(message);
		// Cancel is added above confirm in the vertical layout.
		layout.addView(button(activity, 115, "取消", listener));
		layout.addView(button(activity, 116, "确定", listener));
		setContentView(layout);
	}

	private static Button button(Activity activity, int id, String text,
			Exitdialoglistener listener) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}
}
