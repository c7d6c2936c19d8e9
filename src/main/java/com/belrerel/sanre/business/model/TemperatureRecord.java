/*
 * Holds one cooling's temperatures as strings, plus a time taken from the clock when the object is
 * made. TemperatureRecordStore saves and restores it.
 */
package com.belrerel.sanre.business.model;

/**
 * One cooling's temperatures as strings, with the time it was made.
 */
public class TemperatureRecord {
	public String temperature;
	public String highTemperature;
	public String cooledTemperature;
	/**
	 * Set at construction. getLatest overwrites it with the saved time.
	 */
	public long time = System.currentTimeMillis();

	public long getTime() {
		return time;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setHighTemperature(String highTemperature) {
		this.highTemperature = highTemperature;
	}

	public void setCooledTemperature(String cooledTemperature) {
		this.cooledTemperature = cooledTemperature;
	}
}
