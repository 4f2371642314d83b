package app.chat.signal.link.report.config;

import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;

import sdk.client.link.base.connection.manager.SignalCallback;

/**
 * Where the link's log reports are uploaded and at what speed; handed to the link at init. An empty
 * url leaves the upload to the link's own default.
 */
public class LogUploadConfig implements SignalCallback {

    private final String uploadUrl;
    private final UploadSpeedLimit speedLimit;

    public LogUploadConfig(String uploadUrl, UploadSpeedLimit speedLimit) {
        this.uploadUrl = uploadUrl == null ? "" : uploadUrl;
        this.speedLimit = speedLimit == null ? UploadSpeedLimit.LIMIT_NORMAL_S : speedLimit;
    }

    @Override
    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public UploadSpeedLimit getSpeedLimit() {
        return speedLimit;
    }
}
