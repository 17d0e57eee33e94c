package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;

import com.solsanex.union.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start: a console host doing the Unity engine's part. It launches MainActivity
 * under Robolectric as Android would (-Dopen_app_from=... puts that extra on the launch intent)
 * and prints persistentDataPath. Then each line of standard input is one call of the game's
 * scripts: a MainActivity public method and its arguments, separated by tabs; "click positive" or
 * "click negative" taps that button of the dialog on screen; "quit" or the end of input ends it.
 * After each line it prints what the game and the phone would show; once the app has killed its
 * process, it ends. The phone has a browser for http and https links, and its memory figures are
 * those of this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnityHost.ProcessMemory.class)
public class UnityHost {

	/** The phone's memory, read at each call: the JVM's free heap, and its heap in use (in kB) for this process. */
	@Implements(ActivityManager.class)
	public static class ProcessMemory extends ShadowActivityManager {
		@Implementation
		protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) {
			Runtime runtime = Runtime.getRuntime();
			outInfo.availMem = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
		}

		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo info = new Debug.MemoryInfo();
			info.dalvikPrivateDirty = (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
			return new Debug.MemoryInfo[] {info};
		}
	}

	private int logs, dialogs, toasts;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(UnityHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"5a1d0e7c3b9f2468");
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("http");
		links.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, links);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		if (System.getProperty("open_app_from") != null) {
			intent.putExtra("open_app_from", System.getProperty("open_app_from"));
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		System.out.println("persistentDataPath: " + activity.getFilesDir().getAbsolutePath());
		show(activity);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			try {
				if (line.startsWith("click")) {
					AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
					dialog.getButton(line.endsWith("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE)
							.performClick();
				} else if (!line.trim().isEmpty()) {
					String[] words = line.split("\t", -1);
					Object[] args = new Object[words.length - 1];
					System.arraycopy(words, 1, args, 0, args.length);
					Method method = find(words[0].trim(), args.length);
					Object answer = method.invoke(activity, args);
					if (method.getReturnType() != void.class) {
						System.out.println("-> " + answer);
					}
				}
			} catch (Exception e) {
				System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
			}
			ShadowLooper.idleMainLooper();
			show(activity);
			if (ShadowProcess.wasKilled(Process.myPid())) {
				System.out.println("process killed");
				return;
			}
		}
	}

	private static Method find(String name, int count) throws NoSuchMethodException {
		for (Method method : MainActivity.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == count) {
				return method;
			}
		}
		throw new NoSuchMethodException(name + " with " + count + " arguments");
	}

	/** What happened since the last line: Unity messages, SDK calls, dialogs, toasts, started activities. */
	private void show(MainActivity activity) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogs();
		for (; logs < items.size(); logs++) {
			ShadowLog.LogItem item = items.get(logs);
			if (item.tag.equals("UnitySendMessage")) {
				System.out.println("unity: " + item.msg.replace("\n", "\\n"));
			} else if (item.tag.equals("FNSDK")) {
				System.out.println("sdk: " + item.msg);
			}
		}
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++) {
			if (shown.get(dialogs) instanceof AlertDialog) {
				AlertDialog dialog = (AlertDialog) shown.get(dialogs);
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " | "
						+ text(dialog.getButton(AlertDialog.BUTTON_POSITIVE)) + " | " + text(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)));
			}
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			System.out.println("activity: " + started.getAction() + " " + started.getData() + " " + started.getExtras());
		}
	}

	private static CharSequence text(Button button) {
		return button == null || button.getVisibility() != Button.VISIBLE ? "" : button.getText();
	}
}
