// Stand-in for com.aliyun.svideo.common.utils.DateTimeUtils of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class DateTimeUtils {
    /** Local date and time of the instant as yyyy-MM-dd-HH-mm-ss (safe in file names). */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date(millisecond));
    }
}
