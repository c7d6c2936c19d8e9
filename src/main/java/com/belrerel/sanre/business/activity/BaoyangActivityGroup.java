package com.belrerel.sanre.business.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The maintenance tab: shows its screens one at a time inside one group, starting with the menu.
 */
public class BaoyangActivityGroup extends ActivityGroup {
	public static BaoyangActivityGroup instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		show(BaoyangMenuActivity.class);
	}

	// Starts the screen in the group and makes it the content.
	void show(Class<?> screen) {
		Intent intent = new Intent(getApplicationContext(), screen);
		replaceView(getLocalActivityManager().startActivity(screen.getSimpleName(), intent).getDecorView());
	}

	void replaceView(View view) {
		setContentView(view);
	}
}
