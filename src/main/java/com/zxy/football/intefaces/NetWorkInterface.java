package com.zxy.football.intefaces;

/** 
 * 网络请求接口
 *
 */
public interface NetWorkInterface {

	/** 请求成功，返回函数 */
	public void Result(String resultSucc);
	
	/** 请求失败，返回函数 */
	public void Error(String requestError);
}
