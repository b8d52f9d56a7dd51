/*
 * Holds app-wide static state that screens read and write: the login flag, the current city name,
 * the list of selected friends that the friend-picker adapters update, and the current time,
 * address and type filter choices.
 */
package com.zxy.football.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class A {
	public static boolean version=false;
	public static  String config="football";
	public static String cityName="杭州";
	public static String loginResult;
	//判断是否为登录状态 true为登录状态
	public static boolean login=false;
	//选择球员的集合
	public static List<Friend> list_friend=new ArrayList<Friend>();
	//时间选择
	public static TimeSelect timeSelect=new TimeSelect();
	//地址选择
	public static AddressSelect addressSelect=new AddressSelect();
	//分类选择
	public static TypeSelect typeSelect=new TypeSelect();
	public static Map<String, String> map=new HashMap<String, String>();
}
