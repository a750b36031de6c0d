package com.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.activity.MPaymentActivity;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Payment checks, the server order and both pay routes. */
public class PaymentTest extends SdkTestBase {

	private static PaymentInfo order(String productId, String productName) {
		PaymentInfo payinfo = new PaymentInfo();
		payinfo.setAppid(APP_ID);
		payinfo.setAppKey(APP_KEY);
		payinfo.setProductId(productId);
		payinfo.setProductName(productName);
		payinfo.setAmount("6");
		payinfo.setBillno("B100");
		payinfo.setRoleid("r1");
		return payinfo;
	}

	@Test
	public void selfPayOpensTheCashierPageAndReportsItsClose() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		initAndLogin("alice");
		MSDK.payment(activity, order("p1", "p1"), listener);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MPaymentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("B100", ((PaymentInfo) intent.getParcelableExtra("pay_info")).getBillno());

		MPaymentActivity cashier = Robolectric.buildActivity(MPaymentActivity.class, intent).setup().get();
		WebView page = (WebView) ((ViewGroup) cashier.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(AppConfig.ORDERURL + "?billno=B100&amount=6&product=p1",
				shadowOf(page).getLastLoadedUrl());
		cashier.onBackPressed();
		assertEquals("close", answers.get(2));
		assertTrue(cashier.isFinishing());

		cashier = Robolectric.buildActivity(MPaymentActivity.class, intent).setup().get();
		page = (WebView) ((ViewGroup) cashier.findViewById(android.R.id.content)).getChildAt(0);
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "unreachable", "");
		assertEquals("fail:close", answers.get(3));
	}

	@Test
	public void channelPayAnswersUnpaidUnlessPaid() throws Exception {
		startServer(APP_ID, APP_KEY, "0");
		initAndLogin("alice");
		MSDK.payment(activity, order("p1", "p1"), listener);
		waitFor(() -> answers.size() == 3);
		assertEquals("fail:unpaid", answers.get(2));
		assertTrue(SFOnlineHelper.calls.contains("pay 6.0 p1 B100 demo_r1"));

		SFOnlineHelper.paid = true;
		MSDK.payment(activity, order("p1", "p1"), listener);
		waitFor(() -> answers.size() == 4);
		assertEquals("paid", answers.get(3));
	}

	@Test
	public void paymentChecksSessionAndProductBeforeAnyOrder() throws Exception {
		MSDK.payment(activity, order("p1", "p1"), listener);
		assertEquals("请登录，再进行充值", ShadowToast.getTextOfLatestToast());

		startServer(APP_ID, APP_KEY, "1");
		initAndLogin("alice");
		MSDK.payment(activity, order(null, "p1"), listener);
		assertEquals("ProductId或ProductName不能为空", ShadowToast.getTextOfLatestToast());
		MSDK.payment(activity, order("p1", " "), listener);
		assertEquals("请设置 ProductId或ProductName", ShadowToast.getTextOfLatestToast());
		assertNull(Msdkinfo.mysdk.mPaytask);
	}
}
