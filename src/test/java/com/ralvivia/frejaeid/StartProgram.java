package com.ralvivia.frejaeid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the program under Robolectric: creates the application from the manifest, launches the
 * launcher activity, follows the activities it starts and prints the one reached with its text.
 * Run: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        // Shows which Application class the manifest produced, before any activity runs.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class);
        Activity activity = controller.get();
        // At most five hops, so a chain of activities that keeps starting others cannot loop
        // forever.
        for (int i = 0; i < 5; i++) {
            try {
                // setup() runs create, start, post-create and resume. A throw there is reported
                // with what the screen shows, not failed.
                controller.setup();
            } catch (RuntimeException e) {
                System.out.println("activity reached: " + activity.getClass().getName());
                System.out.println("stopped in its start: " + e + (e.getCause() != null ? "\n  caused by: " + e.getCause() : ""));
                printText(activity);
                return;
            }
            // Runs posted work up to 10 seconds ahead, so a delayed start of the next activity
            // fires before it is looked for.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Stops when nothing was started or the intent names no component, which cannot be
            // built by class.
            if (next == null || next.getComponent() == null) break;
            System.out.println("started: " + next.getComponent().getClassName());
            try {
                // The started intent is passed on so the next activity sees its extras.
                controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            activity = controller.get();
        }
        System.out.println("activity reached: " + activity.getClass().getName());
        printText(activity);
    }

    private static void printText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("text on screen:" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden subtrees are skipped, so only what is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike ScreenText, empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text);
        }
    }
}
