package com.cynolia.chargingpile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, as a user would: screens open from
 * the intents the app starts, answers arrive through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A device fix in the city of the server's stations. */
    protected static final double LATITUDE = 30.6570;
    protected static final double LONGITUDE = 104.0660;
    /** The member that the server's data already holds, with twelve paid records. */
    protected static final String KNOWN_PHONE = "13800138000";

    protected static StandInServer server;
    /**
     * Static, so numbers stay distinct across every test in one run.
     */
    private static int phones;

    /** A phone that has not signed in yet, so its member starts with no orders. */
    protected static String newPhone() {
        // The first call gives 13700000001 and the second 13700000002; numbers stay distinct for
        // up to 9999 calls.
        return String.format("1370000%04d", ++phones);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts once per run; later test classes reuse it and the host property set
        // here.
        if (server == null) {
            server = new StandInServer();
            System.setProperty("chargingpile.host", server.host());
        }
    }

    @After
    public void cleanStatics() {
        // Clears the sign-in, the payment screen reference and both payment answers, so the next
        // test starts signed out and unpaid.
        new RealmHelper().cleanLoginBean();
        PaymentActivity.sPaymentActivity = null;
        PayTask.answerWith(PayTask.UNPAID);
        WXAPIFactory.answerWith(WXAPIFactory.UNPAID);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 seconds of real time.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check handles answers that server threads have posted to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short real pause gives the server threads time to post.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Like waitFor, while the app's clock runs on, for timers and animations. */
    protected static void waitWhileTimePasses(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each round moves the app's clock on by 250 ms.
            idleFor(250);
            return condition.getAsBoolean();
        });
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        // Idling here runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down, as the user's swipe does. */
    protected static void pullToRefresh(SwipeRefreshLayout refresh) {
        // setRefreshing(true) does not call the listener, so it is taken from the private field
        // mListener and called directly.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
        refresh.setRefreshing(true);
        listener.onRefresh();
    }

    /**
     * Scrolls a paged list of twelve rows to its end: 10, then 12 however often the end is
     * reached before page 2 arrives; after a refresh 10 again, 12, then "all loaded".
     */
    protected static void pageThroughTwelve(android.support.v7.widget.RecyclerView list) throws Exception {
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // Reaching the end, backing up a little and reaching it again asks for page 2 twice before
        // it arrives; the list must load it only once.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // The pause and idle let a duplicate request land; the count staying at 12 shows there was
        // none.
        Thread.sleep(300);
        idleFor(0);
        assertEquals("page 2 once", 12, list.getAdapter().getItemCount());
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 12);
        // At the end of twelve rows, a further request finds no more data and brings the toast.
        list.scrollBy(0, 100000);
        waitForToast("数据已全部加载！");
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** The screen's web view shows the server's page at path, and that page holds text. */
    protected static void assertShowsServerPage(Activity screen, String path, String text) throws Exception {
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // The whole URL is compared: RetrofitUtil.HOST followed by path.
        assertEquals(com.cynolia.chargingpile.mvp.http.RetrofitUtil.HOST + path, url);
        // The page is fetched directly from the server to check what it holds.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute().body().string();
        assertTrue(page.contains(text));
    }

    /** Lays the view out on a phone-sized area, so that a list shows its rows. */
    protected static <T extends View> T laidOut(T view) {
        // Exactly 480 by 800; a RecyclerView that has never been laid out binds no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so it is ready to use.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** Opens the screen that the activity started last, checking that it is of the given type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The device's location permissions granted and a fix set. */
    protected static void deviceAt(double latitude, double longitude) {
        // Location, phone state, camera and storage are granted together, so no screen stops to
        // ask.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The current time makes the fix count as recent.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /** Signs in through the sign-in screen with the code the server texts, and opens home. */
    protected static MainActivity signIn(String phone) {
        deviceAt(LATITUDE, LONGITUDE);
        SignInActivity signIn = start(SignInActivity.class);
        type(signIn, R.id.phone_edit, phone);
        click(signIn, R.id.get_code);
        // The code is read back from the server, which records what it texts.
        waitFor("the SMS code", () -> server.smsSentTo(phone) != null);
        waitForToast("验证码已发送");
        type(signIn, R.id.code_edit, server.smsSentTo(phone));
        click(signIn, R.id.sign_in);
        // A successful sign-in finishes its screen and starts home.
        waitFor("sign-in", signIn::isFinishing);
        MainActivity home = follow(signIn, MainActivity.class);
        // Home counts as ready once its station list has an adapter.
        waitFor("the stations", () -> ((android.widget.ListView) home.findViewById(R.id.listview)).getAdapter() != null);
        return home;
    }
}
