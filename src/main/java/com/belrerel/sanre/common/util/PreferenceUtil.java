/*
 * Wraps one private preferences file named "sanre". Each put commits at once and blocks until the
 * write is done.
 */
package com.belrerel.sanre.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one preferences file.
 */
public class PreferenceUtil {
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("sanre", Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return preferences(context).getString(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).commit();
	}

	public static Integer getInt(Context context, String key, Integer defValue) {
		// getInt unboxes the default, so a null defValue throws NullPointerException.
		return preferences(context).getInt(key, defValue);
	}
}
