/*
 * Holds a logging upload host and duration, bound from the JSON keys "host" and "duration", with
 * equality by value over both fields.
 */
package com.velbeno.gifshow.logging;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class LoggingUploadConfig {
    @SerializedName("duration")
    public int mDuration;
    @SerializedName("host")
    public String mHost;

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingUploadConfig)) {
            return false;
        }
        LoggingUploadConfig loggingUploadConfig = (LoggingUploadConfig) obj;
        // Host and duration must both match. mHost may be null; a null host equals only a null
        // host.
        if (!Objects.equal(this.mHost, loggingUploadConfig.mHost) || this.mDuration != loggingUploadConfig.mDuration) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs always hash alike.
        return Objects.hashCode(new Object[]{this.mHost, Integer.valueOf(this.mDuration)});
    }
}
