/*
 * Lazily created map from a drawable resource name to its Drawable: the first call looks the id up
 * with getIdentifier, and later calls return the stored object. Every caller shares the same
 * Drawable, so a change made to it, such as its alpha, shows wherever it is used. A name with no
 * resource gives id 0, and getDrawable throws for it.
 */
package com.sdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称：BitmapCache
 * 类描述：按名字取应用的drawable，取过的保留下来
 */
public class BitmapCache {
	private static BitmapCache instance;
	private final Map<String, Drawable> cache = new HashMap<String, Drawable>();

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public Drawable getdraw(Context context, String name) {
		Drawable drawable = cache.get(name);
		if (drawable == null) {
			int id = context.getResources().getIdentifier(name, "drawable",
					context.getPackageName());
			drawable = context.getResources().getDrawable(id);
			cache.put(name, drawable);
		}
		return drawable;
	}
}
