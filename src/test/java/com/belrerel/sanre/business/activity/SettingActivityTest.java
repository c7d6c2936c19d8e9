/*
 * Checks StatusNoticeService and SettingActivity through Robolectric shadows. The service's
 * notification under id 2439 must show the temperature stored under "tempreature" and pick up a
 * new value after the refresh broadcast. The activity's notice switch must flip its icon, store a
 * flag under "setting_swtich", cancel the notice, and stop or start the service.
 */
package com.belrerel.sanre.business.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.belrerel.sanre.R;
import com.belrerel.sanre.business.service.StatusNoticeService;
import com.belrerel.sanre.common.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static int icon(SettingActivity activity) {
		// Resolves which drawable resource the switch image was loaded from, so it can be compared
		// with R.drawable ids.
		return shadowOf(activity.noticeSwitch.getDrawable()).getCreatedFromResId();
	}

	private Notification notice() {
		// Returns null once the notice with this id has been cancelled.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2439);
	}

	@Test
	public void noticeShowsTheStoredTemperatureAndRefreshesOnBroadcast() {
		// Written before the service is created, since the notice is expected to show 42 right
		// after create.
		PreferenceUtil.putString(app, "tempreature", "42");
		Robolectric.buildService(StatusNoticeService.class).create();
		assertEquals("当前温度 42℃", notice().extras.getString(Notification.EXTRA_TEXT));
		PreferenceUtil.putString(app, "tempreature", "37");
		// The refresh action followed by an idle lets the receiver re-read the preference, so the
		// text moves to 37.
		app.sendBroadcast(new Intent("com.belrerel.sanre.business.service.StatusNoticeService.NotifyReceiver"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前温度 37℃", notice().extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void noticeSwitchTurnsTheNoticeAndItsServiceOffAndOn() {
		Robolectric.buildService(StatusNoticeService.class).create();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(R.drawable.setting_notice_switch_on, icon(activity));
		activity.noticeSwitch.performClick();
		assertEquals(R.drawable.setting_notice_switch_off, icon(activity));
		// The fallback 0 differs from the expected 1, so a pass means the click wrote the value.
		// The later check uses fallback 1 for the same reason.
		assertEquals(1, PreferenceUtil.getInt(app, "setting_swtich", 0).intValue());
		assertNull(notice());
		// Takes the stop request the switch issued for the service.
		assertEquals(StatusNoticeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		activity.noticeSwitch.performClick();
		assertEquals(R.drawable.setting_notice_switch_on, icon(activity));
		assertEquals(0, PreferenceUtil.getInt(app, "setting_swtich", 1).intValue());
		assertEquals(StatusNoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void exitButtonEndsTheApp() {
		// The close button is expected to kill the app's own process, which ShadowProcess records.
		Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.closeButton).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
