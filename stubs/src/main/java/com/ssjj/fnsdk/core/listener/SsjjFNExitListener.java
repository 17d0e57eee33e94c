/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 */
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNExitListener {

	void onCompleted();
}
