/*
 * Converts the current time to Unix seconds to take an absolute difference, and appends a
 * formatted timestamp to a string.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils3 {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.getDefault());

    public static int secondsSince(long uploadTime){
        int passSec = -1;
        try {
            long currentTime = System.currentTimeMillis();
            String currTimeStr = String.valueOf(currentTime);
            // Keeps the first ten digits of the millisecond clock, so 1700000000123 becomes
            // 1700000000 seconds. The difference is then cast to int, and -1 is returned if
            // anything throws.
            String substring = currTimeStr.substring(0, 10);
            long currentUnixtime = NumberParser.parseLong(substring);
            passSec = (int) Math.abs( currentUnixtime - uploadTime );
        }catch (Exception e){
            e.printStackTrace();
        }
        return passSec;
    }

    /**
     * 给字符串加上时间戳
     */
    public static String appendTimestamp( String str ){
        long currentTime = System.currentTimeMillis();
        String dateStr = dateFormat.format(currentTime);
        return  str + dateStr ;
    }
}
