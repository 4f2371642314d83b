/*
 * Formats a distance in meters as a one-decimal number with a km or mile suffix, and flags
 * distances above 100,000 as far.
 */
package com.velbeno.gifshow.util;

public class DistanceTextUtils {

    public static final int UNITS_METRIC = 0;
    public static final int Units_IMPERIAL = 1;
    public static final long KILOMETER = 100_000L;

    public static String format(int unit, long distanceM) {
        long inputValue = distanceM;
        String text = "";
        // Meters divided by 1.609344 gives thousandths of a mile, so the shared /1000 step yields
        // miles: 5000 m imperial becomes 3106, then "3.1 mile".
        long distanceMile = (long) (inputValue / 1.609344);//1MILE=1.609344KM=1.609344*1000=1609.344M

        if(unit == Units_IMPERIAL){
            inputValue = distanceMile;
        }

        String formatD = getFormatDistanceNum(inputValue);
        String formatT = getFormatDistanceUnit(unit);

        text = formatD + formatT;

        return text;
    }

    /**
     * 距离数字
     */
    public static String getFormatDistanceNum(long distanceM) {
        float distanceKM = distanceM / 1000f;
        String text = "";
        if (distanceKM > 100) {
            text = ">100 ";
        } else {
            // An input of 100 equals 0.1f exactly and prints "0.1"; anything below 100 prints
            // "<0.1"; others round to one decimal in the default locale.
            if (distanceKM == 0.1f) {
                text = "0.1";
            } else if (distanceKM < 0.1f) {
                text = "<0.1";
            } else {
                text = String.format("%.1f", distanceKM);
            }
        }
        return text;
    }

    /**
     * 距离单位
     */
    public static String getFormatDistanceUnit(int unit) {
        String text = "";
        if(unit==Units_IMPERIAL){
            text = " mile";
        } else {
            text = " km";
        }
        return text;
    }

    /**
     * 根据距离判断远近
     */
    public static boolean isFarAway(long distanceM) {
        if (distanceM > KILOMETER) {
            return true;
        } else {
            return false;
        }
    }
}
