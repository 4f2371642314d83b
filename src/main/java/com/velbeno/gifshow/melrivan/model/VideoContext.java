package com.velbeno.gifshow.melrivan.model;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.proto.record.edit.model.RecordAIRecord;

import com.velbeno.gifshow.media.util.MediaLocationRetriever;

import media.proto.photo.meta.nano.PhotoMeta2;
import media.proto.photo.meta.nano.RecordInfo2;

import app.common.model.video.proto.BodySlimmingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * What a recording and its editing leave behind about the video: one JSON map (mInfo) under the
 * keys that VideoContextUtils reads when it turns the map into photo meta ("Camera", "Light",
 * "RecordMusic", "magicEmoji", "TimingStop" ...). It travels between pages as its JSON text
 * (toString) and is read back with fromJSON.
 */
public class VideoContext {

    @NonNull
    public final JSONObject mInfo;

    /** The motion samples taken while recording, stored under "MotionArray" by setMotion. */
    public final JSONArray mMotionSamples = new JSONArray();

    public VideoContext() {
        this(new JSONObject());
    }

    public VideoContext(@NonNull JSONObject info) {
        mInfo = info;
    }

    public static VideoContext fromJSON(JSONObject info) {
        return new VideoContext(info == null ? new JSONObject() : info);
    }

