/*
 * Shows the notice switch's current state and hands the switch and the close button to their
 * listeners.
 */
package com.belrerel.sanre.business.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * The settings tab: the status notice switch and the exit button.
 */
public class SettingActivity extends Activity {
	ImageView noticeSwitch;
	NotificationManager noticeHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		noticeHelper = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		noticeSwitch = findViewById(R.id.noticeSwitch);
		// Same rule as MainActivity: 0 or no stored value means on. With nothing stored, the
		// switch shows on.
		boolean noticeOn = PreferenceUtil.getInt(this, "setting_swtich", 0) == 0;
		noticeSwitch.setImageResource(noticeOn ? R.drawable.setting_notice_switch_on : R.drawable.setting_notice_switch_off);
		noticeSwitch.setOnClickListener(new SettingNoticeSwitchListener(this));
		findViewById(R.id.closeButton).setOnClickListener(new SettingCloseClickListener(this));
	}
}
