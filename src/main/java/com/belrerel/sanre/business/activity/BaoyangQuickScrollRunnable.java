/*
 * Scrolls the quick-maintenance scroll view to its bottom, reaching the activity through the
 * handler that posted it.
 */
package com.belrerel.sanre.business.activity;

import android.view.View;

class BaoyangQuickScrollRunnable implements Runnable {
	final BaoyangQuickHandler handler;
	BaoyangQuickScrollRunnable(BaoyangQuickHandler baoyangquickhandler) {
		this.handler = baoyangquickhandler;
	}

	@Override
	public void run() {
		handler.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
