/*
 * Dialog button handler that calls AppExitHelper.execute(). The which argument and the dialog are
 * ignored, so it acts the same on any button it is attached to.
 */
package com.belrerel.sanre.business.activity;

import android.content.DialogInterface;

import com.belrerel.sanre.common.util.AppExitHelper;

class BaoyangDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final BaoyangActivity activity;
	
	
	BaoyangDialogClickListener(BaoyangActivity baoyangactivity) {
		this.activity = baoyangactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppExitHelper.execute();
	}

	
	
}
