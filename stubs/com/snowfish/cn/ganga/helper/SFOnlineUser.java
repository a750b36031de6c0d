/* Stand-in for the channel SDK's signed-in user (see SFOnlineHelper). */
package com.snowfish.cn.ganga.helper;

public class SFOnlineUser {
	private final String channelUserId;
	private final String channelId;
	private final String token;
	private final String productCode;

	public SFOnlineUser(String channelUserId, String channelId, String token, String productCode) {
		this.channelUserId = channelUserId;
		this.channelId = channelId;
		this.token = token;
		this.productCode = productCode;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getToken() {
		return token;
	}

	public String getProductCode() {
		return productCode;
	}
}
