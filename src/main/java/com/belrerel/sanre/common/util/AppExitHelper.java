package com.belrerel.sanre.common.util;

import android.os.Process;

/**
 * Ends the whole app.
 */
public class AppExitHelper {
	public static void execute() {
		Process.killProcess(Process.myPid());
	}
}
