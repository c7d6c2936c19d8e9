package com.belrerel.sanre.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to a context that hands each message to onHandleMessage.
 */
public abstract class BaseHandler extends Handler {
	protected final Context context;

	public BaseHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		onHandleMessage(paramMessage);
	}

	public abstract void onHandleMessage(Message paramMessage);
}
