/*
 * Shows a single centred text that depends on the maintenance type stored in the preferences.
 */
package com.belrerel.sanre.business.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * Says which maintenance has finished, after the stored type.
 */
public class BaoyangDoneActivity extends BaoyangActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView doneText = new TextView(this);
		// Only the exact value "deep" picks the deep text. A missing key falls back to "quick",
		// and any other value does too.
		doneText.setText("deep".equals(PreferenceUtil.getString(this, "type", "quick")) ? "深度保养完成" : "快速保养完成");
		doneText.setGravity(Gravity.CENTER);
		setContentView(doneText);
	}
}
