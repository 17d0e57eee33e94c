/*
 * Stand-in for the Unity engine's activity: it only makes itself UnityPlayer.currentActivity when
 * it is created, as the engine does when its player starts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		UnityPlayer.currentActivity = this;
	}
}
