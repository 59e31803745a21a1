package com.quavafen.wallpaper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, as a launcher does it: MainActivity built and made visible, then a few seconds of the
 * main looper. Prints the texts that show. Not part of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHome {

    @Test
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the decor view is
        // attached.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
        // Lets main-looper tasks posted with delays up to six seconds run before the second print.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
