/*
 * ACTION_DIAL only fills in the dialer, so no call permission is needed. FLAG_ACTIVITY_NEW_TASK
 * lets a non-activity context start it.
 */
package com.cynolia.chargingpile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in.
 */
public class PhoneUtils {

    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
