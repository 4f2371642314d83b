package com.velbeno.gifshow.music.utils;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.melrivan.model.VideoConstant;
import com.velbeno.gifshow.util.DebugUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The music part of a video's context: the meta a picked music leaves in the video context
 * ("RecordMusic" when picked on the camera, "EditMusic" in the editor), in the keys the context
 * readers take it back by.
 */
public final class MusicVideoContexts {

    private MusicVideoContexts() {
    }

    /**
     * The music's meta for the part used, usedStart ms from its start for usedDuration ms;
     * isRecord is true when the music was picked for recording.
     */
    public static JSONObject getMusicMeta(Music music, long usedStart, long usedDuration, boolean isRecord) {
        JSONObject meta = new JSONObject();
        try {
            meta.put(VideoConstant.KEY_MUSIC_ID, music.mId);
            meta.put(VideoConstant.KEY_MUSIC_NAME, music.mName);
            meta.put(VideoConstant.KEY_MUSIC_URL, music.mUrl);
            meta.put(VideoConstant.KEY_MUSIC_ARTIST, music.mArtist);
            if (music.mType != null) {
                meta.put(VideoConstant.KEY_MUSIC_TYPE, music.mType.mValue);
            }
            meta.put(VideoConstant.KEY_MUSIC_CHANNEL_ID, music.mCategoryId);
            meta.put(VideoConstant.KEY_MUSIC_USED_START, usedStart);
            meta.put(VideoConstant.KEY_MUSIC_USED_DURATION, usedDuration);
            meta.put(VideoConstant.KEY_MUSIC_EXP_TAG, music.mExpTag);
            meta.put(VideoConstant.KEY_MUSIC_INDEX, music.index);
            meta.put(VideoConstant.KEY_MUSIC_LLSID, music.mLlsid);
            meta.put(VideoConstant.KEY_MUSIC_USSID, music.mUssid);
            if (music.mMappingTextTags != null) {
                meta.put(VideoConstant.KEY_MUSIC_MAPPING_TEXT_TAGS, new JSONArray(music.mMappingTextTags));
            }
            meta.put(VideoConstant.KEY_MUSIC_IS_RECORD, isRecord);
        } catch (JSONException e) {
            DebugUtil.logError(e);
        }
        return meta;
    }
}
