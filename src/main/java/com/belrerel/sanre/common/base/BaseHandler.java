package com.belrerel.sanre.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Handler that hands each message to onHandleMessage.
 */
public abstract class BaseHandler extends Handler {
	// The context is taken for the subclasses' callers but not needed to hand messages on.
	public BaseHandler(Context context) {
	}

	@Override
	public void handleMessage(Message paramMessage) {
		onHandleMessage(paramMessage);
	}

	public abstract void onHandleMessage(Message paramMessage);
}
