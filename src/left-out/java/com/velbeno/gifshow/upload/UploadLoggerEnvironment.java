/*
 * Collects the host, ip and start time that the upload loggers need. The values start as
 * placeholder strings and the current time. They are overwritten from an OkHttp raw response when
 * one is available.
 */
package com.velbeno.gifshow.upload;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.NetworkUtils;


import retrofit2.HttpException;

public class UploadLoggerEnvironment {
    public static final String UNKNOWN_HOST = "unknownHost";
    public static final String UNKNOWN_IP = "unknownIp";
    public String mHost = "unknownHost";
    public String mIp = "unknownIp";
    public long mStartTime = CommonUtil.now();

    public static void fill(okhttp3.Response rawResponse, UploadLoggerEnvironment uploadLoggerEnvironment) {
        // A null raw response keeps all three defaults, so loggers still receive unknownHost,
        // unknownIp and the creation time.
        if (rawResponse != null) {
            uploadLoggerEnvironment.mHost = rawResponse.B().url().h();
            uploadLoggerEnvironment.mIp = NetworkUtils.getIp(rawResponse.B().url().r().toString());
            uploadLoggerEnvironment.mStartTime = rawResponse.C();
        }
    }

    public static UploadLoggerEnvironment from(Response response) {
        UploadLoggerEnvironment uploadLoggerEnvironment = new UploadLoggerEnvironment();
        fill(response.raw(), uploadLoggerEnvironment);
        return uploadLoggerEnvironment;
    }

    public static UploadLoggerEnvironment from(Throwable throwable) {
        UploadLoggerEnvironment uploadLoggerEnvironment = new UploadLoggerEnvironment();
        // Only an HttpException carries a response here; any other throwable yields the defaults
        // unchanged.
        if (throwable instanceof HttpException) {
            fill(((HttpException) throwable).response().f(), uploadLoggerEnvironment);
        }
        return uploadLoggerEnvironment;
    }
}
