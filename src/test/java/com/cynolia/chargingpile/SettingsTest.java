/*
 * Tests the settings screen, reached through the personal centre. openSettings signs in, opens the
 * centre and then settings, and keeps home and the centre in fields for later checks. The push
 * switch is checked against the stored login and the server's member record. The cache size is
 * checked against files written into the app's cache folder. Sign-out is checked against the
 * stored ids, the login and every open screen, and feedback against the server's list of received
 * feedback.
 */
package com.cynolia.chargingpile;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.ui.activity.AboutUsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.FeedBackActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PersonalCenterActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SetUpActivity;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.cynolia.chargingpile.utils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and feedback, reached from the personal centre after a real sign-in.
 */
public class SettingsTest extends AppTestBase {

    /**
     * Both fields are set by openSettings. The sign-out test checks that both finish, and the push
     * test reopens settings from the centre.
     */
    private MainActivity home;
    private PersonalCenterActivity centre;

    private SetUpActivity openSettings(String phone) {
        home = signIn(phone);
        click(home, R.id.personal_img_rl);
        centre = follow(home, PersonalCenterActivity.class);
        click(centre, R.id.set_up_rl);
        return follow(centre, SetUpActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes a file of zero bytes of the given length, creating parent folders first so nested
     * paths such as sub/b.bin work.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void thePushSwitchFlipsOnTheServerAndInTheStoredLogin() {
        String phone = newPhone();
        SetUpActivity settings = openSettings(phone);
        assertEquals("关闭推送", text(settings, R.id.push_set_up));
        // Push starts on, so the label offers to turn it off. One tap stores "0" both in the login
        // and in the server's member record.
        click(settings, R.id.push_set_up_img);
        waitForToast("推送消息已关闭");
        assertEquals("0", new RealmHelper().getLoginBean().getIspust());
        assertEquals("0", server.member(phone).get("ispust").getAsString());
        assertEquals("开启推送", text(settings, R.id.push_set_up));
        // The switch image swaps to the shut icon.
        assertEquals(R.mipmap.shut, shadowOf(((ImageView) settings.findViewById(R.id.push_set_up_img)).getDrawable()).getCreatedFromResId());
        click(settings, R.id.push_set_up_img);
        waitForToast("推送消息已打开");
        assertEquals("1", server.member(phone).get("ispust").getAsString());
        assertEquals("关闭推送", text(settings, R.id.push_set_up));
        // A new settings screen starts from the stored state.
        click(centre, R.id.set_up_rl);
        // The stored state is on again, so the first tap on the new screen turns push off.
        click(follow(centre, SetUpActivity.class), R.id.push_set_up_img);
        waitForToast("推送消息已关闭");
    }

    @Test
    public void theCacheSizeCountsNestedFilesAndClearingEmptiesIt() throws Exception {
        // 2048 + 1024 = 3072 bytes, shown as 3.00KB. That total holds only if the file in the
        // nested sub folder is counted.
        write(new File(app().getCacheDir(), "a.bin"), 2048);
        write(new File(app().getCacheDir(), "sub/b.bin"), 1024);
        SetUpActivity settings = openSettings(newPhone());
        assertEquals("3.00KB", text(settings, R.id.clear_cache_nuber));
        click(settings, R.id.clear_cache_rl);
        waitForToast("清除成功");
        // An emptied cache reads 0K, a different format from the one used for a non-zero size.
        assertEquals("0K", text(settings, R.id.clear_cache_nuber));
    }

    @Test
    public void aboutUsShowsTheServersPage() throws Exception {
        SetUpActivity settings = openSettings(newPhone());
        click(settings, R.id.about_us_rl);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertShowsServerPage(about, "/json/content.aspx?id=2", "充电网络");
    }

    @Test
    public void signingOutForgetsTheMemberAndClosesEveryScreen() {
        // A customer-service phone is stored first, so that sign-out can be seen clearing it.
        new SPUtils(app(), "kefuPhone").putString("kefuPhone", "4008-123-456");
        SetUpActivity settings = openSettings(newPhone());
        click(settings, R.id.sign_out);
        assertEquals("", new SPUtils(app(), "memberid").getString("memberid"));
        assertEquals("", new SPUtils(app(), "kefuPhone").getString("kefuPhone"));
        assertNull(new RealmHelper().getLoginBean());
        // Sign-in is started, and settings, the centre and home all finish.
        assertEquals(SignInActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(centre.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void feedbackNeedsTextAndReachesTheServerWithTheMember() {
        String phone = newPhone();
        SetUpActivity settings = openSettings(phone);
        click(settings, R.id.feed_back_rl);
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
        // Sending with no text is refused with a toast.
        click(feedback, R.id.button);
        waitForToast("请写出您的意见");
        // Taking the count before the real send picks out this test's entry even if earlier tests
        // added feedback.
        int before = server.feedbacks.size();
        type(feedback, R.id.edittext, "扫码后等待时间太长");
        click(feedback, R.id.button);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        Map<String, String> sent = server.feedbacks.get(before);
        assertEquals("扫码后等待时间太长", sent.get("text"));
        // The feedback carries the member id of the phone that signed in.
        assertEquals(server.member(phone).get("memberid").getAsString(), sent.get("memberid"));
    }
}
