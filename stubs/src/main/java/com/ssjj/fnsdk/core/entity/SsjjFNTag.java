/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core.entity;

public class SsjjFNTag {

	public static final String FUNC_switchUser = "switchUser";
	public static final String FUNC_logout = "logout";
	public static final String FUNC_showFloatBar = "showFloatBar";
	public static final String FUNC_hideFloatBar = "hideFloatBar";
	public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
}
