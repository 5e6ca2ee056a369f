/*
 * A Robolectric test that starts a local service and puts its base URL in a system property before
 * any activity is built. It then boots the launcher activity, builds the activity that the
 * launcher started, prints that activity's visible view tree and drawer menu, and saves its screen
 * as a PNG. The service is stopped in finally, even when a step throws.
 */
package com.app.instastorytale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import servicestub.ServiceStub;

/**
 * The start command (run-app.sh): boots the launcher activity of the manifest under Robolectric
 * against the service stand-in, prints the visible view tree and draws the screen into
 * target/app-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ServiceStub service = ServiceStub.start(0);
        System.setProperty("instastorytale.service.url", service.baseUrl());
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // With no launcher activity in the manifest the intent is null, and the next line
            // throws.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume until it is visible.
            Robolectric.buildActivity(launcher, intent).setup();
            idle();
            // The launcher hands over to the next activity; show the one on top.
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            // Robolectric only records the activity that was started, so it is built here. When
            // nothing was started, only the launcher line is printed.
            Activity shown = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle();
            System.out.println("=== " + context.getPackageName() + " started: " + launcher.getName()
                    + (shown == null ? "" : " -> " + shown.getClass().getName()));
            if (shown != null) {
                View decor = shown.getWindow().getDecorView();
                print(decor, "");
                // The drawer is closed (invisible) at start: list what it holds.
                android.view.Menu menu = ((com.google.android.material.navigation.NavigationView)
                        shown.findViewById(R.id.navifationView)).getMenu();
                StringBuilder drawer = new StringBuilder("Drawer (closed):");
                // Titles are joined with " | ", for example "Drawer (closed): Home | Settings".
                for (int i = 0; i < menu.size(); i++) drawer.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle());
                System.out.println(drawer);
                // Each side is at least 1 pixel, because createBitmap throws for a zero width or
                // height, which a view that was never laid out has.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1),
                        Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                // The path is relative to the working directory, and FileOutputStream throws if
                // the target directory does not exist.
                try (FileOutputStream out = new FileOutputStream("target/app-screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            service.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // Fifty rounds of running queued main-looper tasks, with a 10 ms sleep after each (about
        // half a second), give work posted from other threads time to reach the looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at runtime have no name
            }
        }
        // A toolbar's title is printed in place of text; other text views are printed only when
        // their text is not empty.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            line.append(" title=\"").append(((Toolbar) view).getTitle()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // The size is printed in brackets, for example [1080x1920], and is [0x0] for a view that
        // was never laid out.
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of children is indented by two more spaces than its parent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
