/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class SsjjFNParams {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void putObj(String key, Object value) {
		values.put(key, value);
	}

	public void add(String key, String value) {
		values.put(key, value);
	}

	public String get(String key) {
		return (String) values.get(key);
	}

	public Object get(String key, Object defaultValue) {
		return values.containsKey(key) ? values.get(key) : defaultValue;
	}

	public Object getObj(String key) {
		return values.get(key);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
