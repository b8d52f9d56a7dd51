package com.zxy.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class SetIntent {
	/**
	 * 无参无值intent
	 * 
	 * @param zclass
	 * @param mContext
	 */
	public static void getIntents(Class zclass, Context mContext) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		mContext.startActivity(i);
	}

	/**
	 * String intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid
	 */
	public static void getIntents(Class zclass, Context mContext, String opid) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", opid);
		mContext.startActivity(i);
	}

	/**
	 * 四个String intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid1
	 * @param opid2
	 * @param opid3
	 * @param opid4
	 */
	public static void getIntents(Class zclass, Context mContext, String opid1, String opid2, String opid3, String opid4) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj1", opid1);
		i.putExtra("obj2", opid2);
		i.putExtra("obj3", opid3);
		i.putExtra("obj4", opid4);
		mContext.startActivity(i);
	}

	/**
	 * 三个String intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid1
	 * @param opid2
	 * @param opid3
	 */
	public static void getIntents(Class zclass, Context mContext, String opid1, String opid2, String opid3) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj1", opid1);
		i.putExtra("obj2", opid2);
		i.putExtra("obj3", opid3);
		mContext.startActivity(i);
	}

	/**
	 * boolean intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param index
	 */
	public static void getIntents(Class zclass, Context mContext, boolean index) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", index);
		mContext.startActivity(i);
	}

	/**
	 * int类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param index
	 */
	public static void getIntents(Class zclass, Context mContext, int index) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", index);
		mContext.startActivity(i);
	}

	/**
	 * int类型两个intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param index
	 * @param index1
	 */
	public static void getIntents(Class zclass, Context mContext, int index, int index1) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", index);
		i.putExtra("obj1", index1);
		mContext.startActivity(i);
	}

	/**
	 * long类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param index
	 */
	public static void getIntents(Class zclass, Context mContext, long index) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", index);
		mContext.startActivity(i);
	}

	/**
	 * object类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param obj
	 */
	public static void getIntents(Class zclass, Context mContext, Serializable obj) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", obj);
		mContext.startActivity(i);
	}

	/**
	 * 一个string 一个int类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid
	 * @param index
	 */
	public static void getIntents(Class zclass, Context mContext, String opid, int index) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", opid);
		i.putExtra("obj1", index);
		mContext.startActivity(i);
	}

	/**
	 * 一个string一个object类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid
	 * @param xclass
	 */
	public static void getIntents(Class zclass, Context mContext, String opid, Serializable xclass) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", opid);
		i.putExtra("obj1", xclass);
		mContext.startActivity(i);
	}

	/**
	 * 两个String类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid
	 * @param url
	 */
	public static void getIntents(Class zclass, Context mContext, String opid, String url) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", opid);
		i.putExtra("obj1", url);
		mContext.startActivity(i);
	}

	/**
	 * 一个String,一个int一个String类型intent
	 * 
	 * @param zclass
	 * @param mContext
	 * @param opid
	 * @param id
	 * @param url
	 */
	public static void getIntents(Class zclass, Context mContext, String opid, int id, String url) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.setClass(mContext, zclass);
		i.putExtra("obj", opid);
		i.putExtra("obj2", id);
		i.putExtra("obj1", url);
		mContext.startActivity(i);
	}

}
