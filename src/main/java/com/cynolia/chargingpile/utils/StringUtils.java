package com.cynolia.chargingpile.utils;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isEmpty(String s) {
        // For example, "  " counts as empty and " a " does not. trim drops every char up to and
        // including a space.
        return s == null || s.trim().length() == 0;
    }
}
