/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core.share;

import java.util.LinkedHashMap;
import java.util.Map;

public class FNShareItem {

	String type;
	String title;
	String content;
	String url;
	String imagePath;
	private final Map<String, String> extras = new LinkedHashMap<String, String>();

	public String uid;
	public String roleId;
	public String roleName;
	public String serverId;
	public String shareScene;

	public void add(String key, String value) {
		extras.put(key, value);
	}

	@Override
	public String toString() {
		return "{type=" + type + ", title=" + title + ", content=" + content + ", url=" + url + ", imagePath="
				+ imagePath + ", uid=" + uid + ", roleId=" + roleId + ", roleName=" + roleName + ", serverId="
				+ serverId + ", shareScene=" + shareScene + ", extras=" + extras + "}";
	}
}
