/*
 * Toggles the status notice. The "setting_swtich" preference holds 0 for on and 1 for off. Each
 * click flips the stored value, updates the switch image, and starts or stops StatusNoticeService.
 */
package com.belrerel.sanre.business.activity;

import android.content.Intent;
import android.view.View;

import com.belrerel.sanre.R;
import com.belrerel.sanre.business.service.StatusNoticeService;
import com.belrerel.sanre.common.util.PreferenceUtil;

class SettingNoticeSwitchListener implements android.view.View.OnClickListener {
	final SettingActivity activity;
	
	SettingNoticeSwitchListener(SettingActivity settingactivity) {
		this.activity = settingactivity;
	}

	@Override
	public void onClick(View view) {
        // A missing preference defaults to 0 (on), so the first click ever turns the notice off.
        Integer switchState = PreferenceUtil.getInt(activity.getApplicationContext(), "setting_swtich", 0);
        Intent intent = new Intent(activity, StatusNoticeService.class);
        if(switchState.intValue() == 0)
        {
        	activity.noticeSwitch.setImageResource(R.drawable.setting_notice_switch_off);
            PreferenceUtil.putInt(activity.getApplicationContext(), "setting_swtich", 1);
            // Turning off cancels notice id 2439 through noticeHelper before stopping the service.
            // Turning on only starts the service again.
            activity.noticeHelper.cancel(2439);
            activity.stopService(intent);
        } else
        {
        	activity.noticeSwitch.setImageResource(R.drawable.setting_notice_switch_on);
        	PreferenceUtil.putInt(activity.getApplicationContext(), "setting_swtich", 0);
            activity.startService(intent);
            
        }
	}

	
}
