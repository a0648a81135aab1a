/*
 * Static helpers turn Date values, millisecond timestamps and millisecond spans into text using
 * Date.toString or SimpleDateFormat; the private constructor prevents instances.
 */
package forMet.eaAccuracyPleasant.util.logging;

import codec.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatDate(Date date) {
        return date.toString();
    }

    /**
     * 格式化日期
     *
     * @param date   Date对象
     * @param format 日期格式
     * @return String格式的日期
     */
    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built on each call, using the default locale and time zone; an
        // invalid pattern throws IllegalArgumentException.
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    private DateUtils() {
    }

    /**
     * 将毫秒转换为秒字符串
     */
    public static String toSecondsString(long millis) {
        // Integer division truncates, so 1999 gives "1" and -1500 gives "-1".
        return String.valueOf(millis / 1000);
    }

    public static String formatDefault(Date date) {
        return formatDate(date, StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xaf, new byte[]{}));
    }

    public static String formatDuration(long start, long end) {
        // When the range is reversed, a fixed text is returned instead of a negative count.
        if (start > end) return StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xaf, new byte[]{});
        // For example, start 1000 and end 4500 give 3500 ms, which becomes "3" followed by the
        // suffix.
        return toSecondsString(end - start) + StringDecoder.decodeLeading((byte) 0xaf, new byte[]{}, new byte[]{});
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String formatTimestamp(long timestamp) {
        // Puts the default-pattern form and the Date.toString form of the same instant side by
        // side, with separators.
        return formatDefault(toDate(timestamp)) + StringDecoder.decodeLeading((byte)0xaf, new byte[]{}, new byte[]{}) + formatDate(toDate(timestamp)) + StringDecoder.decodeLeading((byte)0xaf, new byte[]{}, new byte[]{});
    }
}
