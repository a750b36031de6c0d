/*
 * Public entry point that a game calls for init, login, payment, exit, data reporting and Activity
 * lifecycle events. Nearly every call branches on the static iscps flag: when it is set the SDK's
 * own screens, dialogs and SFOnlineHelper are used, otherwise the call goes to the Msdkinfo
 * instance for the context. Shared static state ties the calls together: AppConfig receives appId,
 * appKey and the agent value, and the listener fields hold the game's callbacks so the static
 * handler can later route results to them. initInterface is meant to come before login, and login
 * before payment, since both check session fields first.
 */
package com.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.activity.MLoginActivity;
import com.sdk.activity.MPaymentActivity;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;
import com.sdk.sdk.Loginout;
import com.sdk.ui.Exitdialog;
import com.sdk.ui.FloatView;
import com.sdk.utils.BitmapCache;
import com.sdk.utils.SharedPreferencesUtils;
import com.sdk.utils.UserInfo;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**                
*                  
* 类名称：MSDK                  
* 类描述：SDK对外的接口类                 
*/
public class MSDK {
	public static String TAB = "MSDK"; 
	/**
	 * Shared by login, payment and assitive; the last caller's listener wins, and handler messages
	 * 1 and 2 are delivered to it.
	 */
	public static ApiListenerInfo apiListenerInfo;
	/**
	 * Set by setUserListener and read by handler message 3 and by setlogout.
	 */
	public static UserApiListenerInfo userlistenerinfo;
	public static Exitdialog exitdialog;//cps自己的退出弹窗
	public static boolean isShow=false;//cp小助手是否显示
	/**
	 * Kept so the handler can report exit success after the user confirms the exit dialog.
	 */
	public static ExitListener mExitListener;
	public static boolean iswelcom =true;
	
	static boolean iscps = false ;//cps判断标识
	
	public static boolean iscpspay = false ;//cps判断标识====控制cps支付不能使用
	
	public static boolean iscpspayfirst = true ;//cps支付是否第一次使用
	
	/**
	 * Chooses the landscape or portrait image in flashScreen.
	 */
	public static boolean islandscape = true;
	
	/**
	 * Created when the class is first used, so by Android's rules the no-argument Handler binds to
	 * that thread's Looper; other code sends it messages to reach the stored listeners.
	 */
	public  static	Handler handler = new	Handler(){ 
	    public void handleMessage(Message msg){
	        // The outer catch swallows everything, so a message that arrives before its listener
	        // is set (a NullPointerException) is silently dropped.
	        try {
		    	switch (msg.what) {
				case 1:
					Logger.d(TAB+"handleMessage","  apiListenerInfo onSuccess" + msg.obj);
					MSDK.apiListenerInfo.onSuccess(msg.obj);
					break;
				case 2:
					try {
						MSDK.apiListenerInfo.onSuccess(msg.obj);
					} catch (Exception e) {
					}
					break;
				// No break here, so message 20 falls through to case 11 and also reports
				// ExitSuccess("exit").
				case 20:
	              
	            case 11:
		            	mExitListener.ExitSuccess("exit");
		                break;
	            case 3:
	            	try{
	            		userlistenerinfo.onLogout(msg.obj);
	            	}catch (Exception e) {
					}
	            	break;
		    	}
				
			} catch (Exception e) {
			}
	    	
	    }
    };

    
    

	public static void applicationInit(Context context){
		Logger.d(TAB, "applicationInit");
	}
    
	/**
	 * activity 进行生命周期 的处理
	 * @param activity  activity
	 */
	public static void onPause(Activity activity){
		Logger.d(TAB, "onPause");
		// In cps mode the floating helper is hidden only if it is currently shown, and the pause
		// is also passed to SFOnlineHelper.
		if(iscps){
			if(isShow){
				FloatView.dismiss(activity);
			}
			SFOnlineHelper.onPause(activity);
		} else {
			Msdkinfo.getInstance(activity).onPause(activity);
		}
	}
	
