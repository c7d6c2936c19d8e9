/*
 * Scrolls the deep-maintenance scroll view to its bottom, reaching the activity through the
 * handler that posted it.
 */
package com.belrerel.sanre.business.activity;

import android.view.View;

class BaoyangDeepScrollRunnable implements Runnable {
	final BaoyangDeepHandler handler;
	BaoyangDeepScrollRunnable(BaoyangDeepHandler baoyangdeephandler) {
		this.handler = baoyangdeephandler;
	}

	@Override
	public void run() {
		handler.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
