/*
 * Turns message codes into screen changes for the cooling flow, reading and writing the activity's
 * fields directly. Software cooling shows progress one step at a time. Its completion code starts
 * hardware cooling with a one-second timer, and code 2457 from the timer task stops it. The finish
 * code shows a temperature reduced by a fixed factor, stores it and saves a record that the
 * battery receiver later compares against.
 */
package com.belrerel.sanre.business.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belrerel.sanre.business.model.TemperatureRecord;
import com.belrerel.sanre.common.util.PreferenceUtil;

class SanreHandler extends Handler {
	final SanreActivity activity;
	SanreHandler(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}
	public void handleMessage(Message paramMessage) {
		switch(paramMessage.what) {
		case 273:
			activity.prepareCooling();
			SanreActivity.setViewAlpha(activity.warningLayer, 1.0F);
			SanreActivity.setViewAlpha(activity.coolLayer, 1.0F);
			SanreActivity.setViewAlpha(activity.heatLayer, 1.0F);
			activity.tipText.setText("软件散热通过散热程序降低软件\n功耗，短时间内小幅度降低温度");
			break;
		case 819:
			// Progress adds up across steps: stepIndex 2 with a payload of 30 gives 130. The
			// payload must be an Integer.
			activity.progressBar.setProgress((activity.stepIndex - 1) * 100 + (Integer)paramMessage.obj);
			break;
		case 546:
			activity.logText.setText((String)paramMessage.obj);
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.temperaturePanel.setVisibility(View.GONE);
			activity.logText.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(0);
			activity.infoView.setVisibility(View.GONE);
			activity.temperatureText.setVisibility(View.GONE);
			activity.progressLabel.setVisibility(View.VISIBLE);
			activity.progressLabel.setText("正在运行散热程序");
			activity.statusText.setVisibility(View.GONE);
			activity.coolHintView.setVisibility(View.GONE);
			// The start click resets stepIndex to 0, so the first 546 makes it 1 and that step's
			// 819 progress starts at base 0. Each later 546 moves the base up by 100.
			activity.stepIndex += 1;
			break;
		case 1092:
			activity.progressBar.setProgress(0);
			activity.progressBar.setVisibility(View.GONE);
			activity.doneMessageText.setVisibility(View.VISIBLE);
			activity.doneMessageText.setText("散热程序已运行完毕，系统温度将在1分钟内恢复至合理区间，在这段时间里建议您使用“硬件散热”降低手机硬件功耗!");
			activity.logText.setVisibility(View.GONE);
			activity.progressLabel.setText("正在散热");
			activity.tipText.setText("硬件散热通过系统控制硬件功耗\n" + "从根本上提升手机自散热效果。");
			activity.onSoftwareCoolingDone();
			activity.needsCooling = false;
			// Reset before scheduling, so the timer task counts from zero and sends 2457 only once
			// the count passes 60.
			activity.timerCount = 0;
			activity.startHardwareCooling();
			// Runs with no delay and a 1000 ms period. java.util.Timer throws
			// IllegalStateException if the same task was already scheduled or cancelled.
			activity.timer.schedule(activity.timerTask, 0L, 1000L);
			break;
		case 1911:
			activity.prepareFinishAnimation();
			activity.startFinishAnimation();
			break;
		case 1365:
			activity.prepareScanAnimation();
			SanreActivity.setViewAlpha(activity.scanLayer, 1.0F);
			activity.startScanAnimation();
			break;
		case 2184:
			SanreActivity.setViewAlpha(activity.warningLayer, 0.0F);
			activity.scanLayer.setVisibility(View.VISIBLE);
			activity.onScanAnimationShown();
			break;
		case 1638:
			SanreActivity.setViewAlpha(activity.heatLayer, 0.0F);
			activity.doneMessageText.setVisibility(View.GONE);
			activity.temperaturePanel.setVisibility(View.VISIBLE);
			activity.logText.setVisibility(View.GONE);
			activity.scanLayer.setVisibility(View.GONE);
			activity.statusText.setVisibility(View.VISIBLE);
			activity.infoView.setVisibility(View.VISIBLE);
			activity.progressLabel.setVisibility(View.GONE);
			activity.temperatureText.setVisibility(View.VISIBLE);
			activity.statusText.setText("COOL");
			activity.coolHintView.setVisibility(View.VISIBLE);
			activity.tipText.setText("软件散热后推荐使用硬件散热，\n" + "降低风险，延长手机使用寿命。");
			activity.actionButton.setText("分享到朋友圈");
			// The displayed value is 0.9 times the measured temperature, so 50.0 shows 45. The
			// record stores 1.2×, 0.9× and the raw value as strings.
			double cooledTemperature = 0.9D * activity.temperature;
			activity.temperatureText.setText((int)cooledTemperature + "℃");
			// Uses the same "tempreature" key as the battery receiver.
			PreferenceUtil.putString(activity.getApplicationContext(), "tempreature", String.valueOf((int)cooledTemperature));
			Intent intent = new Intent();
			intent.setAction("com.belrerel.sanre.business.service.StatusNoticeService.NotifyReceiver");
			activity.sendBroadcast(intent);
			TemperatureRecord record = new TemperatureRecord();
			record.setHighTemperature(String.valueOf(1.2D*activity.temperature));
			record.setCooledTemperature(String.valueOf(0.9D*activity.temperature));
			record.setTemperature(String.valueOf(activity.temperature));
			// This saved record becomes the latest one the battery receiver compares its next
			// reading against.
			activity.recordStore.save(record);
			activity.onCoolingFinished();
			break;
		case 2457:
			activity.stopHardwareCooling();
			// The null check lets 2457 arrive even when no timer task exists.
			if(activity.timerTask!=null)
				activity.timerTask.cancel();
			break;
		default:
			break;
		}
	}
}
