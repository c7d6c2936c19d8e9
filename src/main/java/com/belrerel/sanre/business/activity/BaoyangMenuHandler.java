/*
 * Message handler for the maintenance menu whose switch does nothing for any code. Both case 819
 * and default just break, so every message is accepted and ignored.
 */
package com.belrerel.sanre.business.activity;

import android.content.Context;
import android.os.Message;

import com.belrerel.sanre.common.base.BaseMessageHandler;

class BaoyangMenuHandler extends BaseMessageHandler {
	final BaoyangMenuActivity activity;
	
	BaoyangMenuHandler(BaoyangMenuActivity baoyangmenuactivity, Context context) {
		super(context);
		this.activity = baoyangmenuactivity;
	}

	@Override
	public void onMessage(Message paramMessage) {
		switch(paramMessage.what) {
		case 819:
			break;
		default:
			break;
		}
	}
}
