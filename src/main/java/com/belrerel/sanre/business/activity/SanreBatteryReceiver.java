/*
 * Reads the battery temperature from a battery-changed broadcast and scales it. It decides whether
 * the screen shows the hot or the cool state, stores the displayed value and broadcasts the notify
 * action. The receiver then unregisters batteryReceiver, so each registration produces only one
 * update.
 */
package com.belrerel.sanre.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrerel.sanre.business.model.TemperatureRecord;
import com.belrerel.sanre.common.util.PreferenceUtil;

class SanreBatteryReceiver extends BroadcastReceiver {
	final SanreActivity activity;
	
	SanreBatteryReceiver(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

	public void onReceive(Context context, Intent intent) {
		if(!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) return;
			// Begins by setting the hot state; only the innermost else branch below switches the
			// screen to the cool state.
			SanreActivity.setViewAlpha(activity.warningLayer, 1.0F);
			SanreActivity.setViewAlpha(activity.heatLayer, 1.0F);
			SanreActivity.setViewAlpha(activity.coolLayer, 0.0F);
			activity.needsCooling = true;
			activity.statusText.setText("急需散热");
			activity.actionButton.setText("一键散热");
			activity.tipText.setText("影响手机温度过高的原因有很多\n" + "最主要的是软件功耗和硬件功耗");
			activity.coolHintView.setVisibility(View.GONE);
			// The extra is in tenths of a degree, so 372 becomes 37.2; a missing extra gives 0.
			activity.temperature = 0.1D * intent.getIntExtra("temperature", 0);
			// Readings above 40 are multiplied by 1.2 and stay hot, so 41.0 is shown as 49.
			if(activity.temperature > 40D)
				activity.temperature = 1.2D * activity.temperature;
			else
			{
				// At 40 or below, the latest saved record decides. A missing saved temperature, a
				// record older than 1200000 ms, or a reading above 1.2 times the saved value keeps
				// the hot state with 1.2 scaling. Only a recent reading that is not higher shows
				// cool with the raw value.
				TemperatureRecord record = activity.recordStore.getLatest();
				if(record.temperature == null)
					activity.temperature = 1.2D * activity.temperature;
				else
				if(System.currentTimeMillis() - record.getTime() > 1200000L)
					activity.temperature = 1.2D * activity.temperature;
				else
				if(activity.temperature > 1.2D * Double.parseDouble(record.getTemperature()))
					activity.temperature = 1.2D * activity.temperature;
				else
				{
					activity.needsCooling = false;
					SanreActivity.setViewAlpha(activity.warningLayer, 0.0F);
					SanreActivity.setViewAlpha(activity.heatLayer, 0.0F);
					SanreActivity.setViewAlpha(activity.coolLayer, 1.0F);
					activity.statusText.setText("COOL");
					activity.actionButton.setText("分享到朋友圈");
					activity.tipText.setText("软件散热后推荐使用硬件散热，\n" + "降低风险，延长手机使用寿命。");
					activity.coolHintView.setVisibility(View.VISIBLE);
				}
				
			}
			activity.temperatureText.setText((int) activity.temperature + "℃");
			// Stored under the key spelled "tempreature", the same key SanreHandler writes.
			PreferenceUtil.putString(activity.getApplicationContext(), "tempreature", String.valueOf((int) activity.temperature));
			Intent intent1 = new Intent();
			intent1.setAction("com.belrerel.sanre.business.service.StatusNoticeService.NotifyReceiver");
			activity.sendBroadcast(intent1);
			// After this, later battery changes are not delivered until batteryReceiver is
			// registered again.
			activity.unregisterReceiver(activity.batteryReceiver);
	}
}
