/*
 * Shows an ongoing notification with the temperature stored under "tempreature", or "--" when none
 * is stored. It posts the notification again whenever a broadcast with the receiver's action
 * arrives. onCreate registers the receiver and posts the first notice; onDestroy unregisters the
 * receiver and cancels the notice.
 */
package com.belrerel.sanre.business.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * Keeps the stored temperature in an ongoing notification while it runs.
 */
public class StatusNoticeService extends Service {
	private final NotifyReceiver receiver = new NotifyReceiver();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Only broadcasts with exactly this action make the notice redraw.
		registerReceiver(receiver, new IntentFilter("com.belrerel.sanre.business.service.StatusNoticeService.NotifyReceiver"));
		notice();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		// Uses the same id as notice(), so only this notification is removed.
		noticeManager().cancel(2439);
		super.onDestroy();
	}

	private NotificationManager noticeManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	void notice() {
		String temperature = PreferenceUtil.getString(this, "tempreature", "--");
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText("当前温度 " + temperature + "℃")
				.setOngoing(true)
				.build();
		// Posting again with the same id replaces the shown notification instead of adding a new
		// one.
		noticeManager().notify(2439, notification);
	}

	/**
	 * Posts the notice again with the newly stored temperature.
	 */
	public class NotifyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An inner class can call the enclosing service's notice directly.
			notice();
		}
	}
}
