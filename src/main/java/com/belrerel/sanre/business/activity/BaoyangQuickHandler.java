/*
 * Updates the quick-maintenance screen from handler messages: 819 updates progress, 546 appends a
 * log line, and 1092 shows the finish view. For every message it then posts a scroll to the
 * bottom.
 */
package com.belrerel.sanre.business.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BaoyangQuickHandler extends Handler {
	final BaoyangQuickActivity activity;

	BaoyangQuickHandler(BaoyangQuickActivity baoyangquickactivity) {
		this.activity = baoyangquickactivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch(paramMessage.what) {
		case 819:
			Integer percent = (Integer) paramMessage.obj;
			// Progress adds up across steps. For example, stepIndex 3 with percent 50 gives 250,
			// and the label shows 250 / 7 = 35 by integer division.
			int value = (activity.stepIndex-1)*100+percent;
			activity.progressBar.setProgress(value);
			activity.progressBar.setLabel("快速保养中" + value / 7 + "%");
			activity.percentText.setText(percent + "%");
			break;
		case 546:
			activity.appendLog((String) paramMessage.obj);
			break;
		case 1092:
			activity.finishView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Posted for every message, including unknown codes, before the message is passed on to
		// the base Handler.
		activity.scrollView.post(new BaoyangQuickScrollRunnable(this));
		super.handleMessage(paramMessage);
	}
}
