/*
 * Drives the deep-maintenance screen from handler messages. Codes 273, 546 and 819 each start a
 * phase: they swap the phase image and text and clear the log. Code 1365 moves the progress bar,
 * 1092 appends a log line and advances the phase counter, and 1638 swaps in the done activity.
 * After every message, including unknown codes, it posts a scroll-to-bottom runnable. It reads and
 * writes the activity's fields directly, so it relies on being dispatched on the thread that owns
 * those views.
 */
package com.belrerel.sanre.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.application.MyApplication;
import com.belrerel.sanre.common.base.BaseHandler;
import com.belrerel.sanre.common.util.PreferenceUtil;

class BaoyangDeepHandler extends BaseHandler {
	final BaoyangDeepActivity activity;

	BaoyangDeepHandler(BaoyangDeepActivity baoyangdeepactivity, Context context) {
		super(context);
		this.activity = baoyangdeepactivity;
	}

	@Override
	public void onHandleMessage(Message paramMessage) {
		switch(paramMessage.what) {
		case 1638:
			Intent intent = new Intent(activity.getApplicationContext(), BaoyangDoneActivity.class);
			// Records "deep" under the "type" preference before the done activity is started and
			// its window becomes the group's visible view.
			PreferenceUtil.putString(MyApplication.getInstance(), "type", "deep");
			View view = BaoyangActivityGroup.instance.getLocalActivityManager().startActivity
					("BaoyangDoneActivity", intent).getDecorView();
			BaoyangActivityGroup.instance.replaceView(view);
			break;
		case 1365:
			Integer percent = (Integer) paramMessage.obj;
			// Progress adds up across phases, with each earlier phase giving 100. For example,
			// phaseIndex 2 and percent 40 gives 140.
			activity.progressBar.setProgress(((activity.phaseIndex-1) * 100) + percent.intValue());
			activity.percentText.setText(percent + "%");
			break;
		case 819:
			activity.startPhase();
			activity.phaseImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.deep_chip));
			activity.phaseImage.invalidate();
			activity.phaseText.setText("正在进行手机芯片硬件散热");
			activity.logContainer.removeAllViews();
			break;
		case 546:
			activity.startPhase();
			activity.phaseImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.deep_ram));
			activity.phaseImage.invalidate();
			activity.phaseText.setText("正在进行手机内存硬件散热");
			activity.logContainer.removeAllViews();
			break;
		case 273:
			activity.startPhase();
			activity.phaseImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.deep_cpu));
			activity.phaseImage.invalidate();
			activity.phaseText.setText("正在进行手机CPU硬件散热");
			activity.logContainer.removeAllViews();
			break;
		case 1092:
			activity.appendLog((String) paramMessage.obj);
			// Each log message raises phaseIndex by one, which moves the base of the 1365 progress
			// formula up by 100. The case then falls through to default, which only breaks.
			activity.phaseIndex = activity.phaseIndex+1;
		default:
			break;
		}
		// Posted to the scroll view's queue rather than scrolled at once, so it runs after this
		// message is handled. It is posted for every code, including ones no case matches.
		activity.scrollView.post(new BaoyangDeepScrollRunnable(this));
	}
}
