/*
 * Order description that the game fills through setters and that reaches MPaymentActivity inside
 * an Intent as a Parcelable. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order and types: the int appid first, then sixteen strings. A new field has
 * to go at the same position in both, or every later field is read into the wrong member. Every
 * value except appid is text, and MPaymentActivity puts billno, amount and productName into the
 * page URL unchanged.
 */
package com.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类名称：PaymentInfo
 * 类描述：游戏传入的充值信息
 */
public class PaymentInfo implements Parcelable {
	/**
	 * appid is the only int; the strings stay null until set, and Parcel's writeString and
	 * readString carry null through as null.
	 */
	private int appid;
	private String appKey;
	private String roleid;
	private String agent;
	private String productId;
	private String productName;
	private String billno;
	/**
	 * Text rather than a number, for example "6" in MainActivity, so it reaches the page URL
	 * exactly as the game wrote it.
	 */
	private String amount;
	private String extrainfo;
	private String serverid;
	private String istest;
	private String rolename;
	private String rolelevel;
	private String payself;
	private String servername;
	private String gamename;
	private String uid;

	/**
	 * Empty constructor for callers that fill fields by setter; the private Parcel constructor is
	 * reached only through CREATOR.
	 */
	public PaymentInfo() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes, or values land in the wrong fields.
	 */
	private PaymentInfo(Parcel in) {
		appid = in.readInt();
		appKey = in.readString();
		roleid = in.readString();
		agent = in.readString();
		productId = in.readString();
		productName = in.readString();
		billno = in.readString();
		amount = in.readString();
		extrainfo = in.readString();
		serverid = in.readString();
		istest = in.readString();
		rolename = in.readString();
		rolelevel = in.readString();
		payself = in.readString();
		servername = in.readString();
		gamename = in.readString();
		uid = in.readString();
	}

	/**
	 * Android looks this static field up by name to rebuild the object from a Parcel, as
	 * getParcelableExtra("pay_info") does.
	 */
	public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
		@Override
		public PaymentInfo createFromParcel(Parcel in) {
			return new PaymentInfo(in);
		}

		@Override
		public PaymentInfo[] newArray(int size) {
			return new PaymentInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(appid);
		dest.writeString(appKey);
		dest.writeString(roleid);
		dest.writeString(agent);
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(billno);
		dest.writeString(amount);
		dest.writeString(extrainfo);
		dest.writeString(serverid);
		dest.writeString(istest);
		dest.writeString(rolename);
		dest.writeString(rolelevel);
		dest.writeString(payself);
		dest.writeString(servername);
		dest.writeString(gamename);
		dest.writeString(uid);
	}

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getIstest() {
		return istest;
	}

	public void setIstest(String istest) {
		this.istest = istest;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	public String getPayself() {
		return payself;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}

	public String getServername() {
		return servername;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
