/*
 * Range of log job ids, from 0 up to Integer.MAX_VALUE.
 */
package com.velbeno.gifshow.log.utils;

public class JobConstants {
    public static final int LOG_JOB_ID = 0;
    public static final int LOG_JOB_ID_MAX = Integer.MAX_VALUE;
}
