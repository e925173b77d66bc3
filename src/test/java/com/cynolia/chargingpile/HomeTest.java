/*
 * Covers the signed-in home screen. The tests check station markers and list rows, the station
 * popup and camera-driven reloads. They also check notices, a running order's countdown and its
 * periodic re-query, the fault popup and the double back press that exits. The helpers read state
 * straight from views and from the app's latest popup. paidOrder is shared with CentreTest: it
 * opens and pays an order through the app's Retrofit service against the test server, so screens
 * opened afterwards see it. Tests needing an order use a new phone, and several restart
 * MainActivity so it picks up data set after sign-in.
 */
package com.cynolia.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.http.RetrofitUtil;
import com.cynolia.chargingpile.mvp.ui.activity.EquipmentFailureActivity;
import com.cynolia.chargingpile.mvp.ui.activity.LoadingActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.NoticeActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCailedActivity;
import com.cynolia.chargingpile.utils.SPUtils;
import com.gongwen.marqueen.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen after a real sign-in, with the device in the city of the server's stations:
 * map and list, notices, the running order, fault calls and leaving.
 */
public class HomeTest extends AppTestBase {

    /**
     * The map behind the MapView; marker counts for the screen are read from it.
     */
    private static AMap map(MainActivity home) {
        return ((MapView) home.findViewById(R.id.map)).getMap();
    }

    /**
     * Returns the latest popup shown anywhere in the app, so it must be read right after the
     * action that shows it.
     */
    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    /**
     * Builds the row from the adapter with a null convertView and reads one TextView, without the
     * list being laid out.
     */
    private static String rowText(MainActivity home, int row, int id) {
        ListView list = home.findViewById(R.id.listview);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyStationsShowAsMarkersAndRowsWithTheirPopup() {
        MainActivity home = signIn(KNOWN_PHONE);
        // Four stations lie within 150 km of the fix, the fifth does not.
        assertEquals(4, map(home).getMapScreenMarkers().size());
        // Switching to the list hides the map and reloads; the rows arrive asynchronously, so the
        // count is waited on.
        click(home, R.id.list_rl);
        assertEquals(View.VISIBLE, home.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.map).getVisibility());
        waitFor("the list reload", () -> ((ListView) home.findViewById(R.id.listview)).getAdapter().getCount() == 4);
        assertEquals("天府广场充电站", rowText(home, 0, R.id.name_list));
        // Under a kilometre the distance shows in metres with one decimal, beyond it in km with
        // two, as 49.0米 and 1.44km show.
        assertEquals("49.0米", rowText(home, 0, R.id.distance_list));
        assertEquals("1.44km", rowText(home, 1, R.id.distance_list));
        assertEquals("在线", rowText(home, 0, R.id.type_list));
        assertEquals("离线", rowText(home, 2, R.id.type_list));
        assertEquals("4", rowText(home, 0, R.id.pile_number_list));
        assertEquals("8", rowText(home, 0, R.id.gun_number_list));

        click(home, R.id.charging_pile_rl);
        assertEquals(View.VISIBLE, home.findViewById(R.id.map).getVisibility());
        waitFor("the map reload", () -> map(home).getMapScreenMarkers().size() == 4);
        // Tapping marker 1's view opens the popup for the second station.
        map(home).getMapScreenMarkers().get(1).getView().performClick();
        assertTrue(popup().isShowing());
        assertEquals("春熙路充电站", popupText(R.id.address));
        assertEquals("1.44km", popupText(R.id.distance));
        assertEquals("2", popupText(R.id.pile_number));
        assertEquals("春熙路商圈停车楼3层。", popupText(R.id.introduce));
        // Idling lets the popup lay out, so a non-zero width means each count is actually shown.
        idleFor(100);
        assertTrue("the pile count shows", popup().getContentView().findViewById(R.id.pile_number).getWidth() > 0);
        assertTrue("the gun count shows", popup().getContentView().findViewById(R.id.gun_number).getWidth() > 0);

        click(home, R.id.refresh);
        // After the refresh button the marker count must settle at four again.
        waitFor("the refresh", () -> map(home).getMapScreenMarkers().size() == 4);
    }

