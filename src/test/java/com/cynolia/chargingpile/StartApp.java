package com.cynolia.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (App, then the launcher activity) against the stand-in server, follows each
 * screen it opens until the splash has handed over, prints the screens and toasts, and saves a
 * screenshot of the last screen as target/start-screen.png. Not a test: README's start command
 * runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private int toastsPrinted;

    private void printNewToasts() {
        // Only the latest toast's text can be read. When several toasts were shown since the last
        // check, only the last one is printed.
        if (ShadowToast.shownToastCount() > toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.host());
        Activity screen = start(LoadingActivity.class);
        System.out.println("opened " + screen.getClass().getSimpleName());
        // A final copy for the lambda, since screen is reassigned below.
        final Activity splash = screen;
        waitWhileTimePasses("the splash to hand over", () -> {
            printNewToasts();
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the recorded intent's component, so whichever screen the splash
        // chose is the one started.
        screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        System.out.println("opened " + screen.getClass().getSimpleName());
        idleFor(1000);
        printNewToasts();
        View root = screen.getWindow().getDecorView();
        // The decor view must be laid out by now, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
