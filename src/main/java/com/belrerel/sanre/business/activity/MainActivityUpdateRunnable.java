/*
 * Deferred call to the main activity's update method, which is skipped if the activity is already
 * finishing.
 */
package com.belrerel.sanre.business.activity;

class MainActivityUpdateRunnable implements Runnable {
	final MainActivity activity;

	MainActivityUpdateRunnable(MainActivity mainactivity) {
		this.activity = mainactivity;
	}

	@Override
	public void run() {
		if(!activity.isFinishing()) {
			activity.update();
		}
	}
}
