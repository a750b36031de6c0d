package com.sdk.common;

/**                
*                  
* 类名称：ExitListener                  
* 类描述：退出的回调                 
*/
public interface ExitListener {

	/**
	 * 退出成功后回调
	 * @param result 回调的json字符串
	 */
	public void ExitSuccess(String result);
	/**
	 * 退出失败的回调
	 * @param result 回调的字符串
	 */
	public void fail(String result);
}
