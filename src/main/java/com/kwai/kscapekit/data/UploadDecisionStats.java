/*
 * Records the upload decision of one run, with parallel size, encode time, segment duration and
 * error code figures for hardware and software encoding. It flattens them into a map keyed by
 * field name.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class UploadDecisionStats {
    public boolean open_upload_decision = false;
    /**
     * Error fields start at NO_ERROR (0) and take the negative codes from CapeAnalyzeErrorCode.
     */
    public int decision_error_code = CapeAnalyzeErrorCode.NO_ERROR;
    public double duration = 0;
    public double hw_total_size = 0;
    public double hw_encode_time = 0;
    public double hw_segment_duration = 0;
    public double sw_total_size = 0;
    public double sw_encode_time = 0;
    public double sw_segment_duration = 0;
    public int sw_error_code = CapeAnalyzeErrorCode.NO_ERROR;
    public int hw_error_code = CapeAnalyzeErrorCode.NO_ERROR;
    public boolean skip_transcode_support = false;
    public double origin_file_size = 0;
    public boolean use_upload_decision = false;
    public int chosen_encode_type = 0;


    /**
     * Returns a new HashMap on each call. Doubles are boxed to Double, flags to Boolean, and the
     * codes and chosen_encode_type to Integer.
     */
    public Map<String, Object> serializeToMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("open_upload_decision", open_upload_decision);
        result.put("decision_error_code", decision_error_code);
        result.put("duration", duration);

        result.put("hw_total_size", hw_total_size);
        result.put("hw_encode_time", hw_encode_time);
        result.put("hw_segment_duration", hw_segment_duration);
        result.put("sw_total_size", sw_total_size);
        result.put("sw_encode_time", sw_encode_time);
        result.put("sw_segment_duration", sw_segment_duration);
        result.put("sw_error_code", sw_error_code);
        result.put("hw_error_code", hw_error_code);
        result.put("skip_transcode_support", skip_transcode_support);
        result.put("origin_file_size", origin_file_size);
        result.put("use_upload_decision", use_upload_decision);
        result.put("chosen_encode_type", chosen_encode_type);
        return result;
    }

}
