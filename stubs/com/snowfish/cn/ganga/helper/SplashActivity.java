/* Stand-in for the channel SDK's splash screen: it shows nothing and closes at once. */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
