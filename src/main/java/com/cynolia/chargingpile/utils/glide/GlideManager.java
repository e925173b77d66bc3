package com.cynolia.chargingpile.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideManager {

    /**
     * Loads url into the view, showing placeholder while it loads and when it fails.
     */
    public static void loadImageView(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable serves as placeholder and error, so a failed load looks like one still
        // loading.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
