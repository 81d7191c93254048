/*
 * Runs a whole start of the app under JUnit. It gives the phone a last-known GPS fix and launches
 * LaucherActivity. It then agrees to the pop-up and moves the main looper's clock on until the
 * launcher starts MainActivity. After that it hands MainActivity one new intent for each tab.
 * save() draws a view into a bitmap after each stage and writes a numbered PNG, so the files sort
 * in the order they were reached. NATIVE graphics mode is what makes draw() give real pixels.
 */
package com.example.jiuguodian;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.example.jiuguodian.ui.LaucherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the program (not a test; run it with the README's start command): the replacement
 * server, then the launcher activity as a device would open it, on into MainActivity and its tabs.
 * Each screen it reaches is saved as a PNG under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp extends ServerTestCase {
    /**
     * The path is relative to the working directory the run starts in.
     */
    private final File dir = new File("target/screens");
    /**
     * It is incremented before use, so the first file is 1-launcher.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // The phone knows where it is (Tokyo station), as a phone does.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6812);
        here.setLongitude(139.7671);
        // The fix is stored before the launcher starts, so it is already there when MainActivity
        // asks for a location; the position Constant ends up holding is printed below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LaucherActivity launcher = launch(LaucherActivity.class);
        // A first start has no agreed version: the agreement pop-up shows once the server's ad arrives.
        waitUntil("the agreement pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Lets replies still on their way land before the screen is drawn.
        settle();
        save(launcher.getWindow().getDecorView(), "launcher");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        save(pop, "agreement");
        pop.findViewById(R.id.tv_agree).performClick();
        // The countdown runs on the main looper's clock.
        for (int i = 0; i < 20 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        android.content.Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The launcher's own intent is reused, so MainActivity receives the extras the launcher
        // put in it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        System.out.println("position " + Constant.LOCATION_LATITUDE + ", " + Constant.LOCATION_LONGITUDE);
        for (int tab = 0; tab < 5; tab++) {
            // MainActivity is singleTask: a launch with "curr" reaches it as a new intent.
            main.newIntent(new android.content.Intent().putExtra("curr", tab));
            settle();
            save(main.get().getWindow().getDecorView(), "main-tab" + tab);
        }
        System.out.println("screens saved in " + dir.getAbsolutePath());
    }

    private void save(View view, String name) throws Exception {
        // createBitmap rejects a width or height of 0, so a view that has not been laid out still
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
