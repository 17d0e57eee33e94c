/*
 * Exercises ActivityUtils' static helpers after a launch on channel 1. MD5 comes out as lowercase
 * hex, or "" when there is no input. The APM fields are joined for Unity, and a toast shows its
 * text. A delayed restart leaves an alarm behind and exits with status 2. Assets and files read as
 * bytes, or as null when missing, and a write answers false when it fails.
 */
package com.sy7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import com.solsanex.union.GameCase;
import com.solsanex.union.MainActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class ActivityUtilsTest extends GameCase {

	@Test
	public void md5IsAlways32HexDigits() {
		launch("1");
		assertEquals("900150983cd24fb0d6963f7d28e17f72", ActivityUtils.getMd5("abc".getBytes()));
		// This digest begins with "00", so the check shows that leading zero digits are kept and
		// the length stays 32.
		assertEquals("006f52e9102a8d3be2fe5614f42ba989", ActivityUtils.getMd5("168".getBytes()));
		File file = new File(activity.getFilesDir(), "abc.txt");
		assertTrue(ActivityUtils.writeFile(file, "abc".getBytes()));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", ActivityUtils.getMd5(file));
		// A missing file and a null array both answer an empty string instead of throwing.
		assertEquals("", ActivityUtils.getMd5(new File(activity.getFilesDir(), "missing")));
		assertEquals("", ActivityUtils.getMd5((byte[]) null));
	}

	@Test
	public void sendApmJoinsTheFieldsForUnity() {
		launch("1");
		ActivityUtils.sendApm(1, 2, 3, "x");
		// The four fields are joined with '^' and sent to the CallApmSystem method of Game.
		assertEquals(Arrays.asList("Game CallApmSystem 1^2^3^x"), unity());
	}

	@Test
	public void toastShowsTheText() {
		launch("1");
		ActivityUtils.toast("saved");
		idle();
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void restartActivityDelaySetsTheAlarmThenExits() {
		launch("1");
		long before = System.currentTimeMillis();
		// exitStatus blocks System.exit, so the test survives the exit and reads its status, here
		// 2.
		assertEquals(Integer.valueOf(2), exitStatus(() -> ActivityUtils.restartActivityDelay(0)));
		long after = System.currentTimeMillis();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// With a delay of 0, the alarm falls one millisecond after a clock reading taken during
		// the call.
		assertTrue(alarm.triggerAtTime >= before + 1 && alarm.triggerAtTime <= after + 1);
		assertEquals(MainActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void filesAndAssets() {
		launch("1");
		byte[] jar = ActivityUtils.getAssetsFile("zero.jar");
		// A jar is a zip archive, so the asset begins with the zip signature "PK".
		assertEquals('P', jar[0]);
		assertEquals('K', jar[1]);
		assertNull(ActivityUtils.getAssetsFile("missing.jar"));
		File file = new File(activity.getFilesDir(), "copy.jar");
		assertTrue(ActivityUtils.writeFile(file, jar));
		assertArrayEquals(jar, ActivityUtils.getFile(file));
		assertNull(ActivityUtils.getFile(new File(activity.getFilesDir(), "missing")));
		// Writing to a path that is a directory fails and answers false.
		assertFalse(ActivityUtils.writeFile(activity.getFilesDir(), jar));
	}
}
