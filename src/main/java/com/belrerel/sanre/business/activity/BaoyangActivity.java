/*
 * Base class for the maintenance screens. A subclass calls setMaintenanceView to load the shared
 * layout and fill the view fields, then adds log rows with appendLog. The back key is caught in
 * every subclass, and it opens an exit prompt instead of closing the screen.
 */
package com.belrerel.sanre.business.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.view.LabelProgressBar;

/**
 * Base of the maintenance screens: back asks to exit the app. The two maintenance screens share
 * one layout with a progress bar and a log.
 */
public class BaoyangActivity extends Activity {
	LabelProgressBar progressBar;
	TextView percentText;
	ScrollView scrollView;
	LinearLayout logContainer;

	/**
	 * Call this before appendLog or any use of the four view fields, which stay null until it
	 * runs. The value of max is the bar's full scale: 700 for seven quick checks and 300 for three
	 * deep phases, so each step covers 100 units.
	 */
	void setMaintenanceView(int max) {
		setContentView(R.layout.activity_baoyang_maintenance);
		progressBar = findViewById(R.id.progressBar);
		progressBar.setMax(max);
		percentText = findViewById(R.id.percentText);
		scrollView = findViewById(R.id.scrollView);
		logContainer = findViewById(R.id.logContainer);
	}

	void appendLog(String line) {
		// Each call adds one new TextView row under the earlier ones.
		TextView view = new TextView(this);
		view.setText(line);
		logContainer.addView(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back go to the default handling.
		if(keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		new AlertDialog.Builder(this).setMessage("退出散热?")
				.setPositiveButton("退出", new BaoyangDialogClickListener(this))
				.setNegativeButton("取消", null)
				.show();
		// Returning true consumes back, so the activity is not finished. The negative button has
		// no listener and only closes the dialog.
		return true;
	}
}
