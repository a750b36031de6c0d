/*
 * Writes the prebuilt users text to msdk/user.txt on external storage, creating the msdk folder
 * first. Only the users argument reaches the file, and an IOException is just logged.
 */
package com.sdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类名称：UserInfo
 * 类描述：把保存的账号（account:password:uid#...）写到外部存储的 msdk/user.txt
 */
public class UserInfo {
	public void saveUserInfo(String account, String password, String uid, String users) {
		File file = new File(Environment.getExternalStorageDirectory(), "msdk/user.txt");
		file.getParentFile().mkdirs();
		try {
			// Opened without append, so each save replaces the file's whole contents.
			FileOutputStream out = new FileOutputStream(file);
			out.write(users.getBytes("utf-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
