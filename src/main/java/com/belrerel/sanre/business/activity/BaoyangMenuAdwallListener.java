/*
 * Dialog button handler on the maintenance menu that launches the ad wall activity.
 */
package com.belrerel.sanre.business.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.application.MyApplication;
import com.belrerel.sanre.common.util.NetworkUtil;
import com.limei.advert.AdwallActivity;

class BaoyangMenuAdwallListener implements android.content.DialogInterface.OnClickListener {
	final BaoyangMenuActivity activity;
	
	BaoyangMenuAdwallListener(BaoyangMenuActivity baoyangmenuactivity) {
		this.activity = baoyangmenuactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no network a short toast is shown, but execution continues and the ad wall activity
		// is still started below.
		if(!NetworkUtil.isNetworkAvailable(MyApplication.getInstance())){
			Toast.makeText(activity, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
		}
		// Uses an explicit intent, with the menu activity serving as both the intent's context and
		// the caller of startActivity.
		Intent intent = new Intent();
		intent.setClass(activity, AdwallActivity.class);
		activity.startActivity(intent);
	}

	
}
