package com.cynolia.chargingpile.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache.
 */
public class CleanUtils {

    /**
     * Deletes everything under the internal cache folder; true when all of it went.
     */
    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory; that counts as nothing left
        // to delete.
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first, because File.delete fails on a directory that is not empty.
                ok &= deleteContents(file);
            }
            // A failure does not stop the loop, so as much as possible is removed. The cache
            // folder itself is kept.
            ok &= file.delete();
        }
        return ok;
    }
}