	public static void onResume(Activity activity) {
		Logger.d(TAB, "onResume");
		if(iscps){
			if(isShow){
				// Re-shows the floating helper that onPause or onstop hid.
				FloatView.show(activity);
			}
		} else {
			Msdkinfo.getInstance(activity).onResume(activity);
		}
	}

	public static void onDestroy(Activity activity) {
		Logger.d(TAB, "onDestroy");
		if(iscps){
			if(isShow){
				FloatView.dismiss(activity);
			}
		} else {
			Msdkinfo.getInstance(activity).onDestroy(activity);
		}
	}

	public static void onRestart(Activity activity) {
		Logger.d(TAB, "onRestart");
		// Unlike the other lifecycle calls, this one always goes to Msdkinfo whatever iscps is.
		Msdkinfo.getInstance(activity).onRestart(activity);
	}

	public static void onstop(Activity activity) {
		Logger.d(TAB, "onstop");
		if(iscps){
			if(isShow){
				FloatView.dismiss(activity);
			}
			SFOnlineHelper.onStop(activity);
		} else {
		Msdkinfo.getInstance(activity).onstop(activity);
		}
	}

	public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
		Logger.d(TAB, "onConfigurationChanged");
	}
	
	public static void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		Logger.d(TAB, "onActivityResult");
		Msdkinfo.getInstance(activity).onActivityResult(activity, requestCode, resultCode, data);
	}
	
	public static void onNewIntent(Intent intent){
		Logger.d(TAB, "onNewIntent");
		Msdkinfo.onNewIntent(intent);
	}
	
	/**
	 * 初始化，CP游戏入口传入的参数
	 * appId  appid 
	 * appKey  key
	 */
	public static void initInterface(Context context,int appid,String appKey,InitListener initlistener){
		try {
			AppConfig.appId = appid;
			AppConfig.appKey = appKey;
			// The agent value is loaded once; later calls skip reading the assets file once ver_id
			// holds a value.
			if(AppConfig.ver_id==""){
				getagent(context);
			}
			if (iscps) {
				new InitData(context, true, initlistener);
			} else {
				Msdkinfo.getInstance(context).FusionInit(context, initlistener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void getagent(Context context){
		Properties properties = new Properties();
		// Reads the "agent" key of assets/library.properties; a missing key gives null, and an
		// IOException leaves ver_id unchanged.
		try (InputStream in = context.getAssets().open("library.properties")) {
			properties.load(in);
			AppConfig.ver_id = properties.getProperty("agent");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 登录接口
	 * appId  appid 
	 * appKey  key
	 * @param activity activity
	 */
	public static void login(Activity activity,int appid,String appKey, ApiListenerInfo listenerInfo) {
try {
			
			AppConfig.appId = appid;
			AppConfig.appKey = appKey;
			Logger.d(TAB+"AppConfig.Sessid", AppConfig.Sessid);
			// The listener is stored before the session check, so it is replaced even when the
			// login is refused.
			MSDK.apiListenerInfo=listenerInfo;
			// Sessid has to be set before login can go on; otherwise a toast asks for
			// initialization and nothing is started.
			if(AppConfig.Sessid==""){
				Toast.makeText(activity, "请初始化，再进行登录", 500).show();
				return ;
			}
			if(iscps){
			activity.startActivity(new Intent(activity, MLoginActivity.class));
			} else {
				Msdkinfo.getInstance(activity).FusionLogin(activity,  listenerInfo);
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 用户登录后信息的接口
	 */
	public static void setUserListener(Activity activity,UserApiListenerInfo listener){
		// Stores the logout listener and then opens SplashActivity with an empty bundle.
		userlistenerinfo= listener;
		Intent intent = new Intent(activity,
				SplashActivity.class);
		Bundle bundle=new Bundle();
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	/**
	 * 退出接口，cps时显示自己的退出弹窗，否则调用SDK的exit方法
	 * @param activity activity
	 */
	public static void exit(final Activity activity, final ExitListener exitlistener){
		Logger.d(TAB, "---exit--");
		mExitListener=exitlistener;
			if(iscps){
			// For a click on the view with id 116 the dialog runs Loginout.ExitLoginout with the
			// shared handler, whose case 11 calls mExitListener. A click on id 115 calls
			// fail("fail"). Both clicks dismiss the dialog.
			exitdialog=new Exitdialog(activity,new Exitdialog.Exitdialoglistener() {
				@Override
				public void onClick(View v) {
					if(v.getId()==116){
						Loginout.ExitLoginout(activity, handler);
						exitdialog.dismiss();
					}
					else if(v.getId()==115){
						exitlistener.fail("fail");
						exitdialog.dismiss();
					}
				}
			});
			exitdialog.show();
			
		} else {
		  Msdkinfo.getInstance(activity).exit(activity, exitlistener);
		}
	}
	/**
	 * 启动图
	 * @param activity activity
	 */
	public static void flashScreen(final Activity activity){
		// The cover is added on top of the window's decor view, so it spans the whole screen,
		// including the area above the content view.
		final	ViewGroup rootView= (ViewGroup) activity.getWindow().getDecorView();		
		final LinearLayout coverView = new LinearLayout(activity);
        ImageView imageView=new ImageView(activity);
        if(islandscape){
           imageView.setBackgroundDrawable(BitmapCache.getInstance().getdraw(activity, "img_logo_land"));
        } else{
           imageView.setBackgroundDrawable(BitmapCache.getInstance().getdraw(activity, "img_logo_pro"));
        }
        coverView.addView(imageView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        rootView.addView(coverView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // 拦截点击，避免启动图下方的界面被点击
        coverView.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				
  			}
  		});
        // Alpha goes from 1 to 1, so nothing visibly changes; the animation only works as a 2000
        // ms timer whose end removes the cover.
        AlphaAnimation am = new AlphaAnimation(1f, 1f);
        am.setDuration(2000);
        am.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

        	  
			@Override      
			public void onAnimationEnd(Animation arg0) {
				coverView.clearAnimation();  
				rootView.removeView(coverView);
			}
		});
		coverView.startAnimation(am);
	}


	/**
	 * 支付入口
	 * @param activity  activity
	 * @param payinfo 支付内包含的信息
	 * @param paylistener 回调函数
	 */
	public static void payment(Activity activity,final PaymentInfo payinfo,ApiListenerInfo paylistener) {
		try {
			AppConfig.appId = payinfo.getAppid();
			AppConfig.appKey = payinfo.getAppKey();
			Logger.d(TAB, payinfo.getRoleid());
			// The agent is blanked first, so a payment that is rejected below never keeps an agent
			// value from the caller.
			payinfo.setAgent("");
			// Payment needs both Sessid and Token, so the player has to be logged in.
			if(AppConfig.Sessid=="" || AppConfig.Token==""){
				Toast.makeText(activity, "请登录，再进行充值", 500).show();
				return;
				
			}
			if(payinfo.getProductId()!=null&&payinfo.getProductName()!=null){
				// All spaces are removed before the empty check, so a product id of "  " becomes
				// "" and the payment is refused.
				String ProductId = payinfo.getProductId().replaceAll(" ", "");
				String ProductName = payinfo.getProductName().replaceAll(" ", "");
				Logger.d(TAB+"========payinfo",ProductId + "====" + ProductName + payinfo.toString());
				if(ProductId.equals("")||ProductName.equals("")){
					Toast.makeText(activity, "请设置 ProductId或ProductName", 500).show();
					return ;
				}
			} else {
				Toast.makeText(activity, "ProductId或ProductName不能为空", 500).show();
				// Only this rejection path stores paylistener; the other early returns keep the
				// earlier listener.
				MSDK.apiListenerInfo=paylistener;
				return ;
			}
			if(AppConfig.ver_id==""){
				getagent(activity);
			}
			// The agent read from library.properties goes with every payment sent to FusionPay.
			payinfo.setAgent(AppConfig.ver_id);
			
			MSDK.apiListenerInfo=paylistener;
			Msdkinfo.getInstance(activity).FusionPay(activity, payinfo, paylistener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    /**
     * 游戏数据上报sdk
     * @param context  上下文
     * @param scene    场景
     * @param roleId  角色ID
     * @param roleName  角色名字
     * @param roleLevel 角色等级
     * @param serverId  服务器id
     * @param serverName 服务器名称
     * @param balance   游戏币余额
     * @param gameType  游戏类型
     * @param gameName  游戏名称
     * @param createTime 创建时间
     * @param upgradeTime 升级时间
     */

    public static void setExtData(Context context,	     
	    	 String scene,
		     String roleId,
		     String roleName,
		     String roleLevel,
		     String serverId, 
		     String serverName, 
		     String balance, 
		     String gameType, 
		     String gameName,
		     String createTime,  
		     String upgradeTime)
    {
 	 // Logs the role and server values before they are passed on unchanged to Msdkinfo.setExtData.
 	 Logger.d("setExtData", "额外信息提交" +"  场景 ："+ scene +
 			 " 角色id ：" +roleId +  " 角色名：" + roleName +
 			 "角色等级  ：" + roleLevel + " 服务器id ："+ serverId +
 			 " 服务器名："+serverName + " 游戏币余额："+ balance  +
 			 " 帮派 ：partyName创建时间 ："+ createTime + 
 			 " 升级时间 ："+upgradeTime 
 			 
 			 );
    	Msdkinfo.setExtData(context, scene,
    			roleId,
    			roleName,
    			roleLevel,
    			serverId,
    			serverName,
    			balance,
    			gameType,
    			gameName,
    			createTime,
    			upgradeTime);
    	
    }
    
	public static void setlogout(){
		Logger.d("=======setlogout=======", "setlogout");
		// The listener must already be set by setUserListener; there is no null check here.
		userlistenerinfo.onLogout("注销成功");
	}
	
	
	public static void saveUserToSd(Context context) {
		// Not used.
		List<String> usersList = new ArrayList<String>();
		SharedPreferencesUtils spUtils = new SharedPreferencesUtils(context);
		UserInfo ui = new UserInfo();
		// The stored accounts are joined into one string of account:password:uid entries, each
		// ending in '#'. For example, two entries give "a:p1:7#b:p2:9#". An empty list saves ""
		// and a null list saves nothing.
		List<HashMap<String, String>> listAll = spUtils.getContentList();
		if (listAll != null) {
			String account = "";
			String pwd = "";
			String userid = "";
			String str = "";
			for (int i = 0; i < listAll.size(); i++) {
				account = listAll.get(i).get("account");
				pwd = listAll.get(i).get("password");
				userid = listAll.get(i).get("uid");
				str = str + account + ":" + pwd + ":" + userid + "#";
			}
			ui.saveUserInfo("", "", "", str);
		}
	}
	
	/**
	 * cp小助手是则调用
	 * @param activity activity
	 */
	public static void assitive(final Activity activity,final PaymentInfo payinfo,ApiListenerInfo paylistener) {
		try {
			MSDK.apiListenerInfo = paylistener;
			// The listener is stored in every case, but the payment screen opens only when
			// iscpspay is set. It receives payinfo as a Parcelable under the key "pay_info".
			if(iscpspay){
				Intent mIntent = new Intent(activity, MPaymentActivity.class);
				   Bundle mBundle = new Bundle();
				   mBundle.putParcelable("pay_info", payinfo);
				   mIntent.putExtras(mBundle);
				   activity.startActivity(mIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void assitiveTouch(Context context) {
	}
}
