/*
 * Stores settings and small values as key/value pairs in one private SharedPreferences file named
 * by SHAREDPRE_NAME. Every setter opens a fresh editor, writes one key and calls commit, which
 * writes synchronously before returning. Getters read the same file and return a default, chosen
 * per method, when the key is absent. Some keys are fixed constants with named accessors, while
 * others come from the caller, who must read a key with the type it was written with, or the
 * platform throws ClassCastException.
 */
package com.selletec.xhhelper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPreUtil {
	/**
	 * Package-private, so only classes in this package can refer to these key names.
	 */
	static final String APP_DATE_END = "APP_DATE_END";
	static final String APP_NET_START = "APP_NET_START";
	static final String APP_NET_TODAY = "APP_NET_TODAY";
	static final String APP_NET_TOTAL = "APP_NET_TOTAL";

	/**
	 * Every method is static and the class has no instance fields, so the object from getInstance
	 * carries no state.
	 */
	private static SharedPreUtil mSharedPreUtil;
	private SharedPreUtil(){};//单例,保证只有一个实例
	private static final String SHAREDPRE_NAME = "SHAREDPRE_NAME";
	private static final String isFirstInApp="isFirstInApp";
 	private static final String resultSharedData="resultSharedData";

	private static final String CITY = "city";

	private static final String newBlogTime = "newBlogTime";
	private static final String microblog_id = "microblog_id";
	private static final String isChatting = "isChatting";

	private static final String tbNeedCheck = "tbNeedCheck";
	private static final String tbContactF = "tbContactF";
	private static final String tbFindFPhone = "tbFindFPhone";
	private static final String tbNewsRemind = "tbNewsRemind";
	private static final String tbVoice = "tbVoice";
	private static final String tbShake = "tbShake";

	private static final String is_user_guide_showed = "is_user_guide_showed";

	public static final String appDatalist = "appDatalist";

	public static SharedPreUtil getInstance() {
		// Created on the first call and reused afterwards.
		if (mSharedPreUtil == null) {
			mSharedPreUtil = new SharedPreUtil();
		}
		return mSharedPreUtil;
	}
	/**
	 * 保存城市信息
	 * @param context
	 * @param city
	 */
	public static void setCity(Context context, String city) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(CITY, city);
		editor.commit();
	}

	public static String getCity(Context context) {
		// Returns an empty string when no city is stored, so an unset city cannot be told apart
		// from an empty one.
		return getSp(context).getString(CITY, "");
	}

	/**
	 * 设置最新微博时间戳
	 * @param context
	 * @param  nbt
     */
	public static void setNBT(Context context, String nbt) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(newBlogTime, nbt);
		editor.commit();
	}

	/**
	 * 存取单个字符串
	 * @param context
	 * @param key
	 * @param strData
	 */
	public static void putString(Context context, String key, String strData) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(key, strData);
		editor.commit();
	}
	public static String getString(Context context, String key) {
		// A missing key returns an empty string, the same result as a stored empty string.
		return getSp(context).getString(key, "");
	}

	/**
	 * 添加字符串数组
	 *
	 * @param context
	 * @param key
	 */
	public static void putStrArray(Context context, String key, String strData) {
		SharedPreferences.Editor editor = getEditor(context);
		// 复制一份，直接修改取出的集合不会被保存
		Set<String> strSet = new HashSet<String>(getStrArray(context,key));
		// Adding a value that is already present leaves the set unchanged, and HashSet keeps no
		// order, so insertion order is not stored.
		strSet.add(strData);
		editor.putStringSet(key, strSet);
		editor.commit();
	}
	public static Set<String> getStrArray(Context context, String key) {
		// The platform asks that the returned set not be modified, which is why putStrArray copies
		// it; an absent key yields a fresh empty set.
		return getSp(context).getStringSet(key,new HashSet<String>());
	}
	/**
	 * 存取int
	 * @param context
	 * @param key
	 * @param intData
	 */
	public static void putInt(Context context, String key, int intData) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putInt(key, intData);
		editor.commit();
	}
	public static int getInt(Context context, String key) {
		// -1 marks a missing key here, whereas getFirst(Context, String) reads ints with a default
		// of 0.
		return getSp(context).getInt(key, -1);
	}


	/**
	 * 存取long
	 * @param context
	 * @param key
	 * @param longData
	 */
	public static void putLong(Context context, String key, Long longData) {
		SharedPreferences.Editor editor = getEditor(context);
		// longData is a boxed Long, so null throws NullPointerException on unboxing before
		// anything is written.
		editor.putLong(key, longData);
		editor.commit();
	}


	/**
	 * 存取boolean值
	 * @param context
	 * @param key
	 * @param flag
	 */
	public static void setBoolean(Context context, String key, boolean flag) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(key, flag);
		editor.commit();
	}
	public static boolean getBoolean(Context context, String key, boolean b) {
		// The caller supplies b, the value returned when the key is absent.
		return getSp(context).getBoolean(key, b);
	}


	public static String getNBT(Context context) {
		return getSp(context).getString(newBlogTime, "");
	}

	/*---------------------微博  开始--------------------------------*/

	/**
	 * 设置微博ID
	 * @param context
	 * @param mbId
     */
	public static void setMBId(Context context, String mbId) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(microblog_id, mbId);
		editor.commit();
	}

	public static String getMBId(Context context) {
		return getSp(context).getString(microblog_id, "");
	}
	/*---------------------微博  结束--------------------------------*/


	/*-------------------------设置  开始-------------------------------*/

	public static void setNeedCheck(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		// The boxed Boolean is unboxed here, so null throws NullPointerException; the same holds
		// for the other setters in this section.
		editor.putBoolean(tbNeedCheck, bool);
		editor.commit();
	}

	public static Boolean getNeedCheck(Context context) {
		// Need-check, contact and find-phone switches read false when unset, while news remind,
		// voice and shake read true.
		return getSp(context).getBoolean(tbNeedCheck, false);
	}

	public static void setContactF(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(tbContactF, bool);
		editor.commit();
	}

	public static Boolean getContactF(Context context) {
		return getSp(context).getBoolean(tbContactF, false);
	}

	public static void setFindFPhone(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(tbFindFPhone, bool);
		editor.commit();
	}

	public static Boolean getFindFPhone(Context context) {
		return getSp(context).getBoolean(tbFindFPhone, false);
	}

	public static void setNewsRemind(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(tbNewsRemind, bool);
		editor.commit();
	}

	public static Boolean getNewsRemind(Context context) {
		return getSp(context).getBoolean(tbNewsRemind, true);
	}

	public static void setVoice(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(tbVoice, bool);
		editor.commit();
	}

	public static Boolean getVoice(Context context) {
		return getSp(context).getBoolean(tbVoice, true);
	}

	public static void setShake(Context context, Boolean bool) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(tbShake, bool);
		editor.commit();
	}

	public static Boolean getShake(Context context) {
		return getSp(context).getBoolean(tbShake, true);
	}
	/*-------------------------设置  结束-------------------------------*/

	public static void setSharedData(Context context, String data) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(resultSharedData, data);
		editor.commit();
	}

	public static String getSharedData(Context context) {
		return getSp(context).getString(resultSharedData, "");
	}

	public static void setAddress(Context context, String address) {
		SharedPreferences.Editor editor = getEditor(context);
		// "address" is a literal key, not one of the constants; renaming it would leave values
		// stored under the old name unreadable.
		editor.putString("address", address);
		editor.commit();
	}

	public static String getAddress(Context context) {
		return getSp(context).getString("address", "");
	}

	public static boolean getFirst(Context context) {
		// Reads true until setFirst(Context) has written false.
		return getSp(context).getBoolean(isFirstInApp, true);
	}

	public static void setFirst(Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		// Only false is ever written here; the true default returns only when clean or a removal
		// of this key deletes it.
		editor.putBoolean(isFirstInApp, false);
		editor.commit();
	}



	public static boolean getIsChatting(Context context) {
		return getSp(context).getBoolean(isChatting, false);
	}

	public static void setIsChatting(Context context, boolean isChatting1) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(isChatting, isChatting1);
		editor.commit();
	}


	/**
	 * 获取int
	 *
	 * @param context
	 * @param first
	 * @return
	 */
	public static int getFirst(Context context, String first) {
		// Pairs with setFirst(Context, String), which stores 1, so 0 means that flag was never set
		// for the key.
		return getSp(context).getInt(first, 0);
	}

	/**
	 * 获取long
	 *
	 * @param context
	 * @param first
	 * @return
	 */
	public static long getLong(Context context, String first) {
		// An absent key gives 0L; values come from putLong or setFirst with a long argument.
		return getSp(context).getLong(first, 0L);
	}

	/**
	 * 获取String
	 *
	 * @param context
	 * @param first
	 * @return
	 */
	public static String getFirstString(Context context, String first) {
		return getSp(context).getString(first, "");
	}

	public static void setFirst(Context context, String flag) {
		SharedPreferences.Editor editor = getEditor(context);
		// Stores the int 1 under flag; read it with getFirst(Context, String), because a boolean
		// getter on this key throws ClassCastException.
		editor.putInt(flag, 1);
		editor.commit();
	}

	public static void setFirst(Context context,String flag,String v){
        SharedPreferences.Editor editor=getEditor(context);
        // setFirst stores a String, int or long depending on the third argument's type, and each
        // must be read back with the matching getter: after setFirst(ctx, "k", 5L), getFirst(ctx,
        // "k") throws ClassCastException because "k" holds a long.
        editor.putString(flag, v);
        editor.commit();
    }

	public static void setFirst(Context context,String flag,int v){
        SharedPreferences.Editor editor=getEditor(context);
        editor.putInt(flag, v);
        editor.commit();
    }

	public static void setFirst(Context context,String flag,long v){
        SharedPreferences.Editor editor=getEditor(context);
        editor.putLong(flag, v);
        editor.commit();
    }

	private static SharedPreferences getSp(Context context) {
		// MODE_PRIVATE limits the file to this app, and every accessor goes through here, so all
		// keys share the one file.
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPRE_NAME, Context.MODE_PRIVATE);
		return preferences;
	}

	private static SharedPreferences.Editor getEditor(Context context) {
		// Each call gets a new editor, so edits are not batched and each setter commits on its
		// own.
		return getSp(context).edit();

	}

	public static void clearString(Context context,String flag) {
        // Removes one key of any type; the matching getter then returns its default.
        getEditor(context).remove(flag).commit();
	}

	public static void clean(Context context) {
        // Removes every key in the file, including the settings and the first-launch flag, so
        // getFirst(Context) reads true again.
        getEditor(context).clear().commit();
	}


}
