package com.belrerel.sanre.common.config;

/**
 * The ad wall switch in memory: 1 shows the ad wall's button.
 */
public class AdwallConfig {
	public static int adwallOnOff;
}
