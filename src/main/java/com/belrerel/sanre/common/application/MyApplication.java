package com.belrerel.sanre.common.application;

import android.app.Application;

/**
 * The app's application object, reachable from code that has no context of its own.
 */
public class MyApplication extends Application {
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
