/*
 * Tests the home search box and the station popups. openSearch signs in the known phone and taps
 * the home search box. search types a keyword, fires the IME search action and waits until the
 * screen's private mMainBean field holds a different object. The tests then read the results list,
 * the history kept in SharedPreferences and the latest popup window. Two tests follow a popup's
 * navigation button into MapNavigationActivity and check the route given to AMapNavi: point 0 is
 * the device's LATITUDE and LONGITUDE, point 1 the station.
 */
package com.cynolia.chargingpile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainSearchActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MapNavigationActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Station search from the home search box, and navigation from the search and home popups.
 */
public class SearchTest extends AppTestBase {

    private static MainSearchActivity openSearch() {
        MainActivity home = signIn(KNOWN_PHONE);
        click(home, R.id.edittext);
        return follow(home, MainSearchActivity.class);
    }

    /** Types the keyword, presses search and waits for the server's answer to show. */
    private static void search(MainSearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.edittext);
        // Focus is set on the view and also recorded in the shadow, so the activity sees the box
        // as its current focus.
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        type(screen, R.id.edittext, keyword);
        Object before = ReflectionHelpers.getField(screen, "mMainBean");
        // The IME search action submits the keyword. Comparing references to the earlier mMainBean
        // catches a new answer even when its content equals the old one.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the answer", () -> ReflectionHelpers.getField(screen, "mMainBean") != before);
    }

    private static RecyclerView results(MainSearchActivity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static String history() {
        // History is a comma-joined string with a trailing comma, newest first. For example,
        // searching 春熙 alone stores "春熙,".
        return app().getSharedPreferences("test", Context.MODE_PRIVATE)
                .getString(MainSearchActivity.KEY_SEARCH_HISTORY_KEYWORD, "");
    }

    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    @Test
    public void aKeywordListsTheMatchingStationsAndIsKeptInTheHistory() {
        MainSearchActivity screen = openSearch();
        search(screen, "春熙");
        waitFor("the results", () -> results(screen).getAdapter().getItemCount() == 1);
        RecyclerView list = laidOut(results(screen));
        View row = list.getChildAt(0);
        assertEquals("春熙路充电站", ((TextView) row.findViewById(R.id.name_list)).getText().toString());
        // The distance is shown in kilometres with two decimals.
        assertEquals("1.44km", ((TextView) row.findViewById(R.id.distance_list)).getText().toString());
        assertEquals("春熙,", history());

        // Repeating 春熙 adds nothing. The new keyword goes in front, giving "不存在的站,春熙,".
        search(screen, "春熙");
        search(screen, "不存在的站");
        waitFor("the empty hint", () -> screen.findViewById(R.id.whether).getVisibility() == View.VISIBLE);
        assertEquals("不存在的站,春熙,", history());

        ListView historyList = screen.findViewById(R.id.search_history_lv);
        Object before = ReflectionHelpers.getField(screen, "mMainBean");
        // Position 1 of the history list is 春熙, the older keyword. Clicking it reruns that search
        // and puts the keyword back in the box.
        historyList.performItemClick(null, 1, 1);
        waitFor("the history search", () -> ReflectionHelpers.getField(screen, "mMainBean") != before);
        assertEquals(1, results(screen).getAdapter().getItemCount());
        assertEquals("春熙", ((EditText) screen.findViewById(R.id.edittext)).getText().toString());

        // Clearing empties the stored string and hides the history block.
        click(screen, R.id.clear_history_btn);
        assertEquals("", history());
        assertEquals(View.GONE, screen.findViewById(R.id.search_history_ll).getVisibility());
    }

    @Test
    public void historyKeepsTenKeywordsAndSkipsOnesItAlreadyHolds() {
        MainSearchActivity screen = openSearch();
        search(screen, "天府广场");
        search(screen, "天府");
        // 天府广场 is skipped because it is already kept, while 天府 was kept even though 天府广场 contains
        // it.
        search(screen, "天府广场");
        assertEquals("a keyword inside a kept one is its own", "天府,天府广场,", history());
        // Eight more keywords bring the history to ten.
        for (int i = 1; i < 9; i++) {
            search(screen, "站" + i);
        }
        assertEquals(10, history().split(",").length);
        // An eleventh keyword is refused with a toast, and the history stays at ten.
        search(screen, "站X");
        assertEquals("最多保存10条历史", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(10, history().split(",").length);
    }

    @Test
    public void moreThanTenCharactersAreRefused() {
        MainSearchActivity screen = openSearch();
        type(screen, R.id.edittext, "一二三四五六七八九十");
        EditText box = screen.findViewById(R.id.edittext);
        // The cursor goes after the tenth character, so the append tries to make eleven and must
        // be undone.
        box.setSelection(10);
        box.getText().append("多");
        assertEquals("最多只能输入10个字符", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五六七八九十", box.getText().toString());
    }

    @Test
    public void theSearchPopupNavigatesFromTheDeviceToTheStation() {
        MainSearchActivity screen = openSearch();
        search(screen, "天府广场");
        waitFor("the results", () -> results(screen).getAdapter().getItemCount() == 1);
        RecyclerView list = laidOut(results(screen));
        // Tapping a result opens a popup whose distance from the device is shown in metres here
        // (49.0米 for 天府广场).
        list.getChildAt(0).performClick();
        assertEquals("49.0米", ((TextView) popup().getContentView().findViewById(R.id.distance)).getText().toString());
        popup().getContentView().findViewById(R.id.navigation).performClick();
        MapNavigationActivity navigation = follow(screen, MapNavigationActivity.class);
        idleFor(100);
        assertEquals("导航", ((TextView) navigation.findViewById(R.id.title_share)).getText().toString());
        // Route point 0 must be the device position and point 1 the chosen station.
        List<NaviLatLng> route = AMapNavi.getInstance(app()).getRoute();
        assertEquals(LATITUDE, route.get(0).getLatitude(), 1e-6);
        assertEquals(LONGITUDE, route.get(0).getLongitude(), 1e-6);
        assertEquals(30.657420, route.get(1).getLatitude(), 1e-6);
        assertTrue(AMapNavi.getInstance(app()).isStarted());
        click(navigation, R.id.goBack_Fallback);
        assertTrue(navigation.isFinishing());
    }

    @Test
    public void theHomePopupNavigatesToo() {
        MainActivity home = signIn(KNOWN_PHONE);
        ((MapView) home.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(3).getView().performClick();
        // Marker 3 on the home map is a station whose popup navigates like the search one. Its
        // latitude is checked at route point 1.
        popup().getContentView().findViewById(R.id.navigation).performClick();
        follow(home, MapNavigationActivity.class);
        idleFor(100);
        assertEquals(30.578500, AMapNavi.getInstance(app()).getRoute().get(1).getLatitude(), 1e-6);
    }
}
