/*
 * Drives the personal centre end to end. Each test signs in, taps the centre entry on the home
 * screen and follows the activity that tap started. It then checks navigation, paged lists and
 * detail screens against the test server's data. openCentre is the shared starting path, and text
 * reads a TextView inside a given row or window. The list tests load all twelve items before they
 * inspect the adapter or the first row. A pull-to-refresh is expected to reset a list to its first
 * page of ten.
 */
package com.cynolia.chargingpile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolia.chargingpile.mvp.bean.elements.ChargeCecordElementsBean;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ChargeCecordDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemActivity;
import com.cynolia.chargingpile.mvp.ui.activity.CommonProblemDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MyNewsDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PersonalCenterActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SetUpActivity;
import com.cynolia.chargingpile.widget.recyclerview.multitype.Items;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal centre, charge records, messages and FAQ, after a real sign-in as the
 * member whose twelve paid records the server holds.
 */
public class CentreTest extends AppTestBase {

    /**
     * Signs in with the given phone and taps the centre entry on home. The returned activity is
     * the one that tap started, so each test begins from a freshly opened centre.
     */
    private static PersonalCenterActivity openCentre(String phone) {
        MainActivity home = signIn(phone);
        click(home, R.id.personal_img_rl);
        return follow(home, PersonalCenterActivity.class);
    }

    /**
     * Reads the text of a TextView found by id under row. The cast throws ClassCastException if
     * the id names another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCentreShowsThePhoneAndOpensItsFourScreens() {
        PersonalCenterActivity centre = openCentre(KNOWN_PHONE);
        assertEquals("个人中心", ((TextView) centre.findViewById(R.id.title_share)).getText().toString());
        assertEquals(KNOWN_PHONE, ((TextView) centre.findViewById(R.id.phone)).getText().toString());
        // rows and screens are parallel arrays: entry i must start screens[i], so reordering one
        // without the other breaks the check.
        int[] rows = {R.id.charge_record_rl, R.id.my_news_rl, R.id.common_problem_rl, R.id.set_up_rl};
        Class<?>[] screens = {ChargeCecordActivity.class, MyNewsActivity.class, CommonProblemActivity.class, SetUpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            // getNextStartedActivity takes the recorded intent off the queue, so each pass checks
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // The back arrow finishes the centre itself instead of starting another screen.
        click(centre, R.id.goBack_Fallback);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void chargeRecordsPageWithoutRepeatsAndOpenTheirDetails() throws Exception {
        PersonalCenterActivity centre = openCentre(KNOWN_PHONE);
        click(centre, R.id.charge_record_rl);
        ChargeCecordActivity records = follow(centre, ChargeCecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // All twelve records must be loaded before the repeat check, otherwise the serial set
        // would only cover the first page.
        pageThroughTwelve(list);
        Set<String> serials = new HashSet<>();
        // Reading the activity's items field by reflection gives every loaded record, not only the
        // rows that are laid out. A serial that arrived on two pages would leave the set below
        // twelve.
        for (Object row : ReflectionHelpers.<Items>getField(records, "items")) {
            serials.add(((ChargeCecordElementsBean) row).getSerialnumber());
        }
        assertEquals(12, serials.size());
        // Scrolling back to the top before layout makes child 0 the first record, not whichever
        // row the paging left on screen.
        list.scrollToPosition(0);
        View first = laidOut(list).getChildAt(0);
        assertEquals("双流机场充电站", text(first, R.id.name));
        assertEquals("¥ 40.00", text(first, R.id.price));

        pullToRefresh(records.findViewById(R.id.refresh));
        // The count drops from twelve back to ten, which shows a refresh replaces the list with
        // page one rather than appending to it.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);

        laidOut(list).getChildAt(0).performClick();
        ChargeCecordDetailsActivity details = follow(records, ChargeCecordDetailsActivity.class);
        // The detail fields fill in asynchronously, so the test waits for a non-empty order number
        // before reading the other fields.
        waitFor("the record", () -> ((TextView) details.findViewById(R.id.order_number)).getText().length() > 0);
        // The decor view is passed because text takes a View root to search from.
        assertEquals("20261103080011", text(details.getWindow().getDecorView(), R.id.order_number));
        assertEquals("双流机场充电站", text(details.getWindow().getDecorView(), R.id.address));
        assertEquals("微信支付", text(details.getWindow().getDecorView(), R.id.payment_method));
        assertEquals("2026-11-12 08:11:00", text(details.getWindow().getDecorView(), R.id.payment_time));
    }

    @Test
    public void aMemberWithoutRecordsSeesTheEmptyHintUntilOneIsPaid() {
        // A new phone gives a member with no records, so the list starts empty and the hint shows.
        PersonalCenterActivity centre = openCentre(newPhone());
        click(centre, R.id.charge_record_rl);
        ChargeCecordActivity records = follow(centre, ChargeCecordActivity.class);
        waitFor("the empty hint", () -> records.findViewById(R.id.whether).getVisibility() == View.VISIBLE);
        // The order is paid through the app's own API calls, and the open screen only sees it
        // after the refresh below.
        HomeTest.paidOrder("P1001");
        pullToRefresh(records.findViewById(R.id.refresh));
        waitFor("the paid record", () -> ((RecyclerView) records.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        // The empty hint must hide once the list holds a row.
        assertEquals(View.GONE, records.findViewById(R.id.whether).getVisibility());
    }

    @Test
    public void messagesPageAndOpenTheirPage() throws Exception {
        PersonalCenterActivity centre = openCentre(KNOWN_PHONE);
        click(centre, R.id.my_news_rl);
        MyNewsActivity news = follow(centre, MyNewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerview);
        pageThroughTwelve(list);
        list.scrollToPosition(0);
        View first = laidOut(list).getChildAt(0);
        assertEquals("欢迎使用充电桩", text(first, R.id.title));
        first.performClick();
        MyNewsDetailsActivity details = follow(news, MyNewsDetailsActivity.class);
        // The message details screen must show the server page for the first message's id, with
        // its title.
        assertShowsServerPage(details, "/json/msg/msgdetails.aspx?id=1", "欢迎使用充电桩");
    }

    @Test
    public void theFaqListsItsQuestionsAndOpensAnAnswer() throws Exception {
        PersonalCenterActivity centre = openCentre(KNOWN_PHONE);
        click(centre, R.id.common_problem_rl);
        CommonProblemActivity faq = follow(centre, CommonProblemActivity.class);
        ListView list = faq.findViewById(R.id.listview);
        // The adapter appears only once the questions arrive, so a non-null adapter is the loaded
        // signal.
        waitFor("the questions", () -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // Row 1 is built straight from the adapter with a null convertView, so no ListView layout
        // is needed to read it.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("支付失败怎么办？", text(row, R.id.title));
        row.performClick();
        CommonProblemDetailsActivity answer = follow(faq, CommonProblemDetailsActivity.class);
        assertShowsServerPage(answer, "/json/faq/faqdetails.aspx?id=2", "请确认网络正常后重试");
    }
}
