/*
 * Tests sign-in by phone and SMS code, through the signIn helper and directly on SignInActivity,
 * checking the login kept by RealmHelper and the memberid preference.
 */
package com.cynolia.chargingpile;

import com.cynolia.chargingpile.component.db.RealmHelper;
import com.cynolia.chargingpile.mvp.bean.LoginBean;
import com.cynolia.chargingpile.mvp.ui.activity.SignInActivity;
import com.cynolia.chargingpile.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A phone gets an SMS code, phone and code sign in; the login and the member id are stored
 * and home opens.
 */
public class SignInTest extends AppTestBase {

    @Test
    public void signInStoresTheLoginAndMemberIdThenOpensHome() {
        String phone = newPhone();
        signIn(phone);
        LoginBean login = new RealmHelper().getLoginBean();
        assertEquals(phone, login.getPhone());
        assertEquals(server.member(phone).get("memberid").getAsString(), login.getMemberid());
        assertEquals(login.getMemberid(), new SPUtils(app(), "memberid").getString("memberid"));
    }

    @Test
    public void signingInAgainKeepsOnlyTheNewLogin() {
        signIn(newPhone());
        // Signing in a second phone replaces the first login, and the known phone's member id is
        // 1.
        signIn(KNOWN_PHONE);
        assertEquals(KNOWN_PHONE, new RealmHelper().getLoginBean().getPhone());
        assertEquals("1", new SPUtils(app(), "memberid").getString("memberid"));
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        String phone = newPhone();
        SignInActivity signIn = start(SignInActivity.class);
        // Each empty field is refused with its own toast: no phone when asking for a code, then no
        // code when signing in.
        click(signIn, R.id.get_code);
        waitForToast("请输入手机号");
        type(signIn, R.id.phone_edit, phone);
        click(signIn, R.id.sign_in);
        waitForToast("请输入验证码");
        click(signIn, R.id.get_code);
        // Waits until the server has recorded a code for this phone, then types one that cannot
        // match.
        waitFor("the SMS code", () -> server.smsSentTo(phone) != null);
        waitForToast("验证码已发送");
        type(signIn, R.id.code_edit, "wrong");
        click(signIn, R.id.sign_in);
        waitForToast("验证码错误");
        // A wrong code keeps sign-in open and stores no login.
        assertFalse(signIn.isFinishing());
        assertNull(new RealmHelper().getLoginBean());
    }
}
