package com.cynolia.chargingpile;

import android.widget.ImageView;

import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.cynolia.chargingpile.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1: the splash stores the customer-service phone, shows the server's splash image, fades, then
 * opens sign-in, or home for a stored member.
 */
public class SplashTest extends AppTestBase {

    @Test
    public void newUserGoesFromSplashToSignIn() {
        LoadingActivity splash = start(LoadingActivity.class);
        waitFor("the phone", () -> !new SPUtils(app(), "kefuPhone").getString("kefuPhone").isEmpty());
        assertEquals("4008-123-456", new SPUtils(app(), "kefuPhone").getString("kefuPhone"));
        waitWhileTimePasses("the hand-over", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        assertNotNull(((ImageView) splash.findViewById(R.id.image_amition)).getDrawable());
        follow(splash, SignInActivity.class);
    }

    @Test
    public void storedMemberGoesFromSplashToHome() {
        new SPUtils(app(), "memberid").putString("memberid", "1");
        LoadingActivity splash = start(LoadingActivity.class);
        waitWhileTimePasses("the hand-over", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
