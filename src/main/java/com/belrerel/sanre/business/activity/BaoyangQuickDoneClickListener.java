/*
 * Click handler that finishes quick maintenance. It stores "quick" under the "type" preference,
 * starts the done activity through the group's LocalActivityManager, and makes that window the
 * group's visible view.
 */
package com.belrerel.sanre.business.activity;

import android.content.Intent;
import android.view.View;

import com.belrerel.sanre.common.application.MyApplication;
import com.belrerel.sanre.common.util.PreferenceUtil;

class BaoyangQuickDoneClickListener implements android.view.View.OnClickListener {
	final BaoyangQuickActivity activity;
	
	BaoyangQuickDoneClickListener(BaoyangQuickActivity baoyangquickactivity) {
		this.activity = baoyangquickactivity;
	}

	@Override
	public void onClick(View paramView) {
    	Intent intent = new Intent(activity.getApplicationContext(), BaoyangDoneActivity.class);
    	// The preference is written before the done activity is started, so the value is already
    	// stored when that activity launches.
    	PreferenceUtil.putString(MyApplication.getInstance(), "type", "quick");
        View view = BaoyangActivityGroup.instance.getLocalActivityManager().startActivity
        		("BaoyangDoneActivity", intent).getDecorView();
        BaoyangActivityGroup.instance.replaceView(view);
	}

	
        
}
