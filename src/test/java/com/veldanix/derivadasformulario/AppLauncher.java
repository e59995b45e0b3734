package com.veldanix.derivadasformulario;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android's launcher does, from the manifest's launch intent, and prints
 * what the first screen shows. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Prints the text of every TextView on the first screen, so a run shows what a user would read
     * there.
     */
    @Test
    public void start() throws Exception {
        print(launch().findViewById(android.R.id.content));
    }

    /** Starts the activity of the package's launch intent and runs it to resumed. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, and the next
        // statement then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on so getIntent() sees it; setup() drives the activity
        // through create, start and resume.
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    /**
     * Walks the view tree depth first. Buttons are TextViews, so their labels print too; other
     * leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
