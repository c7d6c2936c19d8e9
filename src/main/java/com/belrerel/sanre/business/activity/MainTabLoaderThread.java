/*
 * Background thread that asks the tab activity's config loader to fetch AppConstants.CONFIG_URL
 * and report the results to the given handler.
 */
package com.belrerel.sanre.business.activity;

import android.os.Handler;

import com.belrerel.sanre.common.config.AppConstants;

class MainTabLoaderThread extends Thread {
	final MainTabActivity activity;
	private final Handler handler;

	MainTabLoaderThread(MainTabActivity maintabactivity, Handler handler) {
		this.activity = maintabactivity;
		this.handler = handler;
	}

	public void run() {
		activity.configLoader.load(handler, AppConstants.CONFIG_URL);
	}
}
