package com.sollalia.font.app.utils;

import java.util.Locale;

/**
 * Time texts of the app's screens.
 */
public class TimeUtils {

    /**
     * Remaining time as hours:minutes:seconds.hundredths, e.g. 3599970 ms gives "00:59:59.97".
     */
    public static String countDownStrForTime(long time) {
        long hours = time / 3600000;
        long minutes = time % 3600000 / 60000;
        long seconds = time % 60000 / 1000;
        long hundredths = time % 1000 / 10;
        return String.format(Locale.US, "%02d:%02d:%02d.%02d", hours, minutes, seconds, hundredths);
    }
}
