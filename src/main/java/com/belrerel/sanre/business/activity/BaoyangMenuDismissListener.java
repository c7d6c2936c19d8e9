/*
 * Dialog button handler that only dismisses the dialog it is attached to. The menu activity
 * reference plays no part in the click.
 */
package com.belrerel.sanre.business.activity;

import android.content.DialogInterface;

class BaoyangMenuDismissListener implements android.content.DialogInterface.OnClickListener {
	final BaoyangMenuActivity activity;
	
	BaoyangMenuDismissListener(BaoyangMenuActivity baoyangmenuactivity) {
		this.activity = baoyangmenuactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	
}
