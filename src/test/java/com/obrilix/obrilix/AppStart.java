/*
 * Opens the requested activity from an explicit intent, then keeps opening whatever activity the
 * current one started until one starts nothing, and reports on that last one by walking its view
 * tree for texts and drawing its decor view into a bitmap.
 */
package com.obrilix.obrilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrilix.obrilix.rest.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android would, with Robolectric as the host: App from the manifest, then
 * the launcher SplashActivity (or -Dstart.activity=CLASS with -Dstart.extras=key=value;...), and
 * the screens it opens in turn. Prints the last screen's activity and visible texts, and saves its
 * picture to target/screen.png. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Registered before any activity, so app code that asks for the AndroidKeyStore provider
        // finds it.
        AndroidKeyStoreStandIn.install();
        Intent intent = new Intent();
        intent.setClassName("com.obrilix.obrilix", System.getProperty("start.activity", SplashActivity.class.getName()));
        // For example "a=true;b=x=y;c" gives boolean a, string b equal to "x=y", and skips c,
        // which has no '='; an empty property is one empty item and is skipped too.
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                // Only lower-case true or false become booleans; "True" stays a string.
                if (pair[1].equals("true") || pair[1].equals("false")) {
                    intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        Activity activity = open(intent);
        Intent next;
        // Each call takes the next intent the activity started; earlier activities are left as
        // they are.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = open(next);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Relative to the working directory; the target folder must already exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume and makes the window visible, so the views get a
        // size.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Each idle runs the main looper's tasks that are due now; repeating lets work posted by
        // that work run as well.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // A hidden or zero-sized view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
