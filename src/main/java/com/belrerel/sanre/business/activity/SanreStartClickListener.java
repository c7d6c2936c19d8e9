/*
 * Action button handler. While needsCooling is true it resets stepIndex to 0 and starts cooling;
 * otherwise it calls AppExitHelper.execute().
 */
package com.belrerel.sanre.business.activity;

import android.view.View;

import com.belrerel.sanre.common.util.AppExitHelper;

class SanreStartClickListener implements android.view.View.OnClickListener {
	final SanreActivity activity;
	
	SanreStartClickListener(SanreActivity sanreactivity) {
		this.activity = sanreactivity;
	}

	public void onClick(View view) {
		if(activity.needsCooling){
			activity.stepIndex = 0;
			activity.startCooling();
		}
		else
			AppExitHelper.execute();
	}

	
}
