/*
 * Runs software cooling and then its finishing step on a background thread. An exception prints
 * its trace and skips the finishing step.
 */
package com.belrerel.sanre.business.activity;

class SanreWorkerThread extends Thread {
	final SanreActivity activity;
	SanreWorkerThread(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

	@Override
	public void run() {
		try {
			activity.runSoftwareCooling();
			activity.finishSoftwareCooling();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
}