    private VideoContext put(String key, Object value) {
        try {
            mInfo.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /** One more recorded segment was deleted before the recording was finished. */
    public VideoContext addDiscardSegmentsCount() {
        return put("discard_segments_count", mInfo.optInt("discard_segments_count") + 1);
    }

    /** "f" for the front camera, "b" for the back one. */
    public VideoContext setCamera(boolean front) {
        return put("Camera", front ? "f" : "b");
    }

    /** "1" when the flash light was on while recording. */
    public VideoContext setCameraLight(boolean light) {
        return put("Light", light ? "1" : "0");
    }

    public VideoContext setRealFps(float fps) {
        return put("real_fps", (double) fps);
    }

    /** Ends sampling: the samples taken so far are what setMotion stores. */
    public VideoContext stopMotionDetect() {
        return this;
    }

    /** Stores the motion samples collected so far under "MotionArray". */
    public VideoContext setMotion() {
        return put("MotionArray", mMotionSamples);
    }

    /**
     * One entry a recorded segment, in the shape of a sung part: where it starts in the video and
     * how long it is (ms), with its rotation.
     */
    public VideoContext setRecordParts(List<RecordPartInfo> parts) {
        JSONArray array = new JSONArray();
        long start = 0;
        if (parts != null) {
            for (RecordPartInfo part : parts) {
                if (part == null) {
                    continue;
                }
                try {
                    JSONObject item = new JSONObject();
                    item.put("start", start);
                    item.put("duration", part.mDuration);
                    item.put("rotationDegree", part.mRotation);
                    array.put(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                start += part.mDuration;
            }
        }
        return put("recordParts", array);
    }

    public VideoContext setRecordMusic(JSONObject music) {
        return put("RecordMusic", music);
    }

    public VideoContext setMusic(String music) {
        return put("Music", music);
    }

    public String getActivityJson() {
        return mInfo.optString("activity");
    }

    public VideoContext setActivityJson(String activityJson) {
        return put("activity", activityJson);
    }

    public VideoContext setWishWord(JSONArray wishWord) {
        return put("wish_worlds", wishWord);
    }

    /** "LR" for a side by side joint, "UD" for one above the other. */
    public VideoContext setJoint(boolean horizontal) {
        return put("Join", horizontal ? "LR" : "UD");
    }

    public VideoContext setPhoto(int count) {
        return put("Photo", count);
    }

    public VideoContext setImport(boolean imported) {
        return put("Import", imported ? "1" : "0");
    }

    /** The breakpoints where recording stopped by itself, each {location, stop}. */
    public VideoContext setBreakpoints(JSONArray breakpoints) {
        return put("TimingStop", breakpoints);
    }

    public VideoContext setCountDownEnable(boolean enable) {
        return put("CountDown", enable);
    }

    public VideoContext setMagicEmoji(JSONArray magicEmojis) {
        return put("magicEmoji", magicEmojis);
    }

    public VideoContext setMagicHasMusic(boolean hasMusic) {
        return put("magic_has_music", hasMusic);
    }

    public VideoContext setMakeups(JSONArray makeups) {
        return put("makeups", makeups);
    }

    /** The body slimming of each recorded segment, and whether any of it is in use. */
    public VideoContext setBodySlimmings(BodySlimmingInfo[] infos, boolean inUse) {
        JSONArray slimmings = new JSONArray();
        try {
            for (BodySlimmingInfo info : infos) {
                JSONArray items = new JSONArray();
                for (BodySlimmingInfo.BodySlimmingItem2 item : info.items) {
                    items.put(new JSONObject().put("name", item.name).put("value", item.value));
                }
                slimmings.put(new JSONObject().put("sequence", info.sequence)
                        .put("isAnyAdjusted", info.isAnyAdjusted).put("items", items));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        put("bodySlimmings", slimmings);
        return put("bodySlimmingInUse", inUse);
    }

    /** The key the file's description (a video) or EXIF model tag (a photo) carries. */
    public VideoContext setMeta(String meta) {
        return put("Meta", meta);
    }

    /** The name of the folder the file is in. */
    public VideoContext setAlbum(String album) {
        return put("Album", album);
    }

    public VideoContext setFilePath(String filePath) {
        return put("file_path", filePath);
    }

    /** The photo's EXIF tags, as ExifInfo.parseFromJsonString reads them back; none when null. */
    public VideoContext setExif(ExifInfo exif) {
        if (exif == null) {
            mInfo.remove("Exif");
            return this;
        }
        try {
            return put("Exif", new JSONObject(app.gson.config.GsonHolder.GSON.toJson(exif)));
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
    }

    /** The beauty config in use while recording, as its JSON text. */
    public VideoContext setBeautifyConfig(String beautifyConfig) {
        return put("BeautifyConfig", beautifyConfig);
    }

    public VideoContext setRecordBeauty(boolean recordBeauty) {
        return put("RecordBeauty", recordBeauty);
    }

    /** Which face detector the frames went through (2 for a picture not taken by the camera). */
    public VideoContext setFaceDetectorType(int type) {
        return put("faceDetectorType", type);
    }

    /** Whether the ultra wide camera was in use. */
    public VideoContext setUltraWideUsed(boolean used) {
        return put("ultraWideUsed", used);
    }

    public VideoContext setRecordFilters(JSONArray filters) {
        return put("recordFilters", filters);
    }

    // What the editor writes and reads back, under the keys VideoContextUtils turns into photo meta.

    public VideoContext setTheme(String theme) {
        return put("theme", theme);
    }

    /** The effects the edit holds, as the effect panel's JSON array text. */
    public VideoContext setEffects(String effectsJson) {
        return put("effects", parseArray(effectsJson));
    }

    public JSONArray getEffects() {
        return mInfo.optJSONArray("effects");
    }

    public JSONArray getMagicFingers() {
        return mInfo.optJSONArray("magic_fingers");
    }

    /** The parts kept by the clip panel, as the timeline's JSON array text. */
    public VideoContext setCutRanges(String cutRangesJson) {
        return put("cutRanges", parseArray(cutRangesJson));
    }

    public VideoContext setCoverCoverIndexs(String coverIndexs) {
        return put("cover_indexs", coverIndexs);
    }

    public VideoContext setFilter(String filterName) {
        return put("Filter", filterName);
    }

    public String getFilter() {
        return mInfo.optString("Filter");
    }

    /** The edit's beauty config, as its JSON text ("" for none). */
    public VideoContext setEditBeautyConfig(String beautyConfig) {
        return put("EditBeautyConfig", beautyConfig);
    }

    /** The edit's beauty items as the photo meta keeps them (Base64 under "EditBeautyInfo"). */
    public VideoContext setEditBeauty(base.sdk.proto.photo.meta.ActionHost beauty) {
        return put("EditBeautyInfo", Base64.encodeToString(MessageNano.toByteArray(beauty), Base64.NO_WRAP));
    }

    /** Whether the edit put a beauty on the work ("EditBeauty", which the photo meta reads). */
    public VideoContext setIsHaveEditBeauty(boolean haveEditBeauty) {
        return put("EditBeauty", haveEditBeauty);
    }

    /** The edit's body slimming: whether any item is adjusted, and each item's name and intensity. */
    public VideoContext setEditBody(app.stats.log.edit.body.BodySlimmingInfo body) {
        JSONArray items = new JSONArray();
        try {
            for (app.stats.log.edit.body.BodySlimmingInfo.BodySlimmingItem2 item : body.items) {
                items.put(new JSONObject().put("name", item.loggerName).put("value", item.intensity));
            }
            return put("EditBody", new JSONObject().put("isAnyAdjusted", body.hasAdjusted).put("items", items));
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
    }

    public VideoContext setEditBodyUsed(boolean used) {
        return put("EditBodyUsed", used);
    }

    /** The type name of the work's music, as setMusic stored it. */
    public String getMusicType() {
        return mInfo.optString("Music");
    }

    public JSONObject getRecordMusicMeta() {
        return mInfo.optJSONObject("RecordMusic");
    }

    /** The music picked in the editor (online or local), as setEditMusic stored it. */
    public JSONObject getOnlineMusicMeta() {
        return mInfo.optJSONObject("EditMusic");
    }

    public VideoContext setEditMusic(JSONObject music) {
        return put("EditMusic", music);
    }

    /** Drops every music entry; the caller writes back the ones that stay. */
    public VideoContext clearMusic() {
        mInfo.remove("Music");
        mInfo.remove("EditMusic");
        mInfo.remove("RecordMusic");
        mInfo.remove("MusicSource");
        mInfo.remove("EditMusicSource");
        mInfo.remove("RecordMusicSource");
        return this;
    }

    public VideoContext clearRecordMusic() {
        mInfo.remove("RecordMusic");
        return this;
    }

    public VideoContext setMusicSource(int source) {
        return put("MusicSource", source);
    }

    /** An ordinal of MusicSource, 0 when none was stored. */
    public int getRecordMusicSource() {
        return mInfo.optInt("RecordMusicSource");
    }

    public VideoContext setRecordMusicSource(int source) {
        return put("RecordMusicSource", source);
    }

    public VideoContext removeRecordMusicSource() {
        mInfo.remove("RecordMusicSource");
        return this;
    }

    /** An ordinal of MusicSource, 0 when none was stored. */
    public int getEditMusicSource() {
        return mInfo.optInt("EditMusicSource");
    }

    public VideoContext setEditMusicSource(int source) {
        return put("EditMusicSource", source);
    }

    public VideoContext removeEditMusicSource() {
        mInfo.remove("EditMusicSource");
        return this;
    }

    /** The voice-over recorded in the editor: its segments (start and duration each) and volume. */
    public VideoContext setAudioInfo(int segmentCount, int volume, double[] startTimes,
            double[] durations) {
        JSONObject audio = new JSONObject();
        try {
            audio.put("segmentCount", segmentCount);
            audio.put("volume", volume);
            JSONArray segments = new JSONArray();
            for (int i = 0; startTimes != null && durations != null
                    && i < Math.min(startTimes.length, durations.length); i++) {
                JSONObject segment = new JSONObject();
                segment.put("start", startTimes[i]);
                segment.put("duration", durations[i]);
                segments.put(segment);
            }
            audio.put("segments", segments);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return put("AudioInfo", audio);
    }

    /** Whether the work keeps its recorded sound. */
    /** The voice effect (its sdk id) put on the work's own sound in the editor. */
    public VideoContext setVoiceChange(int voiceChangeId) {
        return put("VoiceChange", voiceChangeId);
    }

    /** The loudness (LUFS) the editor's music was levelled to. */
    public VideoContext setMusicLoudness(double loudness) {
        return put("MusicLoudness", loudness);
    }

    /** Whether the work is a template (KuaiShan) work. */
    public boolean isKuaiShan() {
        return mInfo.optBoolean("KuaiShan");
    }

    /** Marks the music as the template's own, kept because the user chose none. */
    public VideoContext setKuaiShanDefaultMusic(boolean defaultMusic) {
        return put("KuaiShanDefaultMusic", defaultMusic);
    }

    public VideoContext setAudio(boolean audio) {
        return put("Sound", audio ? "1" : "0");
    }

    /** The place the imported pictures were taken ("Lat", "Lon"), when the retriever found one. */
    public VideoContext setLocationRetrieveResult(MediaLocationRetriever retriever) {
        if (retriever != null && retriever.isAvailable()) {
            put("Lat", String.valueOf(retriever.getLatitude()));
            put("Lon", String.valueOf(retriever.getLongitude()));
        }
        return this;
    }

    public VideoContext setActivityId(String activityId) {
        return put("activity_id", activityId);
    }

    /** The duet layout the work was recorded in, by its tag ("LR", "RL", "UD", "DU" or "PIP"). */
    public VideoContext setSameFrameLayoutMode(String layoutMode) {
        return put("sameFrameLayoutMode", layoutMode);
    }

    /** How many pictures the work is made of; 0 for a video. */
    public int getPhotoValue() {
        return mInfo.optInt("Photo");
    }

    /** How many more times the work may be taken into a same-frame one, as text; "" when unset. */
    public String getSameFrameAvailableDepth() {
        return mInfo.has("sameFrameAvailableDepth")
                ? String.valueOf(mInfo.optInt("sameFrameAvailableDepth")) : "";
    }

    /**
     * How the clip panel split the work: which parts (left, middle, the main and the picture in
     * picture's right side) it cut, and the transition type between each pair of clips.
     */
    public VideoContext setSplitInfo(boolean leftPart, boolean midPart, boolean mainRight,
            boolean pipRight, int[] transitions) {
        JSONObject split = new JSONObject();
        try {
            split.put("leftPart", leftPart);
            split.put("midPart", midPart);
            split.put("mainRight", mainRight);
            split.put("pipRight", pipRight);
            JSONArray types = new JSONArray();
            for (int i = 0; transitions != null && i < transitions.length; i++) {
                types.put(transitions[i]);
            }
            split.put("transitions", types);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return put("splitInfo", split);
    }

    private static JSONArray parseArray(String json) {
        try {
            return json == null || json.isEmpty() ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    /** The intelligent identify's record of this recording (Base64 under "recordAIRecord"); null when none was set. */
    public RecordAIRecord getRecordAIRecord() {
        String encoded = mInfo.optString("recordAIRecord", "");
        if (encoded.isEmpty()) {
            return null;
        }
        try {
            return RecordAIRecord.parseFrom(Base64.decode(encoded, Base64.NO_WRAP));
        } catch (InvalidProtocolBufferNanoException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public VideoContext setRecordAIRecord(RecordAIRecord record) {
        return put("recordAIRecord", Base64.encodeToString(MessageNano.toByteArray(record), Base64.NO_WRAP));
    }

    /** The photo meta the work carries, read once from the map (Base64 under KEY_PHOTO_META). */
    PhotoMeta2 mPhotoMeta;

    public PhotoMeta2 getPhotoMeta() {
        if (mPhotoMeta == null) {
            mPhotoMeta = new PhotoMeta2();
            String encoded = mInfo.optString(VideoConstant.KEY_PHOTO_META, "");
            if (!encoded.isEmpty()) {
                try {
                    MessageNano.mergeFrom(mPhotoMeta, Base64.decode(encoded, Base64.NO_WRAP));
                } catch (InvalidProtocolBufferNanoException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (mPhotoMeta.recordInfo == null) {
                mPhotoMeta.recordInfo = new RecordInfo2();
            }
            if (mPhotoMeta.audioInfo == null) {
                mPhotoMeta.audioInfo = new PhotoMeta2.AudioInfo();
            }
            if (mPhotoMeta.musicMeta == null) {
                mPhotoMeta.musicMeta = new PhotoMeta2.MusicMeta();
            }
            if (mPhotoMeta.meta == null) {
                mPhotoMeta.meta = new PhotoMeta2.Meta();
            }
            if (mPhotoMeta.clipInfo == null) {
                mPhotoMeta.clipInfo = new PhotoMeta2.ClipInfo();
            }
        }
        return mPhotoMeta;
    }

    /** The map as JSON text, with the photo meta (as changed through getPhotoMeta) put back in. */
    @NonNull
    @Override
    public String toString() {
        if (mPhotoMeta != null) {
            put(VideoConstant.KEY_PHOTO_META,
                    Base64.encodeToString(MessageNano.toByteArray(mPhotoMeta), Base64.NO_WRAP));
        }
        return mInfo.toString();
    }

    /**
     * Writes a VideoContext inside a Gson model as its JSON text (toString) and reads it back with
     * fromJSON, the way it travels between pages.
     */
    public static class VideoContextTypeAdapter
            extends com.google.gson.TypeAdapter<VideoContext> {

        public static void register() {
            app.gson.config.GsonHolder.registerTypeAdapter(VideoContext.class,
                    new VideoContextTypeAdapter());
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, VideoContext value)
                throws java.io.IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.toString());
            }
        }

        @Override
        public VideoContext read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                return fromJSON(new JSONObject(in.nextString()));
            } catch (JSONException e) {
                throw new com.google.gson.JsonParseException(e);
            }
        }
    }
}
