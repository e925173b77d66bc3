package com.cynolia.chargingpile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers.
 */
public class ImageUtils {

    /**
     * Re-encodes the image at path as a JPEG of lower quality, in place; a file that is not an
     * image is left as it is.
     */
    public static void compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        // Opening the stream empties the file, which is why decoding comes first. A write that
        // fails after this point can leave the file damaged.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality is 60 of 100. The output is JPEG whatever the input format was, and the file
            // keeps its name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (IOException e) {
            LogUtils.w("compressImage " + path + ": " + e);
        }
    }
}
