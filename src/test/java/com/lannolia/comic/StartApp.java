/*
 * Starts the app's Application under Robolectric, picks an activity, launches it, prints its
 * visible texts and saves a PNG of its window. Without -Dactivity it asks the package manager for
 * launcher activities in the app's own package and takes the first. -Dextras is split on commas
 * and each pair on its first '=', added as string extras before the class is loaded by name and
 * set up. printTexts walks the view tree depth-first, then the decor view is drawn into a bitmap
 * in native graphics mode.
 */
package com.lannolia.comic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (see README): App, then the launcher or the activity named by -Dactivity with the
 * string extras of -Dextras (key=value,key=value); prints the screen's visible texts and saves
 * target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName());
        String name = System.getProperty("activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            // An empty result ends the run with a message rather than a failure.
            if (found.isEmpty()) {
                System.out.println("no launcher activity in the manifest");
                return;
            }
            name = found.get(0).activityInfo.name;
        }
        // Pairs without '=' are skipped, so an empty property adds nothing; only the first '='
        // splits, so a=b=c gives key a and value b=c.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        // The name must load as an Activity subclass, otherwise asSubclass throws
        // ClassCastException.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Idling lets posted work run before the texts are read.
        ShadowLooper.idleMainLooper();
        System.out.println("started " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // At least 1x1, so createBitmap does not throw on a window with no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory is missing.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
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
