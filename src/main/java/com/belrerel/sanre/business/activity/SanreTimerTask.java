/*
 * Counts ticks in timerCount. Once the count goes above 60 it stops rising, and every later tick
 * sends 2457 to the handler.
 */
package com.belrerel.sanre.business.activity;

import java.util.TimerTask;

class SanreTimerTask extends TimerTask {
	final SanreActivity activity;
	SanreTimerTask(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

			public void run() {
				if (activity.timerCount > 60) {
					activity.handler.sendEmptyMessage(2457);
				} else {
					activity.timerCount++;
				}
			}
		
}
