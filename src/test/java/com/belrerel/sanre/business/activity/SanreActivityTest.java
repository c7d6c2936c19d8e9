/*
 * Drives SanreActivity under Robolectric by sending fake ACTION_BATTERY_CHANGED broadcasts, then
 * reads back one space-joined string: status text, button label, shown temperature, the
 * "tempreature" preference and the count of notice-refresh broadcasts. showReading builds a fresh
 * activity, can save a back-dated TemperatureRecord, then sends a reading. sendReading idles the
 * main looper so the receiver has run before any assertion. The cooling test steps the looper
 * through MainLooper.runUntil, because the cooling work is spread over many posted tasks.
 */
package com.belrerel.sanre.business.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.belrerel.sanre.business.model.TemperatureRecord;
import com.belrerel.sanre.common.util.PreferenceUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SanreActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * A null recorded means no earlier record is saved. Otherwise recordAge is subtracted from the
	 * record's time field to back-date it before saving.
	 */
	private SanreActivity showReading(int tenths, String recorded, long recordAge) {
		SanreActivity activity = Robolectric.buildActivity(SanreActivity.class).setup().get();
		if(recorded != null) {
			TemperatureRecord record = new TemperatureRecord();
			record.setTemperature(recorded);
			record.time -= recordAge;
			activity.recordStore.save(record);
		}
		sendReading(tenths);
		return activity;
	}

	private void sendReading(int tenths) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", tenths));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Status, button, temperature, the stored temperature and how often the notice was refreshed.
	private String shown(SanreActivity activity) {
		// Counts every sent intent with the notice's refresh action, so the trailing number shows
		// how often the activity asked the notice to update.
		long refreshes = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.belrerel.sanre.business.service.StatusNoticeService.NotifyReceiver".equals(i.getAction())).count();
		return activity.statusText.getText() + " " + activity.actionButton.getText() + " " + activity.temperatureText.getText()
				+ " " + PreferenceUtil.getString(app, "tempreature", null) + " " + refreshes;
	}

	@Test
	public void hotReadingAsksForCoolingAndOnlyTheFirstCounts() {
		SanreActivity activity = showReading(450, null, 0L);
		assertEquals("急需散热 一键散热 54℃ 54 1", shown(activity));
		// A later, cooler reading of 300 is expected to change nothing, including the refresh
		// count of 1.
		sendReading(300);
		assertEquals("急需散热 一键散热 54℃ 54 1", shown(activity));
	}

	@Test
	public void recentRecordKeepsTheRawReadingAsCool() {
		assertEquals("COOL 分享到朋友圈 30℃ 30 1", shown(showReading(300, "30.0", 60000L)));
	}

	@Test
	public void oneTapCoolingClosesBackgroundProcessesAndSavesTheRecord() throws InterruptedException {
		ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		// The app's own process is listed first. The log is expected to end on the last other
		// package, and the shadow records that same package as the last one killed in the
		// background.
		manager.setProcesses(Arrays.asList(process(app.getPackageName()), process("com.example.music"), process("com.example.game")));
		SanreActivity activity = showReading(450, null, 0L);
		activity.actionButton.performClick();
		// Runs the tasks the click posted, so the progress bar maximum and the disabled button can
		// be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(200, activity.progressBar.getMax());
		assertFalse(activity.actionButton.isEnabled());
		MainLooper.runUntil(() -> activity.doneMessageText.getVisibility() == View.VISIBLE);
		assertEquals("正在关闭 com.example.game", activity.logText.getText().toString());
		assertEquals("com.example.game", manager.getBackgroundPackage());
		activity.timerCount = 60; // the one-minute wait's last tick
		MainLooper.runUntil(() -> "COOL".equals(activity.statusText.getText().toString()));
		// Finishing the cooling is expected to store 48 and send a second refresh, hence the
		// trailing 2.
		assertEquals("COOL 分享到朋友圈 48℃ 48 2", shown(activity));
		TemperatureRecord record = activity.recordStore.getLatest();
		// The expected values relate as 64.8 = 54.0 × 1.2 and 48.6 = 54.0 × 0.9.
		assertEquals("54.0 64.8 48.6", record.temperature + " " + record.highTemperature + " " + record.cooledTemperature);
		assertTrue(activity.actionButton.isEnabled());
	}

	private static RunningAppProcessInfo process(String name) {
		// Uses pid 0 and a package list holding just the process name, which is the package a
		// background kill is recorded under.
		return new RunningAppProcessInfo(name, 0, new String[] {name});
	}

	@Test
	public void buttonExitsWhenNoCoolingIsNeeded() {
		showReading(300, "30.0", 60000L).actionButton.performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
