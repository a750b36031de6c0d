/*
 * Shows the order page for the PaymentInfo passed under the intent extra "pay_info", loaded in a
 * WebView from AppConfig.ORDERURL with billno, amount and product as query parameters. Results go
 * only through MSDK.apiListenerInfo, so that listener has to be set before this screen starts.
 */
package com.sdk.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.common.MSDK;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;

/**
 * 类名称：MPaymentActivity
 * 类描述：SDK的收银台，打开 AppConfig.ORDERURL 上该订单的页面；
 * 关闭时回调 onSuccess("close")，页面加载失败时回调 onFail("close")
 */
public class MPaymentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PaymentInfo payinfo = getIntent().getParcelableExtra("pay_info");
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			// Any load error of the page reports onFail("close") and closes the screen, so the
			// game hears exactly one outcome.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				MSDK.apiListenerInfo.onFail("close");
				finish();
			}
		});
		setContentView(webView);
		// appendQueryParameter encodes each value, so a name such as "60 coins" arrives as one
		// parameter with its space intact.
		webView.loadUrl(Uri.parse(AppConfig.ORDERURL).buildUpon()
				.appendQueryParameter("billno", payinfo.getBillno())
				.appendQueryParameter("amount", payinfo.getAmount())
				.appendQueryParameter("product", payinfo.getProductName()).build().toString());
	}

	@Override
	public void onBackPressed() {
		MSDK.apiListenerInfo.onSuccess("close");
		finish();
	}
}
