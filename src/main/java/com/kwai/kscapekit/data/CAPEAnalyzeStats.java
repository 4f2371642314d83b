/*
 * Holds the outcome and timings of one analysis run as public fields. It flattens them into a
 * string-keyed map whose keys match the field names, so the values can be reported as key-value
 * stats.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class CAPEAnalyzeStats {
    public boolean open_cape_analyzer = false;
    public boolean use_cape_analyzer = false;
    /**
     * Starts at NO_ERROR (0). Failures use the negative codes in CapeAnalyzeErrorCode.
     */
    public int error_code = CapeAnalyzeErrorCode.NO_ERROR;
    public int pair_total_count = 0;
    public long soft_enc_max_bitrate = 0;
    public long soft_enc_est_bitrate = 0;
    public long hard_enc_bitrate = 0;
    public long soft_enc_max_cal_bitrate = 0;
    public long soft_enc_est_cal_bitrate = 0;
    public long hard_enc_cal_bitrate = 0;

    public long analyze_time = 0;
    public long decode_time = 0;
    public long total_time = 0;

    /**
     * Builds a new HashMap on each call. Primitives are boxed, so the two flags come out as
     * Boolean, error_code and pair_total_count as Integer, and every other value as Long.
     */
    public Map<String, Object> serializeToMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("open_cape_analyzer", open_cape_analyzer);
        result.put("use_cape_analyzer", use_cape_analyzer);
        result.put("error_code", error_code);
        result.put("pair_total_count", pair_total_count);
        result.put("soft_enc_max_bitrate", soft_enc_max_bitrate);
        result.put("soft_enc_est_bitrate", soft_enc_est_bitrate);
        result.put("hard_enc_bitrate",hard_enc_bitrate);
        result.put("soft_enc_max_cal_bitrate", soft_enc_max_cal_bitrate);
        result.put("soft_enc_est_cal_bitrate", soft_enc_est_cal_bitrate);
        result.put("hard_enc_cal_bitrate",hard_enc_cal_bitrate);
        result.put("analyze_time", analyze_time);
        result.put("decode_time", decode_time);
        result.put("total_time", total_time);
        return result;
    }
}
