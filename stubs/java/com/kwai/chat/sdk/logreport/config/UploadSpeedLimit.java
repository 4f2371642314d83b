// Stands in for the IM SDK's log-report upload speed limits (its log server can't be had): how many
// bytes a second the report upload may use.
package com.kwai.chat.sdk.logreport.config;

public enum UploadSpeedLimit {
    LIMIT_LOW_S(32 * 1024),
    LIMIT_NORMAL_S(128 * 1024),
    LIMIT_HIGH_S(512 * 1024);

    private final int bytesPerSecond;

    UploadSpeedLimit(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    public int getBytesPerSecond() {
        return bytesPerSecond;
    }
}
