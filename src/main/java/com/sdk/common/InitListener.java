package com.sdk.common;

/**                
*                  
* 类名称：InitListener                  
* 类描述：初始化回调接口                 
*/
public interface InitListener {
	/**
	 * 初始化成功后回调
	 * @param result json字符串
	 */
	public void Success(String result);
	/**
	 * 初始化失败后回调
	 * @param result json字符串
	 */
	public void fail(String result);

}
