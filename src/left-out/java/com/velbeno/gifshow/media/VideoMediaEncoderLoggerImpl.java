/*
 * Records the lifecycle of a video encode as task events with the fixed id 308. Each callback
 * passes an event code to logEncodeInfo. That method builds a video package from the output file,
 * the global encode config, the bitrate, duration and transcode reason. It also builds a result
 * package from the message, time and code. When the params are KwaiMediaEncoderParams, the x264
 * params, trigger and session id are added as well.
 */
package com.velbeno.gifshow.media;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.media.builder.MediaEncoderLogger;
import com.velbeno.gifshow.media.builder.MediaEncoderParams;
import com.velbeno.gifshow.util.GSConfig;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public class VideoMediaEncoderLoggerImpl implements MediaEncoderLogger {
    private void logEncodeInfo(MediaEncoderParams params, long usedTime, int event, String message, float bitrate, long duration, int errorCode) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoPackage videoPackage = new ClientContent.VideoPackage();
        // With no output file, the path is an empty string and fileSize keeps its default.
        videoPackage.filePath = params.getOutput() != null ? params.getOutput().getPath() : "";
        // The codec comes from the global encode config at logging time, not from the params: 1
        // when 265 encoding is enabled, otherwise 2.
        videoPackage.codec = GSConfig.getEncodeConfig().isUse265Encode() ? 1 : 2;
        videoPackage.bitrate = bitrate;
        videoPackage.duration = duration;
        videoPackage.skipTranscodeCode = params.getTranscodeReason();
        if (params.getOutput() != null) {
            // File.length() returns 0 when the file does not exist.
            videoPackage.fileSize = (long) params.getOutput().length();
        }
        contentPackage.videoPackage = videoPackage;
        if (params instanceof KwaiMediaEncoderParams) {
            contentPackage.videoPackage.x264Params = ((KwaiMediaEncoderParams) params).getEncodeX264Params();
        }
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.message = TextUtils.emptyIfNull(message);
        resultPackage.timeCost = usedTime;
        resultPackage.code = errorCode;
        // Task trigger and session id are only available on KwaiMediaEncoderParams.
        LogEventBuilder.TaskEventBuilder builder = LogEventBuilder.TaskEventBuilder.newBuilder(event, 308);
        if (params instanceof KwaiMediaEncoderParams) {
            builder.setTrigger(((KwaiMediaEncoderParams) params).getTaskTrigger()).setSessionId(((KwaiMediaEncoderParams) params).getTaskSessionId());
        }
        Logger.logEvent(builder.setResultPackage(resultPackage).setContentPackage(contentPackage));
    }

    @Override
    public void onEncodeSuccess(MediaEncoderParams params, float bitrate, long duration, long usedTime) {
        // Success is the only event that forwards the real bitrate and duration. The other events
        // send zeros.
        logEncodeInfo(params, usedTime, 7, "", bitrate, duration, 0);
    }

    @Override
    public void onEncodeFailed(MediaEncoderParams params, String message, long usedTime, int errorCode) {
        // Event code 8 with the caller's message and error code.
        logEncodeInfo(params, usedTime, 8, message, 0.0f, 0, errorCode);
    }

    @Override
    public void onEncodeCancel(MediaEncoderParams params, long usedTime) {
        // Event code 9 with an empty message.
        logEncodeInfo(params, usedTime, 9, "", 0.0f, 0, 0);
    }

    public void onEncodeStart(@NonNull MediaEncoderParams params, String command) {
        // Event code 1. The command becomes the message and the time cost is 0.
        logEncodeInfo(params, 0, 1, command, 0.0f, 0, 0);
    }
}
