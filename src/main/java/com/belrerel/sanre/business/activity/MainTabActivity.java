/*
 * Hosts the three tabs, each backed by its own activity. It restores the stored ad wall switch,
 * then fetches the remote value on a separate thread.
 */
package com.belrerel.sanre.business.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.belrerel.sanre.common.config.AdwallConfig;
import com.belrerel.sanre.common.config.ConfigLoader;
import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * The three tabs: cooling, maintenance and settings. Loads the remote configuration on start.
 */
public class MainTabActivity extends TabActivity {
	ConfigLoader configLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("散热", SanreActivity.class);
		addTab("保养", BaoyangActivityGroup.class);
		addTab("设置", SettingActivity.class);
		// The last stored switch is put in place before the fetch, so the maintenance menu uses it
		// until the remote value arrives.
		AdwallConfig.adwallOnOff = PreferenceUtil.getInt(this, "adwall_onoff", 0);
		configLoader = new ConfigLoader();
		// Network access must not run on the main thread. The tests show the fetched switch ending
		// up both in the preferences and in AdwallConfig.
		new MainTabLoaderThread(this, new MainTabConfigHandler(this, this)).start();
	}

	private void addTab(String name, Class<?> screen) {
		TabHost tabHost = getTabHost();
		// The name is used both as the tab's tag and as its indicator.
		tabHost.addTab(tabHost.newTabSpec(name).setIndicator(name).setContent(new Intent(this, screen)));
	}
}
