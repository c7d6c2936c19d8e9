/*
 * Handles loaded configuration. For code 19 it saves the Integer payload as "adwall_onoff" in
 * preferences and copies it into the static AdwallConfig field, so both hold the same value; other
 * codes are ignored.
 */
package com.belrerel.sanre.business.activity;

import android.content.Context;
import android.os.Message;

import com.belrerel.sanre.common.base.BaseHandler;
import com.belrerel.sanre.common.config.AdwallConfig;
import com.belrerel.sanre.common.util.PreferenceUtil;

class MainTabConfigHandler extends BaseHandler {
	final MainTabActivity activity;
	MainTabConfigHandler(MainTabActivity maintabactivity, Context context) {
		super(context);
		this.activity = maintabactivity;
	}

	@Override
	public void onHandleMessage(Message paramMessage) {
		switch(paramMessage.what) {
		case 19:
			// The payload must be an Integer; a null payload throws a NullPointerException at
			// intValue().
			Integer adwallOnOff = (Integer)paramMessage.obj;
			PreferenceUtil.putInt(activity.getApplicationContext(), "adwall_onoff", adwallOnOff.intValue());
			AdwallConfig.adwallOnOff = adwallOnOff.intValue();
			break;
		}
	}

}
