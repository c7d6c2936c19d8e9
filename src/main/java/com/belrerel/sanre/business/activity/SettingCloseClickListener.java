/*
 * Settings screen click handler that calls AppExitHelper.execute(), whichever view was clicked.
 */
package com.belrerel.sanre.business.activity;

import android.view.View;

import com.belrerel.sanre.common.util.AppExitHelper;

class SettingCloseClickListener implements android.view.View.OnClickListener {
	final SettingActivity activity;
	
	SettingCloseClickListener(SettingActivity settingactivity) {
		this.activity = settingactivity;
	}

	@Override
	public void onClick(View paramView) {
		AppExitHelper.execute();
	}

	
}
