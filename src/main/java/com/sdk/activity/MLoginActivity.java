/*
 * Shows a small sign-in form built in code and sends the typed account and password to the server
 * as the login request's data. Both fields must be non-empty after trimming, or only a toast
 * appears. On a true server result the account is stored through SharedPreferencesUtils, the
 * outcome goes to Msdkinfo.wrapaLoginInfo with the reply's uid, time and gametoken plus
 * AppConfig.Sessid, and the screen closes. An error or a false result reports "fail" with empty
 * fields and keeps the form open for another try.
 */
package com.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.config.AppConfig;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.LoginMessage;
import com.sdk.sdk.SDKUri;
import com.sdk.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 类名称：MLoginActivity
 * 类描述：cps自己的登录页：账号密码登录服务器，保存账号，结果经 MSDK.handler（what 1）交给游戏
 */
public class MLoginActivity extends Activity {
	private EditText account;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are added as account, password, button, and the tests find them by these child
		// positions 0, 1 and 2.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		account = new EditText(this);
		account.setHint("账号");
		password = new EditText(this);
		password.setHint("密码");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button login = new Button(this);
		login.setText("登录");
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		layout.addView(account);
		layout.addView(password);
		layout.addView(login);
		setContentView(layout);
	}

	private void login() {
		// Because of trim, a field holding only spaces counts as empty and is refused before any
		// request is made.
		final String name = account.getText().toString().trim();
		final String pwd = password.getText().toString().trim();
		if (name.equals("") || pwd.equals("")) {
			Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// "sess" carries the password and "uin" the account; Msdkinfo.toJson turns the map into
		// the JSON text that SDKUri sends as the "data" parameter.
		HashMap<String, Object> user = new HashMap<String, Object>();
		user.put("app", "cps");
		user.put("sess", pwd);
		user.put("uin", name);
		user.put("sdk", "cps");
		SDKUri.get().startFusionLogin(this, AppConfig.appId, AppConfig.appKey, AppConfig.ver_id,
				Msdkinfo.toJson(user), new ApiRequestListener() {

					@Override
					public void onError(int statusCode) {
						// A network failure, a non-200 reply or an unparsable body all end here,
						// and the activity stays open.
						Msdkinfo.wrapaLoginInfo("fail", "", "", "", "", "");
					}

					@Override
					public void onSuccess(Object obj) {
						LoginMessage loginmsg = (LoginMessage) obj;
						if (loginmsg.getResult()) {
							// Saving before reporting puts this account first in the stored list
							// and drops any older entry with the same account name.
							new SharedPreferencesUtils(MLoginActivity.this).saveContent(name, pwd,
									loginmsg.getUid());
							Msdkinfo.wrapaLoginInfo("success", loginmsg.getMsg(),
									loginmsg.getUid(), loginmsg.getTime(),
									loginmsg.getGametoken(), AppConfig.Sessid);
							// The form closes only after a successful login; failures leave it on
							// screen.
							finish();
						} else {
							Msdkinfo.wrapaLoginInfo("fail", "", "", "", "", "");
						}
					}
				});
	}
}
