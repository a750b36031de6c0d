/*
 * Plain mutable holder of uid, username, token and expandinfo with no checks or logic. Each field
 * stays null until its setter runs, and the getters return exactly what was last set.
 */
package com.sdk.model;

/**
 * 类名称：MUser
 * 类描述：渠道登录成功后的用户信息，提交给服务器
 */
public class MUser {
	private String uid;
	private String username;
	private String token;
	private String expandinfo;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getExpandinfo() {
		return expandinfo;
	}

	public void setExpandinfo(String expandinfo) {
		this.expandinfo = expandinfo;
	}
}
