package com.cynolia.chargingpile.utils;

import android.content.Context;

/**
 * The signed-in member, as stored by the sign-in screen under SPUtils "memberid".
 */
public class UserManager {

    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    public String getAccountId(Context context) {
        // Each call reads the "memberid" file afresh and gives "" when no one is signed in.
        return new SPUtils(context, "memberid").getString("memberid");
    }
}
