/*
 * Drives the app by hand from the launcher activity, outside any assertion, and records what each
 * screen shows. start() owns a single loop. Each quarter-second step advances the main looper,
 * shows a newly opened dialog, answers or taps the next queued press, and builds whatever activity
 * the app asked to start. Both show overloads print a screen's visible texts and save a numbered
 * PNG. findText and collectTexts walk the same shown views in the same depth-first order.
 */
package xfkj.fitpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app from the launcher activity that the manifest names,
 * lets the main looper run as time passes, and for each screen that comes up prints its class and
 * visible texts and saves a PNG under target/screens/. -Dstart.seconds sets how long it runs;
 * -Dstart.press=Agree,... taps, in turn, the shown view with each of those texts once it is on screen
 * (Allow answers the permission dialog of a screen that asked for permissions);
 * -Dstart.activity names another launcher entry to start from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {
    /**
     * Relative to the working directory the test runs in; created at the start of start().
     */
    private final File screens = new File("target/screens");
    /**
     * Counts saved screenshots so file names sort in the order the screens appeared.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The app's own launcher entry (the Realtek module has one too), unless another is asked for
        String launcher = System.getProperty("start.activity");
        // The null check makes the first entry under the app's package win, and a given
        // start.activity skips the search entirely.
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launch, 0)) {
            if (launcher == null && entry.activityInfo.name.startsWith(app.getPackageName() + ".")) {
                launcher = entry.activityInfo.name;
            }
        }
        launch.setClassName(app, launcher);
        Class<? extends Activity> first;
        Activity current;
        try {
            // A launcher class that cannot be loaded ends the run with a message instead of a
            // failure.
            first = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + launcher + " is not in the build yet.");
            return;
        }
        current = show(Robolectric.buildActivity(first, launch).setup().get());
        Dialog shownDialog = null;
        List<String> presses = new ArrayList<>();
        // Splitting an empty property yields one empty string, which the isEmpty check drops, so
        // no presses are queued.
        for (String text : System.getProperty("start.press", "").split(",")) {
            if (!text.isEmpty()) {
                presses.add(text);
            }
        }
        long seconds = Long.getLong("start.seconds", 6);
        // Four steps of 250 ms per second: the default of 6 seconds gives 24 steps.
        for (int step = 0; step < seconds * 4; step++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing with shownDialog captures each dialog instance only once, however many
            // steps it stays open.
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                show("dialog", dialog.getWindow().getDecorView());
            }
            ShadowActivity.PermissionsRequest asked = current == null ? null : shadowOf(current).getLastRequestedPermission();
            // Allow is consumed only when the current activity has a recorded permission request;
            // otherwise it falls through and is looked for as an on-screen text.
            if (!presses.isEmpty() && presses.get(0).equals("Allow") && asked != null) {
                // The phone's permission dialog, which Robolectric doesn't draw: Allow grants what was asked
                System.out.println("Pressing " + presses.remove(0));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED,
                // so every asked permission reads as granted.
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            } else if (!presses.isEmpty()) {
                // An open dialog is searched before the activity under it. If the head text is not
                // found it stays queued, so later presses wait behind it.
                View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                        : current != null ? current.getWindow().getDecorView() : null;
                View target = root == null ? null : findText(root, presses.get(0));
                if (target != null) {
                    System.out.println("Pressing " + presses.remove(0));
                    target.performClick();
                }
            }
            // Taking the next started intent consumes it, so each start is built once; the
            // previous activity is left as it is, not finished.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = show(Robolectric.buildActivity(type, next).setup().get());
            }
        }
    }

    private Activity show(Activity activity) throws Exception {
        show(activity.getClass().getName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String name, View root) throws Exception {
        // Idling first lets pending layout and posted work run before texts are read and the view
        // is drawn.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + name + "\n  texts: " + texts);
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out view reports, so
        // each side is at least 1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Keeps the part after the last dot: shot 1 of xfkj.fitpro.activity.SplashActivity gives
        // 01-SplashActivity.png, while "dialog" has no dot and gives e.g. 02-dialog.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name.substring(name.lastIndexOf('.') + 1)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private static View findText(View view, String text) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares against the CharSequence as it is, so styled text matches its
        // plain characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds non-empty texts depth-first in child order, the same order findText searches.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
