/*
 * Runs quick maintenance and then its finishing step on a background thread. An exception from
 * either call prints its trace and ends the thread.
 */
package com.belrerel.sanre.business.activity;

class BaoyangQuickWorkerThread extends Thread {
	final BaoyangQuickActivity activity;
	BaoyangQuickWorkerThread(BaoyangQuickActivity baoyangquickactivity) {
		this.activity = baoyangquickactivity;
	}

	@Override
	public void run() {
		try {
			activity.runQuickMaintenance();
			activity.finishQuickMaintenance();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
}
