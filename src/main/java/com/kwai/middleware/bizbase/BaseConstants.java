/*
 * Sentinel values that mark an unset primitive, with checks that compare against them.
 */
package com.kwai.middleware.bizbase;

/**
 * 标识常量
 */
public final class BaseConstants {
    public static final int NULL_INT = Integer.MIN_VALUE;

    public static final long NULL_LONG = Long.MIN_VALUE;

    /**
     * Double.MIN_VALUE is the smallest positive double, so a real value of 4.9e-324 also reads as
     * unset.
     */
    public static final double NULL_DOUBLE = Double.MIN_VALUE;

    public static boolean isNullValue(int value) {
        return value == BaseConstants.NULL_INT;
    }

    public static boolean isNullValue(long value) {
        return value == BaseConstants.NULL_LONG;
    }

    public static boolean isNullValue(double value) {
        return value == BaseConstants.NULL_DOUBLE;
    }

    /**
     * Booleans have no sentinel, so this is always false.
     */
    public static boolean isNullValue(boolean value) {
        return false;
    }
}
