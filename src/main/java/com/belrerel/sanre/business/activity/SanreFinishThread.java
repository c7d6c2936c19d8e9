/*
 * Timing thread that sends 1911 to the activity's handler, waits 1600 ms, then sends 1638. If the
 * wait is interrupted, the trace is printed and 1638 is never sent.
 */
package com.belrerel.sanre.business.activity;

class SanreFinishThread extends Thread {
	final SanreActivity activity;
	SanreFinishThread(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

			public void run() {
				try {
					activity.handler.sendEmptyMessage(1911);
					Thread.sleep(1600L);
					activity.handler.sendEmptyMessage(1638);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
}
