/*
 * Confirm button handler for the maintenance menu. It dismisses the dialog, then opens deep or
 * quick maintenance depending on the activity's deepChosen flag as it stands at click time.
 */
package com.belrerel.sanre.business.activity;

import android.content.DialogInterface;

class BaoyangMenuConfirmListener implements android.content.DialogInterface.OnClickListener {
	final BaoyangMenuActivity activity;
	
	BaoyangMenuConfirmListener(BaoyangMenuActivity baoyangmenuactivity) {
		this.activity = baoyangmenuactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if(activity.deepChosen)
				activity.showDeepMaintenance();
			else
				activity.showQuickMaintenance();
	}

	
}
