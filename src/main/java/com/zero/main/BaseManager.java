package com.zero.main;

import android.os.Bundle;

/**
 * Base of the managers that ZeroMain creates. The game calls their public methods that take a
 * JSONArray; the hooks below do nothing unless a manager overrides them.
 */
public class BaseManager {

    public void start(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
