/*
 * Adds a second forwarding step. BaseHandler's handleMessage calls onHandleMessage, which this
 * class passes on to onMessage.
 */
package com.belrerel.sanre.common.base;

import android.content.Context;
import android.os.Message;

/**
 * BaseHandler that hands each message to onMessage.
 */
public abstract class BaseMessageHandler extends BaseHandler {
	public BaseMessageHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandleMessage(Message paramMessage) {
		onMessage(paramMessage);
	}

	public abstract void onMessage(Message paramMessage);
}
