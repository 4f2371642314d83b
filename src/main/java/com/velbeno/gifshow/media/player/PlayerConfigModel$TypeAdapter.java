/*
 * Serializes a complete PlayerConfigModel to a JSON object and parses it back. The seven nested
 * config groups are delegated to adapters resolved once from the supplied Gson. write emits every
 * field in a fixed order, writing JSON null for null strings and null groups. read starts from a
 * new PlayerConfigModel and overwrites only the fields whose keys appear, in any order. Both
 * methods go through the same mTypeAdapter0 to mTypeAdapter6 fields, so each group key must pair
 * with the same numbered adapter in write and in read.
 */
package com.velbeno.gifshow.media.player;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.DccAlgSubConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.HWCodecConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.LivePlayerBufferConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.PcPushLiveDecoderConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.SegmentConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.SlideConfig;
import com.velbeno.gifshow.media.player.PlayerConfigModel.VodAdaptiveRateConfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/**
 * Reads and writes the whole PlayerConfigModel. Key strings must equal the JsonToken annotation names on
 * the model, and some of those differ from the field names: cacheSocketBufKB is "cacheSocketBufKb"
 * and mediacodecDecodeTypeStr is "mediaCodecDecodeType".
 */
public final class PlayerConfigModel$TypeAdapter extends TypeAdapter<PlayerConfigModel> {
    /**
     * Typed token a caller can pass to Gson to request an adapter for PlayerConfigModel.
     */
    public static final TypeToken<PlayerConfigModel> TYPE_TOKEN = TypeToken.get(PlayerConfigModel.class);
    /**
     * Nested adapters are numbered by the order the constructor resolves them: 0 vod adaptive, 1
     * dcc, 2 segment, 3 hw codec, 4 slide, 5 push-live decoder, 6 live buffer. The declaration
     * order here is different.
     */
    public final TypeAdapter<DccAlgSubConfig> mTypeAdapter1;
    public final TypeAdapter<HWCodecConfig> mTypeAdapter3;
    public final TypeAdapter<LivePlayerBufferConfig> mTypeAdapter6;
    public final Gson mGson;
    public final TypeAdapter<PcPushLiveDecoderConfig> mTypeAdapter5;
    public final TypeAdapter<SegmentConfig> mTypeAdapter2;
    public final TypeAdapter<SlideConfig> mTypeAdapter4;
    public final TypeAdapter<VodAdaptiveRateConfig> mTypeAdapter0;

