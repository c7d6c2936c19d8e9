/*
 * Timing thread that sends 1365 to start the scan animation, waits 1900 ms, then sends 2184. If
 * the wait is interrupted, the trace is printed and 2184 is not sent.
 */
package com.belrerel.sanre.business.activity;

class SanreProgressThread extends Thread {
	final SanreActivity activity;
	SanreProgressThread(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

			public void run() {
				try {
					activity.handler.sendEmptyMessage(1365);
					Thread.sleep(1900L);
					activity.handler.sendEmptyMessage(2184);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		
}