    @Test
    public void everySecondFinishedCameraMoveReloadsAroundTheCamera() throws Exception {
        // The first finished move is the camera following the device's first fix.
        MainActivity home = signIn(KNOWN_PHONE);
        // This is the second finished move, so it reloads around the camera, where only one
        // station is in range.
        map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.5600, 106.5800), 10));
        waitFor("the reload around the camera", () -> map(home).getMapScreenMarkers().size() == 1);
        map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LATITUDE, LONGITUDE), 10));
        // A real sleep followed by idling gives any background reload time to land, so the
        // unchanged count shows none happened.
        Thread.sleep(500);
        idleFor(500);
        assertEquals("no reload on this move", 1, map(home).getMapScreenMarkers().size());
        // The fourth finished move reloads again, bringing back the four nearby stations.
        map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LATITUDE, LONGITUDE), 10));
        waitFor("the next reload", () -> map(home).getMapScreenMarkers().size() == 4);
    }

    @Test
    public void noStationNearbyIsSaid() {
        signIn(KNOWN_PHONE);
        // The device moves far from every station; the new fix reloads around it.
        deviceAt(45.0, 90.0);
        waitForToast("附近暂无充电桩");
    }

    @Test
    public void theFirstThreeNoticesFlipAndATapOpensTheNoticeList() throws Exception {
        MainActivity home = signIn(KNOWN_PHONE);
        MarqueeView marquee = home.findViewById(R.id.notice_text);
        // Three marquee children come from the first three notices, and notice_text_s stays hidden
        // while they show.
        waitFor("the notices", () -> marquee.getChildCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.notice_text_s).getVisibility());
        assertEquals("春节期间充电站正常营业", ((TextView) marquee.getChildAt(0).findViewById(R.id.title)).getText().toString());
        marquee.getChildAt(0).performClick();
        NoticeActivity notices = follow(home, NoticeActivity.class);
        android.support.v7.widget.RecyclerView list = notices.findViewById(R.id.recyclerview);
        pageThroughTwelve(list);
    }

    @Test
    public void aRunningOrderCountsDownOnHomeAndOpensItsDetails() {
        MainActivity home = signIn(newPhone());
        assertEquals(View.GONE, home.findViewById(R.id.charging_number_rl).getVisibility());
        String serial = paidOrder("P1001");
        // Home is started again because the order was paid after the first home loaded. screen is
        // a copy the lambda can capture, since home is reassigned.
        home = start(MainActivity.class);
        MainActivity screen = home;
        waitFor("the running order", () -> screen.findViewById(R.id.charging_number_rl).getVisibility() == View.VISIBLE);
        // After a second the countdown reads 60:00 or 59:5x, allowing for when its first tick
        // lands.
        idleFor(1000);
        assertTrue(((TextView) home.findViewById(R.id.charging_number)).getText().toString()
                .matches("距离您充电结束还剩下：(60:00|59:5\\d)"));
        // Unlocking is refused while an order is still running.
        click(home, R.id.scan_code_unlock_rl);
        assertEquals("你还有订单未完成！请等待完成", ShadowToast.getTextOfLatestToast());
        click(home, R.id.charging_number_rl);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the order's serial number as the serialnumber extra.
        assertEquals(serial, details.getStringExtra("serialnumber"));
    }

    private static int orderChecks() {
        // Counts how often the server was asked for the current order.
        return Collections.frequency(server.asked, "/json/order/atPresent.aspx");
    }

    @Test
    public void comingBackHomeKeepsOneMarkerPerStationAndOneMinuteReQuery() throws Exception {
        signIn(newPhone());
        paidOrder("P1001");
        // The controller is kept so the test can pause, resume and destroy this home itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        waitFor("the stations", () -> map(home).getMapScreenMarkers().size() == 4);
        waitFor("the running order", () -> home.findViewById(R.id.charging_number_rl).getVisibility() == View.VISIBLE);
        // Each pause and resume must ask for the order exactly once more. After three rounds the
        // marker count shows that returning home does not add markers.
        for (int i = 0; i < 3; i++) {
            int asked = orderChecks();
            controller.pause().resume();
            waitFor("the order check", () -> orderChecks() == asked + 1);
        }
        // Sleeping and then idling lets background calls finish and post their results before
        // counting.
        Thread.sleep(300);
        idleFor(0);
        assertEquals(4, map(home).getMapScreenMarkers().size());
        int asked = orderChecks();
        // Moving the clock a minute ahead must bring exactly one more order query.
        idleFor(60000);
        Thread.sleep(300);
        idleFor(0);
        assertEquals("one re-query a minute", asked + 1, orderChecks());
        // After destroy, another 61 s of clock brings no query, so the re-query stops with the
        // activity.
        controller.pause().stop().destroy();
        idleFor(61000);
        Thread.sleep(300);
        assertEquals("none once home is closed", asked + 1, orderChecks());
    }

    /** An order opened on a port and paid, through the app's own Apis against the server. */
    static String paidOrder(String portid) {
        // Uses the member stored at sign-in, so a test must sign in before calling this.
        String memberid = new RealmHelper().getLoginBean().getMemberid();
        RetrofitUtil retrofit = new RetrofitUtil();
        // richscan opens an order on the port and returns an identifying token; blockingFirst
        // waits for the reply on the calling thread.
        String identifying = retrofit.getApiService().richscan(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("memberid", memberid).addFormDataPart("portid", portid).build())
                .blockingFirst().getIdentifying();
        ScanCodeCnlockNextBean order;
        // Polls with that token, back to back, until res equals 1, then uses that reply's serial
        // number.
        do {
            order = retrofit.getApiService().circulationget(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("identifying", identifying).build()).blockingFirst();
        } while (order.getRes() != 1);
        // The test server marks the order paid with the given payment method.
        server.markPaid(order.getSerialnumber(), "支付宝支付");
        return order.getSerialnumber();
    }

    @Test
    public void theFaultPopupDialsTheStoredPhoneAndOpensBothReports() {
        // The splash stores the support phone under kefuPhone. The wait makes sure the value is
        // stored before home reads it.
        LoadingActivity splash = start(LoadingActivity.class);
        waitFor("the phone", () -> !new SPUtils(app(), "kefuPhone").getString("kefuPhone").isEmpty());
        MainActivity home = signIn(KNOWN_PHONE);
        click(home, R.id.fault);
        assertEquals("4008-123-456", popupText(R.id.text_description2));
        popup().getContentView().findViewById(R.id.phone_rl).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The popup's phone row starts a dial intent whose data is tel: plus the stored number.
        assertEquals("tel:4008-123-456", dial.getDataString());
        // Idling lets the screen settle before the next fault tap, so popup() returns the popup
        // that tap shows.
        idleFor(100);
        click(home, R.id.fault);
        popup().getContentView().findViewById(R.id.scan_code_failed).performClick();
        assertEquals(ScanCodeCailedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idleFor(100);
        click(home, R.id.fault);
        popup().getContentView().findViewById(R.id.equipment_failure).performClick();
        assertEquals(EquipmentFailureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The test started the splash itself, so it finishes it here.
        splash.finish();
    }

    @Test
    public void theFaultPopupSaysWhenThereIsNoPhone() {
        MainActivity home = signIn(KNOWN_PHONE);
        // Storing "0" as the phone makes the popup show its no-phone text. Home is restarted so it
        // reads the changed value.
        new SPUtils(app(), "kefuPhone").putString("kefuPhone", "0");
        home = start(MainActivity.class);
        click(home, R.id.fault);
        assertEquals("暂无客服电话", popupText(R.id.text_description2));
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheApp() throws Exception {
        MainActivity home = signIn(KNOWN_PHONE);
        // A second activity is open so the test can see the exiting press finish it as well as
        // home.
        Activity other = start(NoticeActivity.class);
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2.3 s is past the two-second window, so the next press counts as a first press again and
        // only warns.
        Thread.sleep(2300);
        home.onBackPressed();
        assertFalse("a press after 2 s only warns again", home.isFinishing());
        // This press comes within two seconds of the previous one, so home finishes and the other
        // activity finishes with it.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
    }
}
