/*
 * Defines the integer status codes used by the stats classes: zero means success, and each failure
 * has its own negative value.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

@Keep
public class CapeAnalyzeErrorCode {
    /**
     * This is the default for CAPEAnalyzeStats.error_code and for the three error code fields of
     * UploadDecisionStats.
     */
    public static final int NO_ERROR = 0;
    /**
     * Failure codes run consecutively from -1 to -19 with no gaps or repeats, so the next free
     * value is -20.
     */
    public static final int ERROR_INVALID_PROJECT = -1;
    public static final int ERROR_OPEN_TRACK = -2;
    public static final int ERROR_OOM = -3;
    public static final int ERROR_DECODE_FRAME = -4;
    public static final int ERROR_OPEN_CAPE = -5;
    public static final int ERROR_ANALYZE_FRAME = -6;
    public static final int ERROR_CONVERT_FRAME = -7;
    public static final int ERROR_CANCELED = -8;
    public static final int ERROR_PAIR_COUNT = -9;
    public static final int ERROR_SEEK = -10;
    public static final int ERROR_INIT_DECODER = -11;
    public static final int ERROR_PROJECT_IS_PHOTO_MOVIE = -12;
    public static final int ERROR_PROJECT_IS_KWAI_MV = -13;
    public static final int ERROR_EXPORT_SIZE_NOT_SUPPORT = -14;
    public static final int ERROR_NOT_SUPPORT_MCBB = -15;
    public static final int ERROR_PROJECT_HAS_IMAGE = -16;
    public static final int ERROR_PROJECT_DURATION_NOT_SUPPORT = -17;
    public static final int ERROR_DECODE_MCBB_INPUT_RETRY = -18;
    public static final int ERROR_DECODE_MCBB_OUTPUT_RETRY = -19;
}
