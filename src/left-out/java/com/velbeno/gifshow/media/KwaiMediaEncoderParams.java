/*
 * Extends the base encoder params with an x264 parameter string, an encode start time, a task
 * session id and a task trigger. Each setter returns this so calls can chain. The string getters
 * return an empty string in place of null.
 */
package com.velbeno.gifshow.media;

import com.velbeno.gifshow.media.builder.MediaEncoderParams;
import com.velbeno.utility.TextUtils;

public class KwaiMediaEncoderParams extends MediaEncoderParams {
    public String mEncodeX264Params;
    /**
     * Stays 0 until setEncodeStartTime is called.
     */
    public long mEncodeStartTime = 0;
    public String mTaskSessionId;
    /**
     * Stays -1 until set. VideoMediaEncoderLoggerImpl forwards it as the event trigger.
     */
    public int mTaskTrigger = -1;

    public KwaiMediaEncoderParams setEncodeX264Params(String x264Params) {
        this.mEncodeX264Params = x264Params;
        return this;
    }

    public String getEncodeX264Params() {
        return TextUtils.emptyIfNull(this.mEncodeX264Params);
    }

    public KwaiMediaEncoderParams setTaskTrigger(int taskTrigger) {
        this.mTaskTrigger = taskTrigger;
        return this;
    }

    public int getTaskTrigger() {
        return this.mTaskTrigger;
    }

    public KwaiMediaEncoderParams setTaskSessionId(String taskSessionId) {
        this.mTaskSessionId = taskSessionId;
        return this;
    }

    public String getTaskSessionId() {
        return TextUtils.emptyIfNull(this.mTaskSessionId);
    }

    public long getEncodeStartTime() {
        return this.mEncodeStartTime;
    }

    public KwaiMediaEncoderParams setEncodeStartTime(long encodeStartTime) {
        this.mEncodeStartTime = encodeStartTime;
        return this;
    }
}
