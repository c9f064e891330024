/*
 * Follows the app's start-up chain one screen at a time. It resolves the launcher activity through
 * the package manager, builds each activity from the intent the one before started, and advances
 * the main looper until a new start appears. Each screen is printed and drawn before finished
 * activities are moved on to destroyed.
 */
package com.brarora.freevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher activity, as a device does, and lets the main looper run the
 * start-up flow. Every screen that comes up is printed (activity and visible texts) and saved
 * as target/screens/N-Activity.png. Run it with the README's start command.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws IndexOutOfBoundsException when no activity in the package answers MAIN
        // with LAUNCHER; when several do, the first one resolved is used.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // setClassName changes the same intent object from implicit to explicit, so the first
        // screen gets the launcher action and category.
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        // The loop ends when a screen starts nothing within its wait, or after screen 10. Screens
        // that keep starting each other therefore cannot run forever.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            running.add(controller);
            next = null;
            // At most 100 steps × 100 ms = 10 s of looper time per screen. Only the first started
            // intent is taken; any others stay queued.
            for (int step = 0; step < 100 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(app).getNextStartedActivity();
            }
            show(screen, controller.get());
            // finish() only marks an activity in Robolectric and does not move it on, so finished
            // ones are paused, stopped and destroyed here. isDestroyed keeps each one from being
            // destroyed twice.
            for (ActivityController<? extends Activity> each : running) {
                if (each.get().isFinishing() && !each.get().isDestroyed()) {
                    each.pause().stop().destroy();
                }
            }
        }
    }

    /**
     * The decor view has been laid out by setup(). A width or height of 0 would make createBitmap
     * throw IllegalArgumentException. The path is relative to the working directory, and a rerun
     * overwrites files of the same name.
     */
    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first in child order. isShown() is false when the view or any ancestor is not VISIBLE
     * or not attached, so a hidden subtree is skipped whole. TextViews with empty text, buttons
     * included, add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