    /**
     * Resolves all seven nested adapters once per instance, so write and read do not look them up
     * on every call.
     */
    public PlayerConfigModel$TypeAdapter(Gson gson) {
        this.mGson = gson;
        // HWCodecConfig, SlideConfig and PcPushLiveDecoderConfig have no TYPE_TOKEN constant here,
        // so tokens are built locally. Gson supplies whichever adapter its registered factories
        // produce for those classes.
        TypeToken hwCodecToken = TypeToken.get(HWCodecConfig.class);
        TypeToken slideToken = TypeToken.get(SlideConfig.class);
        TypeToken pcPushLiveDecoderToken = TypeToken.get(PcPushLiveDecoderConfig.class);
        // The other four groups reuse the TYPE_TOKEN constants of their adapter classes. Which
        // adapter object comes back still depends on the factories of the given Gson instance.
        this.mTypeAdapter0 = gson.getAdapter(PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter1 = gson.getAdapter(PlayerConfigModel$DccAlgSubConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter2 = gson.getAdapter(PlayerConfigModel$SegmentConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter3 = gson.getAdapter(hwCodecToken);
        this.mTypeAdapter4 = gson.getAdapter(slideToken);
        this.mTypeAdapter5 = gson.getAdapter(pcPushLiveDecoderToken);
        this.mTypeAdapter6 = gson.getAdapter(PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public void write(JsonWriter out, PlayerConfigModel model) throws IOException {
        // A null model becomes a single JSON null instead of an object.
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("cacheUpstreamType");
        out.value(model.getCacheUpstreamType());
        out.name("cacheBufferedSizeKb");
        out.value(model.getCacheBufferedSizeKb());
        out.name("cacheBufferedSeekThresholdKb");
        out.value(model.getCacheBufferedSeekThresholdKb());
        out.name("cacheMode");
        out.value(model.getCacheMode());
        out.name("cacheSocketBufKb");
        out.value(model.getCacheSocketBufKB());
        out.name("maxSpeedKbps");
        out.value(model.getMaxSpeedKbps());
        out.name("abtestJson");
        // Strings go through Gson's STRING adapter only when non-null. The value variable is
        // reused for all three string fields below.
        String value = model.abtestJson;
        if (value != null) {
            TypeAdapters.STRING.write(out, value);
        } else {
            out.nullValue();
        }
        // Writes the raw field, not getMediacodecTypeStr, so the original letter case survives a
        // write and read round trip.
        out.name("mediaCodecDecodeType");
        value = model.mediacodecDecodeTypeStr;
        if (value != null) {
            TypeAdapters.STRING.write(out, value);
        } else {
            out.nullValue();
        }
        // Writes the int field, not the boolean enableAsyncStreamOpen(), so -1, 0 and positive
        // values stay distinct in the JSON. useAudioGain below follows the same rule.
        out.name("enableAsyncStreamOpen");
        out.value(model.enableAsyncStreamOpen);
        out.name("hevcCodecName");
        value = model.hevcCodecName;
        if (value != null) {
            TypeAdapters.STRING.write(out, value);
        } else {
            out.nullValue();
        }
        out.name("useAudioGain");
        out.value(model.useAudioGain);
        out.name("fadeinEndTimeMs");
        out.value(model.getFadeinEndTimeMs());
        out.name("vodLowDevice");
        out.value(model.getVodLowDevice());
        out.name("vodAdaptive");
        // mVodAdaptiveRateConfig is null in a new model. Unless getVodAdaptiveRateConfig has
        // already filled it, this writes "vodAdaptive": null.
        VodAdaptiveRateConfig vodAdaptiveRateConfig = model.mVodAdaptiveRateConfig;
        if (vodAdaptiveRateConfig != null) {
            this.mTypeAdapter0.write(out, vodAdaptiveRateConfig);
        } else {
            out.nullValue();
        }
        // The remaining groups start as instances. Each becomes null if an earlier read met a null
        // or non-object value for its key, and is then written as JSON null.
        out.name("dccAlg");
        DccAlgSubConfig dccAlgSubConfig = model.mDccAlgSubConfig;
        if (dccAlgSubConfig != null) {
            this.mTypeAdapter1.write(out, dccAlgSubConfig);
        } else {
            out.nullValue();
        }
        out.name("segmentConfig");
        SegmentConfig segmentConfig = model.mSegmentConfig;
        if (segmentConfig != null) {
            this.mTypeAdapter2.write(out, segmentConfig);
        } else {
            out.nullValue();
        }
        out.name("hwCodec");
        HWCodecConfig hwCodecConfig = model.mHWCodecConfig;
        if (hwCodecConfig != null) {
            this.mTypeAdapter3.write(out, hwCodecConfig);
        } else {
            out.nullValue();
        }
        out.name("slide");
        SlideConfig slideConfig = model.mSlideConfig;
        if (slideConfig != null) {
            this.mTypeAdapter4.write(out, slideConfig);
        } else {
            out.nullValue();
        }
        out.name("pcPushLiveDecoder");
        PcPushLiveDecoderConfig pcPushLiveDecoderConfig = model.mPcPushLiveDecoderConfig;
        if (pcPushLiveDecoderConfig != null) {
            this.mTypeAdapter5.write(out, pcPushLiveDecoderConfig);
        } else {
            out.nullValue();
        }
        out.name("livePlayerBuffer");
        LivePlayerBufferConfig livePlayerBufferConfig = model.mLivePlayerBufferConfig;
        if (livePlayerBufferConfig != null) {
            this.mTypeAdapter6.write(out, livePlayerBufferConfig);
        } else {
            out.nullValue();
        }
        // Both pixel-format entries hold the stored index, not the constant returned by
        // getOverlayOutputPixelFormat or getVodOverlayOutputPixelFormat.
        out.name("overlayOutputPixelFormat");
        out.value(model.overlayOutputPixelFormat);
        out.name("vodOverlayOutputPixelFormat");
        out.value(model.vodOverlayOutputPixelFormat);
        out.name("startPlayTh");
        out.value(model.getStartPlayTh());
        out.name("startPlayMaxMs");
        out.value(model.getStartPlayMaxMs());
        out.name("maxBufferDurMs");
        // The top-level maxBufferDurMs (default 120000) is separate from SegmentConfig's own
        // maxBufferDurMs (default 20000), which is written inside "segmentConfig".
        out.value(model.getMaxBufferDurMs());
        out.endObject();
    }

    @Override
    public PlayerConfigModel read(JsonReader in) throws IOException {
        // Same guard as the nested adapters: null or non-object input returns null, and in the
        // non-object case the value is consumed first.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
            in.skipValue();
            return null;
        } else {
            in.beginObject();
            // Field initializers supply the value for any key the JSON lacks, including the nested
            // group instances.
            PlayerConfigModel playerConfigModel = new PlayerConfigModel();
            while (in.hasNext()) {
                String nextName = in.nextName();
                // Uses a single switch on the name instead of the name-to-index pair used by the
                // smaller adapters. Each key seen overwrites its field, so a duplicate key keeps
                // its last value.
                switch (nextName) {
                    case "cacheUpstreamType":
                        // Each int field passes its current value to the stag reader as the second
                        // argument. For example, cacheUpstreamType starts at 0 and
                        // cacheBufferedSeekThresholdKb at 1024.
                        playerConfigModel.cacheUpstreamType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.cacheUpstreamType);
                        break;
                    case "cacheBufferedSizeKb":
                        playerConfigModel.cacheBufferedSizeKb = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.cacheBufferedSizeKb);
                        break;
                    case "cacheBufferedSeekThresholdKb":
                        playerConfigModel.cacheBufferedSeekThresholdKb = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.cacheBufferedSeekThresholdKb);
                        break;
                    case "cacheMode":
                        playerConfigModel.cacheMode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.cacheMode);
                        break;
                    case "cacheSocketBufKb":
                        playerConfigModel.cacheSocketBufKB = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.cacheSocketBufKB);
                        break;
                    case "maxSpeedKbps":
                        playerConfigModel.maxSpeedKbps = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.maxSpeedKbps);
                        break;
                    case "abtestJson":
                        // Gson's STRING adapter returns null for a JSON null. That null then
                        // replaces the empty-string default, and getAbtestJson returns it.
                        playerConfigModel.abtestJson = TypeAdapters.STRING.read(in);
                        break;
                    case "mediaCodecDecodeType":
                        // Stored as given. Callers get it lower-cased through
                        // getMediacodecTypeStr, which needs this field to be non-null.
                        playerConfigModel.mediacodecDecodeTypeStr = TypeAdapters.STRING.read(in);
                        break;
                    case "enableAsyncStreamOpen":
                        playerConfigModel.enableAsyncStreamOpen = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.enableAsyncStreamOpen);
                        break;
                    case "hevcCodecName":
                        playerConfigModel.hevcCodecName = TypeAdapters.STRING.read(in);
                        break;
                    case "useAudioGain":
                        playerConfigModel.useAudioGain = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.useAudioGain);
                        break;
                    case "fadeinEndTimeMs":
                        playerConfigModel.fadeinEndTimeMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.fadeinEndTimeMs);
                        break;
                    case "vodLowDevice":
                        playerConfigModel.vodLowDevice = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.vodLowDevice);
                        break;
                    case "vodAdaptive":
                        // Each nested read returns null for JSON null or a non-object value, and
                        // that null replaces the default group instance. Only
                        // getVodAdaptiveRateConfig substitutes a default afterwards.
                        playerConfigModel.mVodAdaptiveRateConfig = this.mTypeAdapter0.read(in);
                        break;
                    case "dccAlg":
                        playerConfigModel.mDccAlgSubConfig = this.mTypeAdapter1.read(in);
                        break;
                    case "segmentConfig":
                        playerConfigModel.mSegmentConfig = this.mTypeAdapter2.read(in);
                        break;
                    case "hwCodec":
                        playerConfigModel.mHWCodecConfig = this.mTypeAdapter3.read(in);
                        break;
                    case "slide":
                        playerConfigModel.mSlideConfig = this.mTypeAdapter4.read(in);
                        break;
                    case "pcPushLiveDecoder":
                        playerConfigModel.mPcPushLiveDecoderConfig = this.mTypeAdapter5.read(in);
                        break;
                    case "livePlayerBuffer":
                        playerConfigModel.mLivePlayerBufferConfig = this.mTypeAdapter6.read(in);
                        break;
                    case "overlayOutputPixelFormat":
                        playerConfigModel.overlayOutputPixelFormat = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.overlayOutputPixelFormat);
                        break;
                    case "vodOverlayOutputPixelFormat":
                        playerConfigModel.vodOverlayOutputPixelFormat = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.vodOverlayOutputPixelFormat);
                        break;
                    case "startPlayTh":
                        playerConfigModel.startPlayTh = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.startPlayTh);
                        break;
                    case "startPlayMaxMs":
                        playerConfigModel.startPlayMaxMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.startPlayMaxMs);
                        break;
                    case "maxBufferDurMs":
                        playerConfigModel.maxBufferDurMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, playerConfigModel.maxBufferDurMs);
                        break;
                    default:
                        // Unknown keys are skipped together with any nested value, so parsing
                        // continues at the next key.
                        in.skipValue();
                        break;
                }
            }
            // The closing brace must be consumed before returning so an enclosing reader stays in
            // step.
            in.endObject();
            return playerConfigModel;
        }
    }
}
