/*
 * Records the lifecycle of an atlas encode (start, success, failure, cancel) as task events named
 * "MAKE_ATLAS". Each public callback passes a fixed event code to logEncodeInfo, which builds
 * three packages and sends them through Logger. The content package carries the clip count and
 * atlas type. The result package carries the message, time cost and error code. The current URL
 * package, when there is one, is tagged with the task id. When the params carry no atlas
 * parameters, nothing is logged.
 */
package com.velbeno.gifshow.media;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.media.builder.MediaEncoderLogger;
import com.velbeno.gifshow.media.builder.MediaEncoderParams;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public class AtlasMediaEncoderLogger implements MediaEncoderLogger {
    public static final String TAG = "AtlasMediaEncoderLoggerImpl";

    private void logEncodeInfo(MediaEncoderParams params, long usedTime, int event, String message, float bitrate, long duration, int errorCode) {
        MediaEncoderParams mediaEncoderParams = params;
        int eventType = event;
        String resultMessage = message;
        long timeCost = usedTime;
        // Only a log line is written in this case; the event is not sent at all.
        if (mediaEncoderParams.mAtlasParam == null) {
            Log.i(TAG, "logEncodeInfo atlasParam is null, skip");
            return;
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.AtlasEditPackageV2 atlasEditPackageV2 = new ClientContent.AtlasEditPackageV2();
        atlasEditPackageV2.clippedCount = mediaEncoderParams.mAtlasParam.mClipCount;
        // HORIZONTAL maps to 1, and every other atlas type maps to 2.
        atlasEditPackageV2.type = mediaEncoderParams.mAtlasParam.mAtlasType == MediaEncoderParams.AtlasParams.AtlasType.HORIZONTAL ? 1 : 2;
        contentPackage.atlasEditPackage = atlasEditPackageV2;
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.message = TextUtils.emptyIfNull(resultMessage);
        resultPackage.timeCost = timeCost;
        resultPackage.code = errorCode;
        // The URL package's params are replaced by "task_id=" plus the task id, so task id 42
        // gives "task_id=42". When no current URL exists, the null package is passed to the
        // builder unchanged.
        ClientEvent.UrlPackage currentUrl = Logger.getCurrentUrl();
        if (currentUrl != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("task_id=");
            stringBuilder.append(mediaEncoderParams.mAtlasParam.mTaskId);
            currentUrl.params = stringBuilder.toString();
        }
        Logger.logEvent(LogEventBuilder.TaskEventBuilder.newBuilder(eventType, "MAKE_ATLAS").setResultPackage(resultPackage).setContentPackage(contentPackage).setUrlPackage(currentUrl));
    }

    @Override
    public void onEncodeSuccess(MediaEncoderParams params, float bitrate, long duration, long usedTime) {
        // Event code 7 with an empty message and error code 0.
        logEncodeInfo(params, usedTime, 7, "", 0.0f, 0, 0);
    }

    @Override
    public void onEncodeFailed(MediaEncoderParams params, String message, long usedTime, int errorCode) {
        // Event code 8, carrying the caller's message and error code.
        logEncodeInfo(params, usedTime, 8, message, 0.0f, 0, errorCode);
    }

    @Override
    public void onEncodeCancel(MediaEncoderParams params, long usedTime) {
        // Event code 9 with an empty message and error code 0.
        logEncodeInfo(params, usedTime, 9, "", 0.0f, 0, 0);
    }

    public void onEncodeStart(@NonNull MediaEncoderParams params, String command) {
        // Event code 1. The command string becomes the result message and the time cost is 0,
        // since nothing has run yet.
        logEncodeInfo(params, 0, 1, command, 0.0f, 0, 0);
    }
}
