/*
 * Tests the splash screen with native graphics, so drawables are really drawn and a pixel's colour
 * can tell the server's image from the placeholder. Each test starts LoadingActivity, lets time
 * pass until it has started its next screen, and checks which screen that is. One test removes a
 * config entry to check the refusal path and puts it back in finally.
 */
package com.cynolia.chargingpile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.cynolia.chargingpile.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash stores the customer-service phone, shows the server's splash image, fades, then
 * opens sign-in, or home for a stored member.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest extends AppTestBase {

    /** The server's splash image is solid orange; the placeholder lo_go is blue. */
    private static final int SERVER_SPLASH_COLOUR = 0xFFFF8F00;

    /** The colour at the middle of what the view shows. */
    private static int shownColour(ImageView view) {
        Drawable shown = view.getDrawable();
        // The drawable is drawn into a 16x16 bitmap and the centre pixel is read, so a solid image
        // gives its colour whatever its real size.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, 16, 16);
        shown.draw(new Canvas(bitmap));
        return bitmap.getPixel(8, 8);
    }

    @Test
    public void newUserGoesFromSplashToSignIn() {
        LoadingActivity splash = start(LoadingActivity.class);
        waitFor("the phone", () -> !new SPUtils(app(), "kefuPhone").getString("kefuPhone").isEmpty());
        assertEquals("4008-123-456", new SPUtils(app(), "kefuPhone").getString("kefuPhone"));
        // The hand-over comes only after the splash has waited and faded, so time must pass before
        // the next screen is started.
        waitWhileTimePasses("the hand-over", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        ImageView image = splash.findViewById(R.id.image_amition);
        // Once the hand-over has started, this waits until the centre pixel is the server's orange
        // rather than the placeholder.
        waitFor("the server's splash image", () -> shownColour(image) == SERVER_SPLASH_COLOUR);
        follow(splash, SignInActivity.class);
    }

    @Test
    public void aRefusedSplashRequestStillHandsOver() {
        JsonObject config = server.data.getAsJsonObject("config");
        String toid = "78AF3EF9-5676-4EFD-86EB-808BF05518CD";
        // Removing this toid's entry makes the splash's config request come back refused.
        JsonElement image = config.remove(toid);
        try {
            LoadingActivity splash = start(LoadingActivity.class);
            waitForToast("配置不存在");
            waitWhileTimePasses("the hand-over", () -> shadowOf(splash).peekNextStartedActivity() != null);
            follow(splash, SignInActivity.class);
        } finally {
            // Putting the entry back keeps it for later tests that use the same server.
            config.add(toid, image);
        }
    }

    @Test
    public void storedMemberGoesFromSplashToHome() {
        // A stored memberid of 1 counts as signed in, so the splash hands over to home.
        new SPUtils(app(), "memberid").putString("memberid", "1");
        LoadingActivity splash = start(LoadingActivity.class);
        waitWhileTimePasses("the hand-over", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
