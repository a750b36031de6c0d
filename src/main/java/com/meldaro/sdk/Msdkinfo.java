/*
 * Connects a game to the SFOnlineHelper channel library and to a backend reached through SDKUri,
 * for startup, login, payment, role data and exit. FusionInit forwards onCreate and then posts an
 * init request; the reply goes through sendData to the static handler and then to handleControl,
 * which saves session values in AppConfig and calls mInitlistener. FusionLogin registers a login
 * listener and starts channel login after one second; the channel user travels as message 5 to
 * SendYsdkMessage, whose backend reply wrapaLoginInfo forwards to MSDK.handler. FusionPay asks the
 * backend which route to take, and handleControl then pays through SFOnlineHelper.pay or
 * MSDK.assitive. All of these share static fields and AppConfig, and getInstance must run first so
 * that mContext is set.
 */
package com.meldaro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.sdk.common.ApiListenerInfo;
import com.sdk.common.ExitListener;
import com.sdk.common.InitListener;
import com.sdk.common.Logger;
import com.sdk.common.MSDK;
import com.sdk.common.UserApiListenerInfo;
import com.sdk.config.AppConfig;
import com.sdk.http.ApiAsyncTask;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.Fusionpay;
import com.sdk.model.InitMsg;
import com.sdk.model.LoginMessage;
import com.sdk.model.LoginMessageinfo;
import com.sdk.model.MUser;
import com.sdk.model.PaymentInfo;
import com.sdk.sdk.SDKUri;
import com.sdk.ui.Exitdialog;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Msdkinfo {
	/**
	 * Prefix for log tags; several calls append a method label to it.
	 */
	public static String TAB = "Msdkinfo";
	public static String username = "";
	public static String token = "";
	public static String ver_id = "";
	/**
	 * Single instance, created lazily by getInstance.
	 */
	public static Msdkinfo mysdk;
	/**
	 * Context from the first getInstance call; later calls do not replace it, and the payment path
	 * in handleControl casts it to Activity.
	 */
	public static Context mContext;
	/**
	 * Set only by FusionLogin; exit returns early while it is null.
	 */
	public Activity mactivity;
	/**
	 * Replaced by each FusionPay call, so a result arriving for an earlier payment is reported to
	 * the newest listener.
	 */
	public static ApiListenerInfo paylistener;

	public ApiAsyncTask mInittask;
	public ApiAsyncTask mPaytask;

	// 账号注销监听
	public UserApiListenerInfo userApiListenerInfo;
	
	/**
	 * The context is stored only when the instance is first created; on that call, if
	 * AppConfig.ver_id equals the empty literal, MSDK.getagent is also called.
	 */
	public static Msdkinfo getInstance(Context context) {
		if (null == mysdk) {
			mysdk = new Msdkinfo();
			mContext = context;
			if (AppConfig.ver_id == "") {
				MSDK.getagent(context);
			}
		}
		return mysdk;
	}
	
	// 登陆成功后将渠道用户信息提交服务器
	private static void SendYsdkMessage(Context context, MUser User) {
		// Each value is URL-encoded: app comes from the product code, sess from the token, uin
		// from the channel user id, and sdk from the username, which holds the channel id.
		HashMap<String, Object> Cachemap = new HashMap<String, Object>();
		try {
			Cachemap.put("app",
					URLEncoder.encode(User.getExpandinfo(), "utf-8"));
			Cachemap.put("sess", URLEncoder.encode(User.getToken(), "utf-8"));
			Cachemap.put("uin", URLEncoder.encode(User.getUid(), "utf-8"));
			Cachemap.put("sdk", URLEncoder.encode(User.getUsername(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Produces a one-element JSON array, e.g. [{"sess":"t","uin":"42","app":"p","sdk":"c"}],
		// with key order taken from the HashMap.
		String returnJson = toJson(Cachemap);
		Logger.d(TAB + AppConfig.ver_id, "uid----" + User.getUid());
		if (AppConfig.ver_id == "") {
			MSDK.getagent(mContext);
		}
		// On success the AppConfig fields are written before wrapaLoginInfo posts its message, so
		// code that reads AppConfig when that message arrives sees the new values; every failure
		// path posts "fail" with empty fields.
		mLogintask = SDKUri.get().startFusionLogin(mContext, AppConfig.appId,
				AppConfig.appKey, AppConfig.ver_id, returnJson,
				new ApiRequestListener() {

					@Override
					public void onError(int i) {
						wrapaLoginInfo("fail", "", "", "", "", "");
						Logger.d(TAB + "startFusionLogin",
								"提交数据出错" + i);
					}

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							LoginMessage loginmsg = (LoginMessage) obj;
							Logger.d(TAB + "-startFusionLogin--", loginmsg.toString());
							if (loginmsg.getResult()) {
								AppConfig.gametoken = loginmsg.getGametoken();
								AppConfig.time = loginmsg.getTime();
								AppConfig.uid = loginmsg.getUid();
								AppConfig.USERURL = loginmsg.getUserurl();
								AppConfig.ORDERURL = loginmsg.getOrderurl();
								wrapaLoginInfo("success", loginmsg.getMsg(),
										loginmsg.getUid(), loginmsg.getTime(),
										loginmsg.getGametoken(), AppConfig.Sessid);
								Logger.d(TAB + "startFusionLogin","成功提交数据"
												+ " --" + AppConfig.uid);
							} else {
								wrapaLoginInfo("fail", "", "", "", "", "");
								Logger.d(TAB + "startFusionLogin", "失败解析数据");
							}
						} else {
							wrapaLoginInfo("fail", "", "", "", "", "");
							Logger.d(TAB + "startFusionLogin", "数据为空");
						}
					}
				});
	}

	/**
	 * Packs the six values into a LoginMessageinfo and posts it to MSDK.handler with what 1;
	 * SendYsdkMessage reports both outcomes this way.
	 */
	public static void wrapaLoginInfo(String result, String msg, String uid,
			 String time,String gametoken,
			String sessid) {
		LoginMessageinfo loginmessageinfo = new LoginMessageinfo();
		loginmessageinfo.setMsg(msg);
		loginmessageinfo.setResult(result);
		loginmessageinfo.setTime(time);
		loginmessageinfo.setGametoken(gametoken);
		loginmessageinfo.setUid(uid);
		loginmessageinfo.setSessid(sessid);
		Logger.d("==wrapaLoginInfo==", loginmessageinfo.toString());
		Message message = new Message();
		message.obj = loginmessageinfo;
		message.what = 1;
		MSDK.handler.sendMessage(message);
	}

	/**
	 * sdk运行初始化
	 */
	public void FusionInit(Context context ,final InitListener initlistener) {
		// The cast means a Context that is not an Activity throws ClassCastException here, before
		// any request is made.
		Init((Activity)context);
		
		Log.e("==FusionInit==", AppConfig.ver_id);
		mInittask = SDKUri.get().startFusionInit(context, AppConfig.appId, AppConfig.appKey,
				AppConfig.ver_id, new ApiRequestListener() {

					@Override
					public void onError(int i) {
						// The handler's case for code 7 does nothing, so on this path initlistener
						// is not called.
						sendData(7, "网络连接失败，请检查您的网络连接!", handler);
						Log.e("FusionInit-- onError", "onError");
					}

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							// Assigned only on success and before the message is posted, so
							// handleControl finds it set when the handler runs.
							mInitlistener = initlistener;
							sendData(15, obj, handler);
							Log.e("FusionInit-- onSuccess",
									"初始化成功" + obj.toString());
						} else {
							sendData(7, "网络连接失败，请检查您的网络连接!", handler);
							Log.e("FusionInit-- onSuccess",
									"初始化成功 参数返回失败" + obj);
						}

					}
				});

	}

	// 充值接口
	public void FusionPay(final Activity context,final PaymentInfo payInfo,final ApiListenerInfo listener) {
		paylistener = listener;
		mPaytask = SDKUri.get().startFusionPay(context, AppConfig.appId,
				AppConfig.appKey,AppConfig.ver_id ,"returnJson", payInfo.getBillno(),
				 payInfo.getAmount(), payInfo.getExtrainfo(),
				payInfo.getServerid(),
				payInfo.getIstest(), payInfo.getRolename(),
				payInfo.getRolelevel(), payInfo.getRoleid(),
				new ApiRequestListener() {

					@Override
					public void onError(int i) {
						sendData(7, "网络连接失败，请检查您的网络连接!", handler);
						Logger.d(TAB + "==Fusionpay==","充值提交数据失败  statusCode" + i);
					}

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							Fusionpay fusionpay = (Fusionpay) obj;
							// payself为1时切量走SDK充值接口
							Logger.d(TAB+ "FusionPay--", fusionpay.toString());
							if (fusionpay.isResult()) {
								// A payself of 1 sets iscpspay, and any other number sets
								// iscpspayfirst; a value that is not numeric throws from
								// Integer.valueOf.
								if(Integer.valueOf(fusionpay.getPayself()) == 1){
									MSDK.iscpspay = true;
									MSDK.iscpspayfirst = false;
								}else{
									MSDK.iscpspayfirst = true;
									MSDK.iscpspay = false;
								}
								// The copy adds the backend's payself to the caller's fields;
								// handleControl reads payself to choose the payment route.
								PaymentInfo payInfoCopy = new PaymentInfo();
								payInfoCopy.setPayself(fusionpay.getPayself());
								payInfoCopy.setBillno(payInfo.getBillno());
								payInfoCopy.setAgent(payInfo.getAgent());
								payInfoCopy.setAmount(payInfo.getAmount());
								payInfoCopy.setExtrainfo(payInfo.getExtrainfo());
								payInfoCopy.setIstest(payInfo.getIstest());
								payInfoCopy.setRoleid(payInfo.getRoleid());
								payInfoCopy.setRolelevel(payInfo.getRolelevel());
								payInfoCopy.setRolename(payInfo.getRolename());
								payInfoCopy.setServerid(payInfo.getServerid());
								payInfoCopy.setProductName(payInfo.getProductName());
								payInfoCopy.setProductId(payInfo.getProductId());
								payInfoCopy.setAppid(payInfo.getAppid());
								payInfoCopy.setAppKey(payInfo.getAppKey());
								payInfoCopy.setServername(payInfo.getServername());
								payInfoCopy.setGamename(payInfo.getGamename());
								sendData(16,payInfoCopy, handler);
								Logger.d(TAB + "==Fusionpay==","充值提交数据成功");
							}else{
								// The backend message goes out as code 7, which the handler
								// ignores, so paylistener gets no result on this path.
								sendData(7, fusionpay.getMsg(), handler);
								Logger.d(TAB + "==Fusionpay==",
										"充值提交数据成功 解析失败  obj"+fusionpay.toString());
							}
						} else {
							sendData(7, "网络连接失败，请检查您的网络连接!", handler);
							Logger.d(TAB + "==Fusionpay==",
									"充值提交数据失败 返回数据为空");
						}

					}
				});
	}

	public void FusionLogin(final Activity context,final ApiListenerInfo apilisteninfo) {
		// 登陆接口
		mactivity = context;
		Logger.d(TAB, "FusionLogin");
		// Registered before login starts so that its callbacks are in place; a successful login
		// hops through message 5 to the handler thread before SendYsdkMessage runs.
		SFOnlineHelper.setLoginListener(context, new SFOnlineLoginListener() {
			@Override
			public void onLoginFailed(String msg, Object extras) {
				wrapaLoginInfo("fail", "", "", "", "", "");
				
			}

			@Override
			public void onLoginSuccess(SFOnlineUser user, Object extras) {
				MUser User = new MUser();
				User.setUid(user.getChannelUserId());
				User.setUsername(user.getChannelId());
				User.setToken(user.getToken());
				User.setExpandinfo(user.getProductCode());// 闪讯提供的解析用户token的标识串
				sendData(5, User, handler); 
			}
			@Override
			public void onLogout(Object extras) {
				// Reports to MSDK.userlistenerinfo, not to the userApiListenerInfo field that
				// setlogout stores.
				MSDK.userlistenerinfo.onLogout("注销成功");
			}
		});

		// 一秒后调用登录
		Date date = new Date(System.currentTimeMillis() + 1000);
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				SFOnlineHelper.login(context, "Login");
			}
		}, date);

	}
	
	/**
	 * Deletes every non-digit, e.g. "v1.2-3" becomes "123"; trim has nothing left to remove.
	 */
	public static String goneNum(String oldURL) {
		Pattern p = Pattern.compile("[^0-9]");
		Matcher m = p.matcher(oldURL);
		return m.replaceAll("").trim();

	}

	/**
	 * The pattern also matches the empty string, so "" returns true, while "12a" and "-1" return
	 * false.
	 */
	public static boolean isNumeric(String paramer) {
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(paramer);
		if (m.matches()) {
			return true;
		} else {
			return false;
		}
	}
	
	//退出接口
	public void exit(final Activity activity,final ExitListener exitlistener) {
		
		Logger.d(TAB+"==exitSuccessed1==", "======"+mactivity);
		// Without a prior FusionLogin, exit does nothing and exitlistener is never called.
		if(mactivity == null){
			return;
		}
		SFOnlineHelper.exit(mactivity, new SFOnlineExitListener() {
			// 提供游戏退出框
			public void onNoExiterProvide() {
				// Used when the helper offers no exit UI: view id 116 sends roleInfo as "gameexit"
				// and reports to MSDK.mExitListener, and id 115 reports failure to the
				// exitlistener argument.
				MSDK.exitdialog = new Exitdialog(activity, new Exitdialog.Exitdialoglistener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == 116){
							SFOnlineHelper.setData(activity, "gameexit", roleInfo.toString());
							MSDK.mExitListener.ExitSuccess("exit");
							MSDK.exitdialog.dismiss();
						}else if(v.getId()== 115){
							exitlistener.fail("fail");
							MSDK.exitdialog.dismiss();
						}
					}
				});
				MSDK.exitdialog.show();
			}
			
			@Override
			public void onSDKExit(boolean isSDKProvide) {
				Logger.d(TAB+"==exitSuccessed1==", "======"+isSDKProvide);
				// When the SDK showed its own exit UI, the activity is finished and System.exit(0)
				// ends the process; false leaves the app running.
				if (isSDKProvide) {
					activity.finish();
					System.exit(0);
				}

			}
		});
	}

	 /**
	  * Holds the last role data written by setExtData, and exit sends it as the "gameexit" data.
	  */
	 public static JSONObject roleInfo = new JSONObject();
	 public static void setExtData(Context context, String event, String roleId
			, String roleName, String roleLevel, String zoneId, String zoneName, String balance
			, String vip, String partyName, String roleCreateTime, String roleLevelMTime)
	{
		 
		 Logger.d(TAB + "===setExtData==", event+"==="+roleId+"==="+roleName+"==="+roleLevel
					+"==="+zoneId+"==="+zoneName+"==="+balance
					+"==="+vip+"==="+partyName+"==="+roleCreateTime+"==="+roleLevelMTime);
			
		try {
			// balance, vip and partyName are fixed values; the matching arguments only appear in
			// the log line.
			roleInfo.put("roleId", roleId);
			roleInfo.put("roleName", ""+roleName);
			roleInfo.put("roleLevel", roleLevel);
			roleInfo.put("zoneId", zoneId);
			roleInfo.put("zoneName", zoneName);
			roleInfo.put("balance", "0");
			roleInfo.put("vip", "1");
			roleInfo.put("partyName", "无帮派");
			roleInfo.put("roleCTime", roleCreateTime);
			roleInfo.put("roleLevelMTime", roleLevelMTime);

			// Maps "enterServer", "createRole" and "levelUp" to the helper keys "enterServer",
			// "createrole" and "levelup"; other events skip setData but still reach setRoleData.
			if(event.equals("enterServer")){
				SFOnlineHelper.setData(context, "enterServer", roleInfo.toString());
			}
			else if(event.equals("createRole")){
				SFOnlineHelper.setData(context, "createrole", roleInfo.toString());
			}
			else if(event.equals("levelUp")){
				SFOnlineHelper.setData(context, "levelup", roleInfo.toString());
			}
			
			SFOnlineHelper.setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	 }
	
	/**
	 * Stores the listener; nothing in this class reads it.
	 */
	public void setlogout(UserApiListenerInfo userApiListenerInfo) {
		this.userApiListenerInfo = userApiListenerInfo;

	}

	// 供第三方回调的回调
	public static void callBack(String callback) {
		// Posts the raw string to MSDK.handler with what 2.
		Message message = new Message();
		message.obj = callback;
		message.what = 2;
		MSDK.handler.sendMessage(message);
	}
	
	/**
	 * hashMap转成Json
	 */
	public static String hashMapToJson(HashMap map){
		// Keys and values are quoted without escaping, and values go through string concatenation,
		// e.g. {a=1, b=x} gives {"a":"1","b":"x"}; an empty map has no comma, so substring(0, -1)
		// throws StringIndexOutOfBoundsException.
		String string = "{";
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			string += "\"" + entry.getKey() + "\":";
			string += ("\"" + entry.getValue() + "\",");
		}
		string = string.substring(0, string.lastIndexOf(","));
		string += "}";
		return string;
	}
	
	public static String toJson(HashMap<String, Object> in) {
		String json = "[";
		
		json = json + hashMapToJson(in);

		 json = json+"]";
		return json;
	}
	
	/**
	 * Tells init replies and payment requests apart by object type and ignores other types; an
	 * exception thrown anywhere inside ends the call without notifying any listener.
	 */
	private static void handleControl(Object object) {
		try {
			if (null != object) {
				if (object instanceof InitMsg) {
					InitMsg initMsg = (InitMsg) object;
					if (initMsg.isResult()) {
						AppConfig.Sessid = initMsg.getSessid();
						AppConfig.Token = initMsg.getToken();
						// qq and phone are stored as strings, so a null value is stored as the
						// text "null".
						AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
						AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
						mInitlistener.Success("success");
						Logger.d(TAB + " handleControl", "初始化成功");
					} else {
						mInitlistener.fail("fail");
						Logger.d(TAB + " handleControl", "初始化失败");
					}
				} else if (object instanceof PaymentInfo) {
					final PaymentInfo paymentinfos = (PaymentInfo) object;
					// Route "0" pays through the channel; the order's user part is ver_id up to
					// its first "_" plus the role id, e.g. "12_abc" and role "99" give "12_99",
					// and a ver_id with no "_" throws from substring.
					if (paymentinfos.getPayself().equals("0")) {
						final Float amount = Float.valueOf(paymentinfos.getAmount());
						final String Roleid = paymentinfos.getRoleid();
						final String Billno = paymentinfos.getBillno();
						String uid = AppConfig.ver_id;
						uid = uid.substring(0, uid.indexOf("_"));
						uid = uid + "_";
						final String finaluid = uid;
						
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SFOnlineHelper.pay(mContext, amount, paymentinfos.getProductName(), Billno,
										finaluid + Roleid, new SFOnlinePayResultListener() {
									@Override
									public void onSuccess(String msg) {
										paylistener.onSuccess(msg);
									}

									@Override
									public void onFailed(String msg) {
										paylistener.onFail(msg);
									}
								});
							}
						});
					} else {                              	
						// The appId and appKey come from AppConfig rather than from the request;
						// both outcomes are reported to paylistener as "close".
						PaymentInfo paymentinfo = new PaymentInfo();
						paymentinfo.setServerid(paymentinfos.getServerid());
						paymentinfo.setUid(paymentinfos.getUid());
						paymentinfo.setRolename(paymentinfos.getRolename());
						paymentinfo.setAgent(paymentinfos.getAgent());
						paymentinfo.setRoleid(paymentinfos.getRoleid());
						paymentinfo.setRolelevel(paymentinfos.getRolelevel());
						paymentinfo.setAppid(AppConfig.appId);
						paymentinfo.setAppKey(AppConfig.appKey);
						paymentinfo.setBillno(paymentinfos.getBillno());
						paymentinfo.setIstest(paymentinfos.getIstest());
						paymentinfo.setExtrainfo(paymentinfos.getExtrainfo());
						paymentinfo.setProductName(paymentinfos
								.getProductName());
						paymentinfo.setProductId(paymentinfos.getProductId());
						paymentinfo.setAmount(paymentinfos.getAmount());
						paymentinfo.setGamename(paymentinfos.getGamename());
						paymentinfo.setServername(paymentinfos.getServername());
						
						MSDK.assitive((Activity) mContext, paymentinfo, new ApiListenerInfo() {

							@Override
							public void onFail(Object data) {
								super.onFail(data);
								paylistener.onFail("close");
							}

							@Override
							public void onSuccess(Object data) {
								super.onSuccess(data);
								Logger.d( TAB + " 切充值--",""+ data);
								paylistener.onSuccess("close");
							}
						});
					}
				} 
				return;
			}
		} catch (Exception e) {
		}
	}
	

	
	/**
	 * Built by the no-argument Handler constructor, so it uses the Looper of the thread that loads
	 * this class; codes 15 and 16 both go to handleControl, which separates them by type.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 5:
					Logger.d(TAB, "handler 登陆成功");
					SendYsdkMessage(mContext, (MUser) msg.obj);
					break;
				case 7:
					break;
				case 15:
					handleControl(msg.obj);
					break;
				case 16:
					handleControl(msg.obj);
					break;
				}
			} catch (Exception e) {
				
			}
		}
	};
	
	public static void onNewIntent(Intent paramIntent) {
	}

	/**登录请求任务*/
	public static ApiAsyncTask mLogintask;
	/**
	 * Called by FusionInit, so the helper's onCreate runs before the init request.
	 */
	public void Init(final Activity context) {
		SFOnlineHelper.onCreate(context);
	}


	/**
	 * This method and those below pass the activity callbacks of the same name to SFOnlineHelper.
	 */
	public void onResume(Activity context) {
		SFOnlineHelper.onResume(context);
	}

	public void onRestart(Activity context) {
		SFOnlineHelper.onRestart(context);
	}

	public void onPause(Activity context) {
		SFOnlineHelper.onPause(context);
	}
	
	public void onstop(Activity context) {
		SFOnlineHelper.onStop(context);
	}

	public void onDestroy(Activity context) {
		SFOnlineHelper.onDestroy(context);
	}

	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {

	}
	
	/**
	 * Takes a Message from the target's pool; it is handled later on the handler's thread, so the
	 * caller returns first.
	 */
	public void sendData(int what, Object obj, Handler target) {
		Message message = target.obtainMessage();
		message.what = what;
		message.obj = obj;
		message.sendToTarget();
	}
	
	/**
	 * Set by FusionInit only when its request succeeds, and read by handleControl.
	 */
	public static  InitListener mInitlistener;
}
