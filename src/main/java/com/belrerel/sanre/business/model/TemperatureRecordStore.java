/*
 * Saves one record under four fixed preference keys, so each save replaces the previous one.
 * getLatest reads the record back.
 */
package com.belrerel.sanre.business.model;

import android.content.Context;

import com.belrerel.sanre.common.util.PreferenceUtil;

/**
 * Keeps the last temperature record in the preferences.
 */
public class TemperatureRecordStore {
	private final Context context;

	public TemperatureRecordStore(Context context) {
		this.context = context;
	}

	public void save(TemperatureRecord record) {
		PreferenceUtil.putString(context, "record_temperature", record.temperature);
		PreferenceUtil.putString(context, "record_high_temperature", record.highTemperature);
		PreferenceUtil.putString(context, "record_cooled_temperature", record.cooledTemperature);
		// Stored as a decimal string, the form getLatest parses back with Long.parseLong.
		PreferenceUtil.putString(context, "record_time", String.valueOf(record.time));
	}

	// The last saved record, or a new one without temperatures when none is saved.
	public TemperatureRecord getLatest() {
		TemperatureRecord record = new TemperatureRecord();
		String time = PreferenceUtil.getString(context, "record_time", null);
		// Only the time key decides whether a record exists. Without it the record keeps its new
		// construction time and null temperatures.
		if(time != null) {
			record.time = Long.parseLong(time);
			record.temperature = PreferenceUtil.getString(context, "record_temperature", null);
			record.highTemperature = PreferenceUtil.getString(context, "record_high_temperature", null);
			record.cooledTemperature = PreferenceUtil.getString(context, "record_cooled_temperature", null);
		}
		return record;
	}
}
