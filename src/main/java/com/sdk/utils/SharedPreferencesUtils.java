/*
 * Keeps saved logins as one JSON array string under key "users" in the private preferences file
 * "msdk_users". saveContent rebuilds the array with the new entry first, followed by the old
 * entries in their old order minus any with the same account. getContentList reads them back in
 * that order, so the list runs newest first with one entry per account.
 */
package com.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：SharedPreferencesUtils
 * 类描述：保存登录过的账号（account、password、uid）
 */
public class SharedPreferencesUtils {
	private final SharedPreferences preferences;

	public SharedPreferencesUtils(Context context) {
		preferences = context.getSharedPreferences("msdk_users", Context.MODE_PRIVATE);
	}

	/** 保存账号，同一账号只保留最新的一条 */
	public void saveContent(String account, String password, String uid) {
		// For example, stored [bob, alice] plus a new save for alice gives [alice (new password
		// and uid), bob].
		JSONArray users = new JSONArray();
		try {
			users.put(new JSONObject().put("account", account).put("password", password)
					.put("uid", uid));
			for (HashMap<String, String> user : getContentList()) {
				if (!account.equals(user.get("account"))) {
					users.put(new JSONObject(user));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// commit writes synchronously on the calling thread and replaces the whole stored list.
		preferences.edit().putString("users", users.toString()).commit();
	}

	public List<HashMap<String, String>> getContentList() {
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try {
			// With nothing saved, the default "[]" gives an empty list; an entry missing one of
			// the three keys throws, which stops reading and keeps the entries already read.
			JSONArray users = new JSONArray(preferences.getString("users", "[]"));
			for (int i = 0; i < users.length(); i++) {
				JSONObject user = users.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("account", user.getString("account"));
				map.put("password", user.getString("password"));
				map.put("uid", user.getString("uid"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
