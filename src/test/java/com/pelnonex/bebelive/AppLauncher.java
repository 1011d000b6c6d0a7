/*
 * Simulates about launch.seconds of app life in steps of 100 ms of looper time. Each step starts
 * the pending activity intent, drops finished activities from the top of a stack, advances the
 * main looper, runs any started services, and takes the next started activity. Every activity
 * brought up is described and drawn to a numbered PNG. The activity still on top at the end is
 * drawn once more.
 */
package com.pelnonex.bebelive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app under Robolectric, its host, as the system would: the manifest's LAUNCHER
 * activity first, then each activity that comes to the front (and each service started), printing its class and texts and
 * saving a screenshot to target/launch/. Run: mvn test -Dtest=AppLauncher -Dlaunch.seconds=12
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // This defaults to 12 when the property is missing. With 12, the loop runs steps 0 to 120,
        // which is 121 steps in all.
        long seconds = Long.getLong("launch.seconds", 12);
        File out = new File("target/launch");
        out.mkdirs();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest has no LAUNCHER activity in this package, this gives null, and reading
        // activityInfo below throws a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Deque<Activity> stack = new ArrayDeque<>();
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        int shown = 0;
        for (long step = 0; step <= seconds * 10; step++) {
            if (next != null) {
                // Intents without a component, such as a home or store intent, are printed and not
                // started.
                if (next.getComponent() == null) {
                    System.out.println("[host] outside the app: " + next);
                } else {
                    // asSubclass throws a ClassCastException if the named component is not an
                    // Activity.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.push(Robolectric.buildActivity(type, next).setup().get());
                    shadowOf(Looper.getMainLooper()).idle();
                    // For example, the third activity shown, if it is a CallActivity, is saved as
                    // 03-CallActivity.png.
                    show(stack.peek(), new File(out, String.format("%02d-%s.png", ++shown, type.getSimpleName())));
                }
            }
            // Only finishing activities on top of the stack are popped. An activity that finished
            // below a live one stays until everything above it has gone.
            while (!stack.isEmpty() && stack.peek().isFinishing()) {
                stack.pop();
            }
            // Looper time moves 100 ms per step, while the real 20 ms sleep lets replies from
            // other threads arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("[host] service " + service.getComponent().getClassName());
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // Each started service is created and given one start command, with flags 0 and
                // start id 1.
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("[host] " + seconds + " s run");
        if (!stack.isEmpty()) {
            show(stack.peek(), new File(out, String.format("%02d-%s-at-end.png", ++shown, stack.peek().getClass().getSimpleName())));
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("[host] " + activity.getClass().getName() + " shows:" + texts);
        // The decor view's width and height must be positive, or createBitmap throws. setup() lays
        // the window out before this runs.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[host] screenshot " + png);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Gone or invisible views are skipped together with everything under them. Texts are
        // appended depth first, giving for example " [Answer] [Decline]".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
