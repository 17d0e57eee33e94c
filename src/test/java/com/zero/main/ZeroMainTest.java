/*
 * Drives the activity's callByJson entry point, which takes a "Manager.method" name and a JSON
 * array of arguments and answers with a string. These tests check normal answers, the "notSupport"
 * answer for names that don't resolve, and that a failing call is logged under the Zero tag and
 * answered with an empty string.
 */
package com.zero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsanex.union.GameCase;

import org.junit.Test;

public class ZeroMainTest extends GameCase {

	@Test
	public void callByJsonCallsTheManagersMethod() {
		start("1");
		assertEquals("en-US", call("UtilsManager.getSystemLanguage"));
		assertEquals("true", call("SdkManager.isSupportFunc", "showWebView"));
		assertEquals("returnByIsBindPhone", call("SdkManager.isBindPhone"));
		// null and void answers come back as ""
		assertEquals("", call("SpeechManager.getResultString"));
		assertEquals("", call("UtilsManager.goToAppSetting"));
	}

	@Test
	public void unknownManagerOrMethodIsNotSupported() {
		start("1");
		assertEquals("notSupport", call("Nope.x"));
		assertEquals("notSupport", call("UtilsManager.nope"));
		assertEquals("notSupport", call("UtilsManager.getCameraPath"));
		// A name without a dot has no manager part, so it cannot resolve, even though the same
		// method resolves under UtilsManager.
		assertEquals("notSupport", call("getSystemLanguage"));
	}

	@Test
	public void aFailingCallIsLoggedAndAnswersNothing() {
		start("1");
		// roleLevelUp reads two arguments, so an empty array throws JSONException, which is logged
		// with the name and the raw argument text.
		assertEquals("", call("LogManager.roleLevelUp"));
		assertEquals("", activity.callByJson("UtilsManager.getSystemLanguage", "not json"));
		String errors = String.join("\n", logs("Zero"));
		assertTrue(errors, errors.contains("callByJson LogManager.roleLevelUp [] failed: org.json.JSONException"));
		assertTrue(errors, errors.contains("callByJson UtilsManager.getSystemLanguage not json failed: org.json.JSONException"));
	}
}
