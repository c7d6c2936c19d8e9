/*
 * Runs quick maintenance. A worker thread calls runQuickMaintenance, which reads seven extras from
 * the sticky battery broadcast and posts one log line plus ten percent steps per check.
 * finishQuickMaintenance then posts the closing code, and tapping the finish view opens the done
 * screen.
 */
package com.belrerel.sanre.business.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.belrerel.sanre.R;

/**
 * Quick maintenance: seven battery checks, one progress step each.
 */
public class BaoyangQuickActivity extends BaoyangActivity {
	/**
	 * The two arrays pair by index. The loop runs over CHECK_EXTRAS and indexes CHECK_NAMES with
	 * the same counter, so both arrays must keep the same length.
	 */
	private static final String[] CHECK_NAMES = {"电池电量", "电池容量", "电池温度", "电池电压", "电池健康", "电池状态", "充电方式"};
	private static final String[] CHECK_EXTRAS = {"level", "scale", "temperature", "voltage", "health", "status", "plugged"};
	View finishView;
	int stepIndex;
	BaoyangQuickHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 700 is seven checks at 100 units each.
		setMaintenanceView(700);
		finishView = findViewById(R.id.finishView);
		finishView.setOnClickListener(new BaoyangQuickDoneClickListener(this));
		handler = new BaoyangQuickHandler(this);
		new BaoyangQuickWorkerThread(this).start();
	}

	void runQuickMaintenance() throws InterruptedException {
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		for(int i = 0; i < CHECK_EXTRAS.length; i++) {
			// Counted before the check's message is posted, so during the loop it runs from 1 to
			// 7.
			stepIndex++;
			// Values are raw integers, with 0 when an extra is absent. A temperature of 355 stays
			// 355 here, unlike on the deep screen.
			handler.obtainMessage(546, CHECK_NAMES[i] + "：" + battery.getIntExtra(CHECK_EXTRAS[i], 0)).sendToTarget();
			SanreActivity.sendPercents(handler, 819);
		}
	}

	void finishQuickMaintenance() {
		handler.sendEmptyMessage(1092);
	}
}
