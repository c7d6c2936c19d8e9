/*
 * Shows the app name as a splash and starts the status notice when its switch is on. After two
 * seconds it opens the tab screen and closes itself.
 */
package com.belrerel.sanre.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.belrerel.sanre.R;
import com.belrerel.sanre.business.service.StatusNoticeService;
import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * Splash screen: starts the status notice while it is switched on, then opens the tabs.
 */
public class MainActivity extends Activity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView splash = new TextView(this);
		splash.setText(R.string.app_name);
		splash.setGravity(Gravity.CENTER);
		setContentView(splash);
		// A stored 0, or no stored value at all, means the notice is on. SettingActivity reads the
		// same key by the same rule.
		if(PreferenceUtil.getInt(this, "setting_swtich", 0) == 0)
			startService(new Intent(this, StatusNoticeService.class));
		handler.postDelayed(new MainActivityUpdateRunnable(this), 2000L);
	}

	void update() {
		startActivity(new Intent(this, MainTabActivity.class));
		// Finishing removes the splash from the back stack, so back from the tabs does not return
		// here.
		finish();
	}
}
