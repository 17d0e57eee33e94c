/*
 * Checks ShareManager's two routes. The first is the SDK route, whose recorded FNShare.share item
 * lists the type, texts, path, role fields, scene and extras. The second is nativeShare, which
 * starts an Android send intent either directly on a named app or through a chooser. Share targets
 * are set up by registering ResolveInfo entries for ACTION_SEND text/plain with Robolectric's
 * package manager.
 */
package com.zero.manager.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.os.StrictMode;

import com.solsanex.union.GameCase;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ShareManagerTest extends GameCase {

	/**
	 * Fixed start of the expected item for a text share of "hi"; the role fields follow it.
	 */
	private static final String ITEM = "type=text, title=null, content=hi, url=null, imagePath=null, ";

	/**
	 * Registers each class name as a send target in the package formed by the part before the last
	 * dot, so com.chat.A and com.chat.B share com.chat.
	 */
	private void shareApps(String... classNames) {
		for (String className : classNames) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = className.substring(0, className.lastIndexOf('.'));
			info.activityInfo.name = className;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
	}

	/** The activity that nativeShare started for shareTo, as its class, or the chooser's targets. */
	private String nativeShare(String path, String shareTo) {
		call("ShareManager.nativeShare", "text/plain", "hi", path, "Share", shareTo);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// A direct share is an intent with a component; any other started intent is treated as a
		// chooser.
		if (!Intent.ACTION_CHOOSER.equals(started.getAction())) {
			return started.getComponent().getClassName();
		}
		Intent first = started.getParcelableExtra(Intent.EXTRA_INTENT);
		Parcelable[] more = started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		// The chooser's main intent names the first target, or none when all apps are offered, and
		// EXTRA_INITIAL_INTENTS hold the rest. For example, "com.chat" gives "chooser com.chat.A
		// com.chat.B".
		String targets = "chooser " + (first.getComponent() == null ? "all" : first.getComponent().getClassName());
		for (Parcelable intent : more == null ? new Parcelable[0] : more) {
			targets += " " + ((Intent) intent).getComponent().getClassName();
		}
		return targets;
	}

	@Test
	public void sharesGoThroughTheSdk() {
		start("1");
		assertEquals(Arrays.asList("FNShare.share([], {type=link, title=T, content=C, url=https://x, imagePath=/p.png, uid=u1, "
				+ "roleId=r1, roleName=Alice, serverId=s1, shareScene=scene, extras={k=v}})"),
				sdkCalls("ShareManager.shareLink", "T", "C", "https://x", "/p.png", "", "u1", "r1", "Alice", "s1", "scene", "k", "v"));
		assertEquals(Arrays.asList("FNShare.share(wechat, {type=image, title=null, content=null, url=null, imagePath=/p.png, uid=null, "
				+ "roleId=null, roleName=null, serverId=null, shareScene=null, extras={}})"),
				sdkCalls("ShareManager.shareImage", "T", "C", "https://x", "/p.png", "wechat"));
		assertEquals(Arrays.asList("FNShare.share(qq, {" + ITEM + "uid=null, roleId=null, roleName=null, serverId=null, "
				+ "shareScene=null, extras={}})"), sdkCalls("ShareManager.shareText", "T", "hi", "https://x", "/p.png", "qq"));
		assertEquals(Arrays.asList("FNShare.share([], {type=imageWithText, title=null, content=hi, url=null, imagePath=/p.png, "
				+ "uid=null, roleId=null, roleName=null, serverId=null, shareScene=null, extras={}})"),
				sdkCalls("ShareManager.shareImageAndText", "T", "hi", "https://x", "/p.png", ""));
		// Each of the four shares sends EVENT_SHARE false, with no SDK answer fired.
		assertEquals(Collections.nCopies(4, "false"), events("NativeDefine.EVENT_SHARE"));
	}

	@Test
	public void extrasAreReadFromIndexFiveOn() {
		start("1");
		// Role fields start at index 5, the scene is at index 9, and extras come as key/value
		// pairs from index 10.
		String[] args = {"", "hi", "", "", "qq", "u1", "r1", "Alice", "s1", "scene", "k", "v", "k2", "v2"};
		String none = "uid=null, roleId=null, roleName=null, serverId=null, shareScene=null, extras={}";
		String role = "uid=u1, roleId=r1, roleName=Alice, serverId=s1, ";
		// Expected items for lengths 8 to 14. Length 8 lacks the server id, so no role fields go
		// out. Length 11 has a lone key and still shares without extras. Length 13, a full pair
		// plus a lone key, sends nothing, marked by null.
		String[] items = {none, role + "shareScene=null, extras={}", role + "shareScene=scene, extras={}",
				role + "shareScene=scene, extras={}", role + "shareScene=scene, extras={k=v}", null,
				role + "shareScene=scene, extras={k=v, k2=v2}"};
		for (int length = 8; length <= 14; length++) {
			String item = items[length - 8];
			assertEquals("length " + length, item == null ? Collections.emptyList()
					: Arrays.asList("FNShare.share(qq, {" + ITEM + item + "})"), sdkCalls("ShareManager.shareText", Arrays.copyOf(args, length)));
		}
		// Four arguments are too few, since shareText reads the share target at index 4.
		assertEquals(Collections.emptyList(), sdkCalls("ShareManager.shareText", "", "hi", "", ""));
	}

	@Test
	public void nativeShareOpensTheChooserAndDebugInfoListsTheApps() {
		start("1");
		// An empty shareTo opens a chooser with no initial intents over a plain SEND intent that
		// carries the text and the title.
		call("ShareManager.nativeShare", "text/plain", "hi", "", "Share", "");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Share", send.getStringExtra(Intent.EXTRA_TITLE));
		shareApps("com.chat.A");
		call("ShareManager.printDebugInfo", "text/plain");
		// printDebugInfo reports the share-to list, empty here, and each package+class that
		// handles the mime type.
		assertEquals(Arrays.asList("shareToList: ; pm list: com.chat+com.chat.A,"), events("NativeDefine.EVENT_TEST"));
	}

	@Test
	public void nativeShareTargetsWhatShareToNames() throws Exception {
		start("1");
		shareApps("com.chat.A", "com.chat.B", "com.mail.M");
		// shareTo is a package, optionally followed by +class. A package with several apps gets a
		// chooser of them, and a single match or an exact class is started directly. Brackets, an
		// unknown package or an empty class fall back to the full chooser.
		assertEquals("chooser com.chat.A com.chat.B", nativeShare("", "com.chat"));
		assertEquals("com.chat.B", nativeShare("", "com.chat+com.chat.B"));
		assertEquals("com.mail.M", nativeShare("", "com.mail"));
		assertEquals("chooser all", nativeShare("", "[com.chat]"));
		assertEquals("chooser all", nativeShare("", "com.none"));
		assertEquals("chooser all", nativeShare("", "com.chat+"));
		// The empty-class case is also logged under the Zero tag.
		assertTrue(logs("Zero").get(logs("Zero").size() - 1).startsWith("nativeShare failed, shareTo=com.chat+"));
		File file = new File(activity.getFilesDir(), "shot.png");
		// With a file path, the intent carries the file as EXTRA_STREAM instead of EXTRA_TEXT.
		assertEquals("com.mail.M", nativeShare(file.getPath(), "com.mail"));
		call("ShareManager.nativeShare", "text/plain", "", file.getPath(), "", "com.chat");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(file), first.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNull(first.getStringExtra(Intent.EXTRA_TEXT));
		// An app that targets API 24+ dies on a file Uri leaving it, as Android checks on startActivity and Robolectric doesn't.
		StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
		call("ShareManager.nativeShare", "image/png", "", file.getPath(), "", "");
		// prepareToLeaveProcess runs that check on the started intent, so the image share fails
		// the test if it carries a file Uri.
		Intent.class.getMethod("prepareToLeaveProcess", Context.class).invoke(shadowOf(activity).getNextStartedActivity(), activity);
	}
}
