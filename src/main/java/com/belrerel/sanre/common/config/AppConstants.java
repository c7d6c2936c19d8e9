package com.belrerel.sanre.common.config;

/**
 * Fixed addresses of the app.
 */
public class AppConstants {
	// The configuration server; stubs/config.json served on this machine answers here.
	public static final String CONFIG_URL = "http://localhost:8080/config.json";
}
