/*
 * Runs deep maintenance and then its finishing step on a background thread. If the first call
 * throws, the trace is printed and finishing is skipped.
 */
package com.belrerel.sanre.business.activity;

class BaoyangDeepWorkerThread extends Thread {
	final BaoyangDeepActivity activity;

	BaoyangDeepWorkerThread(BaoyangDeepActivity baoyangdeepactivity) {
		this.activity = baoyangdeepactivity;
	}

	public void run() {
		try {
			activity.runDeepMaintenance();
			activity.finishDeepMaintenance();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
