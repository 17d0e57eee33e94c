package com.sy7;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * What MainActivity hands on to the code it loads from zero.jar. The three dispatch methods take
 * the activity's own result and answer the one to use.
 */
public interface IZeroMain {

	public void start(Bundle bundle);

	public String callByJson(String func, String json);

	public void onNewIntent(Intent intent);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onStart();

	public void onRestart();

	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public boolean dispatchKeyEvent(KeyEvent event, boolean rst);

	public boolean dispatchGenericMotionEvent(MotionEvent event, boolean rst);

	public boolean onGenericMotionEvent(MotionEvent event, boolean rst);
}
