/*
 * Runs deep maintenance. A worker thread calls runDeepMaintenance, which posts three phases to the
 * handler; for each phase it posts a phase code, that phase's reading and ten percent steps. After
 * that, finishDeepMaintenance posts the closing code, and the handler updates the views on the
 * main thread.
 */
package com.belrerel.sanre.business.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.sanre.R;

/**
 * Deep maintenance: the chip, memory and CPU phases, each with one reading.
 */
public class BaoyangDeepActivity extends BaoyangActivity {
	ImageView phaseImage;
	TextView phaseText;
	int phaseIndex;
	BaoyangDeepHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Three phases of 100 units each.
		setMaintenanceView(300);
		phaseImage = findViewById(R.id.phaseImage);
		phaseText = findViewById(R.id.phaseText);
		handler = new BaoyangDeepHandler(this, this);
		new BaoyangDeepWorkerThread(this).start();
	}

	void runDeepMaintenance() throws InterruptedException {
		// A null receiver only returns the last sticky battery broadcast. The temperature extra is
		// in tenths of a degree, so 355 is shown as 35 after integer division.
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memory);
		// The two arrays pair by index: chip temperature, free memory and core count. Free memory
		// is bytes divided by 1048576, rounded down.
		int[] phases = {819, 546, 273};
		String[] readings = {
				"芯片温度：" + battery.getIntExtra("temperature", 0) / 10 + "℃",
				"可用内存：" + memory.availMem / (1024 * 1024) + "MB",
				"处理器核心数：" + Runtime.getRuntime().availableProcessors()};
		// sendPercents blocks for about 500 ms on each pass, so the three phases take about 1.5 s
		// in total.
		for(int i = 0; i < phases.length; i++) {
			handler.sendEmptyMessage(phases[i]);
			handler.obtainMessage(1092, readings[i]).sendToTarget();
			SanreActivity.sendPercents(handler, 1365);
		}
	}

	void finishDeepMaintenance() {
		handler.sendEmptyMessage(1638);
	}

	void startPhase() {
		// Uses the platform's fade-in animation.
		phaseImage.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
	}
}
