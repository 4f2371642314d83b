/*
 * Holds encode settings: hardware and software bitrates, x264 parameters, and the
 * hardware-encoding and skip-transcode flags.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

@Keep
public class PrivateEncodeParams {

    public long hw_encoder_bitrate = 0;
    public long sw_encoder_bitrate = 0;
    public String x264_params;
    public boolean is_use_hw_encoding = false;
    public boolean skip_transcode = false;
}
