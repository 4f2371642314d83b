/*
 * Builds the fixed camera parameters for recording and sending from messaging. These cover page
 * names, capture time limits, hidden album and download entries and the send button label, plus
 * encoder settings from stored preferences when present.
 */
package com.velbeno.plugin.message;

import com.velbeno.gifshow.media.model.MessageEncodeConfig;
import com.velbeno.gifshow.plugin.impl.record.PostStoryParams;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostPreferenceUtils;

import app.resources.strings.StringResourceIds;

public class MessageFromCameraEncodeManager {
    public static PostStoryParams buildCameraPostParams() {
        MessageEncodeConfig encodeConfig = PostPreferenceUtils.getMessageEncodeConfig();

        PostStoryParams.Builder builder = new PostStoryParams.Builder()
            .setRecordPageName("PRODUCE_IM_RECORD")
            .setEditPageName("PRODUCE_IM_EDIT_PREVIEW")
            .setTakePictureLimitTime(1100L)
            .setVideoMaxLength(15100L)
            .setNeedHideAlbumEntrance(true)
            .setNeedHideDownLoadButton(true)
            .setFinishBtnText(CommonUtil.string(StringResourceIds.ksim_camera_send));

        // With no stored encode config, export size, x264 settings, bitrate, GOP size and audio
        // profile are left at the builder's defaults.
        if (encodeConfig != null) {
            builder.setExportWidth(encodeConfig.getWidth())
                   .setExportHeight(encodeConfig.getHeight())
                   .setX264Preset(encodeConfig.getX264Preset())
                   .setX264Params(encodeConfig.getX264Params())
                   .setVideoBitrate(encodeConfig.getVideoBitrate())
                   .setVideoGopSize(encodeConfig.getVideoGopSize())
                   .setAudioProfile(encodeConfig.getAudioProfile());
        }

        return builder.build();
    }
}
