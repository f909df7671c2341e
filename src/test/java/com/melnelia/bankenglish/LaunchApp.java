/*
 * Launches the app under Robolectric the way the launcher would. It starts the manifest's LAUNCHER
 * activity and follows each screen the previous one starts. If a consent dialog is showing, it
 * clicks the agree button. It then prints the final screen's view tree with positions and draws
 * the decor view into a PNG. NATIVE graphics mode makes draw produce real pixels. The qualifiers
 * fix a 360x640 dp screen at density 1.
 */
package com.melnelia.bankenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would: the manifest's launcher (splash), then the screen it opens (the
 * main screen), agreeing to the privacy consent there. Prints the view tree and writes a PNG.
 * Not in the default suite; run:  mvn -q test -Dtest=LaunchApp [-Dshot=/path/shot.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Fails fast with a clear message, since the rest of the run needs a first screen.
        if (launcher == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        Activity screen = start(launcher);
        // Follow the screens the launcher opens on its own (splash -> main).
        Intent next;
        // getNextStartedActivity consumes the shadow's queue of started intents. Only the first
        // intent each screen started is followed. The loop ends at the first screen that started
        // nothing.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = start(next);
        }
        // The main screen asks for consent first: tap "agree".
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            // The button is found by its visible text, read from the same string resource the app
            // uses, so this does not depend on a view id.
            View agree = findText(consent.getWindow().getDecorView(), ctx.getString(R.string.privacy_dialog_agree));
            if (agree != null) agree.performClick();
            // Runs the work the click posted before the tree is dumped and drawn.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Showing " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        dump(root, "");

        // The bitmap takes the root's laid-out size. createBitmap throws if the width or height is
        // 0, so the root must have been laid out.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path comes from -Dshot and defaults to shot.png in the working directory. The
        // absolute path is printed so the file can be found.
        File out = new File(System.getProperty("shot", "shot.png")).getAbsoluteFile();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work: the activity class is loaded by the name in the intent's
        // component.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Drives the activity through creation to resumed and makes its window visible, so its
        // views are measured and laid out.
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Runs the tasks now due on the main looper, such as the new screen's posted work.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + cls.getName());
        return a;
    }

    static View findText(View v, String text) {
        // Depth-first search that returns the first match. contentEquals compares characters, so
        // styled text with the same letters matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, such as a
                // generated id. That id is then printed as hex, e.g. " #0x00000001".
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = String.format(" #0x%08x", v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // One line per view: simple class name, id, quoted text, then left and top relative to the
        // parent and width x height. INVISIBLE and GONE views are both marked hidden.
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]"
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented two spaces deeper than their parent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
