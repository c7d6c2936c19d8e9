package com.belrerel.sanre.business.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper's messages one at a time until a condition holds.
 */
class MainLooper {
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 30000L;
		while(!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if(looper.isIdle())
				Thread.sleep(10L);
			else
				looper.runOneTask();
		}
	}
}
