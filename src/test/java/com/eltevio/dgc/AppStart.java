package com.eltevio.dgc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The app's start on this machine: launches the launcher activity in Robolectric
 * against the server stand-in and prints the texts its screen shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        StandInServer server = StandInServer.shared();
        server.pointAppAt(RuntimeEnvironment.getApplication());
        System.out.println("=== server stand-in at " + server.url() + " ===");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder("加载中");
        // the first requests answer on background threads: give them a few seconds
        for (int i = 0; i < 50 && screen.indexOf("加载中") >= 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            screen.setLength(0);
            collectTexts(activity.getWindow().getDecorView(), screen);
        }
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + screen);
    }

    static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
