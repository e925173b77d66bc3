package com.cynolia.chargingpile.component;

import java.math.BigDecimal;

/**
 * Cache size formatting.
 */
public class ImageCatchUtil {

    /**
     * A byte count as text in the largest fitting unit, two decimals: 1536 gives "1.50KB", under
     * 1 KB gives "0K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = kiloByte;
        // The unit index stops at TB, so larger sizes stay in TB: 2^50 bytes gives "1024.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
