/*
 * Runs as a plain Java program: main hands this class to JUnit, whose Robolectric runner executes
 * launch in a simulated Android environment. launch finds the launcher activity through the
 * package manager, drives it to its resumed state and passes its content root to print, which
 * walks the view tree depth-first and writes one line per recognised widget.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import examserver.ExamServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, the host here: the servers' replacement on a loopback port
 * with the app's settings pointed at it, then the manifest's launcher activity, and prints what
 * its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Running through JUnitCore lets the launch work without a separate test launcher; each
     * failure's stack trace goes to stderr, and the exit status is 0 only when every test passed,
     * so a script can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The server is started and the system properties are set before any activity code runs,
        // and the server's port is chosen free at start; this test does not stop it.
        ExamServer.start(Paths.get("stubs/server")).pointSettings();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers with the manifest's MAIN/LAUNCHER entry; if the manifest has
        // none, launch is null and the next line throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible, so its views exist before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Spinner is tested before ViewGroup because a Spinner is itself a ViewGroup and its children
     * should not be walked; Button is a TextView, so a clickable one gets "[button]". Other leaf
     * views print nothing. Example: a layout holding a TextView "Year" and a clickable "Start"
     * prints "Year", then "[button] Start".
     */
    private static void print(View view) {
        if (view instanceof Spinner) {
            System.out.println("[spinner] " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof TextView) {
            System.out.println((view.isClickable() ? "[button] " : "") + ((TextView) view).getText());
        } else if (view instanceof AdView) {
            System.out.println("[banner]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
