/*
 * Blocks on the network, so it must run off the main thread.
 */
package com.belrerel.sanre.common.config;

import android.os.Handler;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the remote configuration and reports the ad wall switch as message 19.
 */
public class ConfigLoader {
	public void load(Handler handler, String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				// The \A delimiter makes the whole body one token. An empty body makes next throw,
				// and the catch only prints the error.
				String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				int adwallOnOff = new JSONObject(body).getInt("adwall_onoff");
				// Reached only when the JSON has an integer adwall_onoff. Otherwise nothing is
				// posted.
				handler.obtainMessage(19, adwallOnOff).sendToTarget();
			} finally {
				in.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
