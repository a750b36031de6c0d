/* Stand-in for the channel SDK's pay listener (see SFOnlineHelper). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);
}
