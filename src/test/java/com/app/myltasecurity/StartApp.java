package com.app.myltasecurity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/**
 * Starts the app as a phone would: the server stand-in runs, the manifest's launcher activity is
 * started under Robolectric, and the texts on its first screen are printed. Not part of the test
 * run; the README gives the command.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        Activity first = start(launcherClass(launcher), launcher);
        System.out.println("Started " + first.getClass().getSimpleName() + " against " + server.url());
        print(first.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> launcherClass(Intent launcher) {
        try {
            return (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
