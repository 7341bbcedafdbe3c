/*
 * Replays a script of static calls on a fresh AppActivity and prints what each call caused, to run
 * the Java side without the engine. System properties give the inputs: calls names the script, aid
 * the Android id, and the optional cert a file whose bytes become the only signature.
 * Robolectric's log goes to standard out, so JsBridge and AdSdk lines print among the results.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Objects;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The start (see README): the calls of -Dcalls, made as the engine's bridge would. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("cert") != null) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[] {new Signature(Files.readAllBytes(Paths.get(System.getProperty("cert"))))};
        }
        // Set before the activity is built, so everything from onCreate on sees the given id.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("aid"));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // toasts counts the toasts already printed and clip holds the last clipboard text printed,
        // so each turn prints only what is new.
        int toasts = 0;
        CharSequence clip = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Class.method, then the arguments as JSON values: CocosMap.UmengOnEvent "level_up", "stage 2"
            String[] call = line.trim().split("[.\\s]", 3);
            // Blank and one-word lines are skipped without printing.
            if (call.length < 2) {
                continue;
            }
            System.out.println("> " + line);
            // The brackets turn the rest into a JSON array, so strings need quotes and numbers do
            // not; no arguments give an empty array.
            JSONArray args = new JSONArray("[" + (call.length > 2 ? call[2] : "") + "]");
            // Every declared method with that name and argument count runs, private ones included;
            // invoke gets a null receiver, so only static methods work.
            for (Method method : Class.forName("org.cocos2dx.javascript." + call[0]).getDeclaredMethods()) {
                if (method.getName().equals(call[1]) && method.getParameterCount() == args.length()) {
                    Object[] values = new Object[args.length()];
                    for (int i = 0; i < values.length; i++) {
                        // int parameters take getInt; any other type gets the value's String form.
                        values[i] = method.getParameterTypes()[i] == int.class ? args.getInt(i) : args.getString(i);
                    }
                    method.setAccessible(true);
                    try {
                        System.out.println("returned: " + method.invoke(null, values));
                    } catch (InvocationTargetException e) {
                        // An exception from the called method prints its cause and the script goes
                        // on; other reflection errors end the run.
                        System.out.println("threw: " + e.getCause());
                    }
                }
            }
            for (int i = 0; i < 20; i++) { // the code's own threads and the main looper finish their work
                // Twenty rounds of 25 ms give each call about half a second.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Drains every intent started since the previous call; a chooser also prints the
            // intent it wraps.
            for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                Intent chosen = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started, request code " + started.requestCode + ": " + started.intent.toUri(0)
                        + (chosen == null ? "" : " of " + chosen.toUri(0)));
            }
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (!Objects.equals(clip, clipboard.getText())) {
                System.out.println("clipboard: " + (clip = clipboard.getText()));
            }
            // A running vibration is printed once, and the looper's clock is advanced by its
            // length, so it has ended before the next call.
            if (vibrator.isVibrating()) {
                System.out.println("vibrated " + vibrator.getMilliseconds() + " ms");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
            }
        }
    }
}
