/*
 * Shows the battery temperature and runs a one-tap cooling sequence. The steps pass between the
 * main thread and helper threads through SanreHandler. startCooling posts a start code and starts
 * a progress thread, and prepareCooling fills the process list that runSoftwareCooling later walks
 * on a worker thread. That worker thread is started when the scan animation is shown. Next, a
 * pulsing hardware step runs, then the heat layer fades out, and onCoolingFinished enables the
 * button again.
 */
package com.belrerel.sanre.business.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrerel.sanre.R;
import com.belrerel.sanre.business.model.TemperatureRecordStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The cooling tab: shows the battery temperature and runs the one-tap cooling.
 */
public class SanreActivity extends Activity {
	View warningLayer, heatLayer, coolLayer, scanLayer, temperaturePanel, infoView, coolHintView;
	TextView temperatureText, statusText, tipText, progressLabel, logText, doneMessageText;
	ProgressBar progressBar;
	Button actionButton;
	boolean needsCooling;
	double temperature;
	int stepIndex;
	int timerCount;
	Timer timer = new Timer();
	/**
	 * A TimerTask can be scheduled only once, so this instance can serve a single schedule on the
	 * timer.
	 */
	SanreTimerTask timerTask = new SanreTimerTask(this);
	SanreHandler handler = new SanreHandler(this);
	TemperatureRecordStore recordStore;
	SanreBatteryReceiver batteryReceiver = new SanreBatteryReceiver(this);
	/**
	 * Written on the main thread by prepareCooling and read on the worker thread by
	 * runSoftwareCooling. It must not be refilled while cooling runs.
	 */
	private final List<RunningAppProcessInfo> processes = new ArrayList<>();
	private Animation scanAnimation, finishAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sanre);
		warningLayer = findViewById(R.id.warningLayer);
		heatLayer = findViewById(R.id.heatLayer);
		coolLayer = findViewById(R.id.coolLayer);
		scanLayer = findViewById(R.id.scanLayer);
		temperaturePanel = findViewById(R.id.temperaturePanel);
		infoView = findViewById(R.id.infoView);
		coolHintView = findViewById(R.id.coolHintView);
		temperatureText = findViewById(R.id.temperatureText);
		statusText = findViewById(R.id.statusText);
		tipText = findViewById(R.id.tipText);
		progressLabel = findViewById(R.id.progressLabel);
		logText = findViewById(R.id.logText);
		doneMessageText = findViewById(R.id.doneMessageText);
		progressBar = findViewById(R.id.progressBar);
		actionButton = findViewById(R.id.actionButton);
		actionButton.setOnClickListener(new SanreStartClickListener(this));
		recordStore = new TemperatureRecordStore(this);
		// Because a receiver is registered, it gets every later battery change as well as the
		// current sticky one.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	static void setViewAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	// A step's percent rising to 100 in short sleeps, from a worker thread.
	static void sendPercents(Handler handler, int what) throws InterruptedException {
		// Posts ten messages, 10 to 100 in steps of 10, each after a 50 ms sleep, so each step
		// takes about 500 ms. The percent travels as a boxed Integer in obj.
		for(int percent = 10; percent <= 100; percent += 10) {
			Thread.sleep(50L);
			handler.obtainMessage(what, percent).sendToTarget();
		}
	}

	void startCooling() {
		handler.sendEmptyMessage(273);
		new SanreProgressThread(this).start();
	}

	// Collects the running processes other than this app's own, one cooling step each.
	void prepareCooling() {
		// Cleared first so that a second run does not keep the earlier entries.
		processes.clear();
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for(RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
			// Only processes whose name equals the package name are skipped. A process of this app
			// with a different name stays in the list.
			if(!getPackageName().equals(info.processName))
				processes.add(info);
		}
		// Each process gets 100 units, so four other processes give a maximum of 400. An empty
		// list gives 0.
		progressBar.setMax(processes.size() * 100);
		// The button stays disabled until onCoolingFinished.
		actionButton.setEnabled(false);
	}

	// The scan layer moves from the top to the bottom, over and over.
	void prepareScanAnimation() {
		// Moves from the parent's top (0) down by one parent height (1), with no horizontal
		// movement.
		scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0F,
				Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 1F);
		scanAnimation.setDuration(1900L);
		// Repeats until onSoftwareCoolingDone clears it.
		scanAnimation.setRepeatCount(Animation.INFINITE);
	}

	void startScanAnimation() {
		scanLayer.startAnimation(scanAnimation);
	}

	void onScanAnimationShown() {
		new SanreWorkerThread(this).start();
	}

	// Runs on the worker thread: closes the collected processes one step at a time.
	void runSoftwareCooling() throws InterruptedException {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// With an empty list nothing is posted and nothing is closed.
		for(RunningAppProcessInfo info : processes) {
			// The name is posted first, then ten percent steps, and only then are the packages
			// closed. Each process therefore takes at least about 500 ms.
			handler.obtainMessage(546, "正在关闭 " + info.processName).sendToTarget();
			sendPercents(handler, 819);
			// killBackgroundProcesses acts per package, so every package listed for the process is
			// passed in turn.
			for(String packageName : info.pkgList)
				manager.killBackgroundProcesses(packageName);
		}
	}

	void finishSoftwareCooling() {
		handler.sendEmptyMessage(1092);
	}

	void onSoftwareCoolingDone() {
		scanLayer.clearAnimation();
	}

	// The cool layer pulses while the timer counts the one-minute wait.
	void startHardwareCooling() {
		// Alpha goes from 1 to 0.3 over one second and reverses each repeat. The layer fades down
		// and back up until stopHardwareCooling clears it.
		Animation pulse = new AlphaAnimation(1F, 0.3F);
		pulse.setDuration(1000L);
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		coolLayer.startAnimation(pulse);
	}

	void stopHardwareCooling() {
		coolLayer.clearAnimation();
		new SanreFinishThread(this).start();
	}

	void prepareFinishAnimation() {
		// Fades the heat layer fully out over 1.6 s and plays once.
		finishAnimation = new AlphaAnimation(1F, 0F);
		finishAnimation.setDuration(1600L);
	}

	void startFinishAnimation() {
		heatLayer.startAnimation(finishAnimation);
	}

	void onCoolingFinished() {
		actionButton.setEnabled(true);
	}
}
