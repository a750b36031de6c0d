/*
 * Keeps at most one ImageView in a static field and adds it directly to the activity's decor view
 * at the top-left with its natural size. show always removes the previous view first, so calling
 * it again, even for another activity, moves the image instead of adding a second one. dismiss
 * handles a view that was never shown or is already detached.
 */
package com.sdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.utils.BitmapCache;

/**
 * 类名称：FloatView
 * 类描述：cps的悬浮球，显示在activity的左上角
 */
public class FloatView {
	private static ImageView floatView;

	public static void show(Activity activity) {
		dismiss(activity);
		floatView = new ImageView(activity);
		floatView.setImageDrawable(BitmapCache.getInstance().getdraw(activity, "img_float"));
		// Adding to the decor view places the image above the content view without changing the
		// game's own layout.
		ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
		rootView.addView(floatView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.START | Gravity.TOP));
	}

	public static void dismiss(Activity activity) {
		if (floatView != null && floatView.getParent() != null) {
			((ViewGroup) floatView.getParent()).removeView(floatView);
		}
		floatView = null;
	}
}
