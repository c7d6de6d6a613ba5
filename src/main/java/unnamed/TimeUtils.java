/*
 * Formats epoch milliseconds in the device's default time zone. A null time fails when it is
 * unboxed for new Date.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒时间戳 -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatFullTime(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
