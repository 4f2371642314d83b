package com.velbeno.gifshow.media.player;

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

import g.o.e.c.a_2;
import g.o.e.d.b_2;
import g.o.e.d.c_2;
import g.o.e.d.d_2;
import g.o.e.z;

/**
 * Reads and writes the whole PlayerConfigModel. Key strings must equal the c_2 annotation names on
 * the model, and some of those differ from the field names: cacheSocketBufKB is "cacheSocketBufKb"
 * and mediacodecDecodeTypeStr is "mediaCodecDecodeType".
 */
public final class PlayerConfigModel$TypeAdapter extends z<PlayerConfigModel> {
    public static final a_2<PlayerConfigModel> TYPE_TOKEN = a_2.get(PlayerConfigModel.class);
    /**
     * The numeric suffix is the order in which the constructor resolves each nested adapter, not
     * the key order in the JSON.
     */
    public final z<DccAlgSubConfig> mTypeAdapter1;
    public final z<HWCodecConfig> mTypeAdapter3;
    public final z<LivePlayerBufferConfig> mTypeAdapter6;
    public final Gson mGson;
    public final z<PcPushLiveDecoderConfig> mTypeAdapter5;
    public final z<SegmentConfig> mTypeAdapter2;
    public final z<SlideConfig> mTypeAdapter4;
    public final z<VodAdaptiveRateConfig> mTypeAdapter0;

    /**
     * Nested adapters are looked up once here and reused for every read and write.
     */
    public PlayerConfigModel$TypeAdapter(Gson gson) {
        this.mGson = gson;
        a_2 hwCodecToken = a_2.get(HWCodecConfig.class);
        a_2 slideToken = a_2.get(SlideConfig.class);
        a_2 pcPushLiveDecoderToken = a_2.get(PcPushLiveDecoderConfig.class);
        this.mTypeAdapter0 = gson.a(PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter1 = gson.a(PlayerConfigModel$DccAlgSubConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter2 = gson.a(PlayerConfigModel$SegmentConfig$TypeAdapter.TYPE_TOKEN);
        this.mTypeAdapter3 = gson.a(hwCodecToken);
        this.mTypeAdapter4 = gson.a(slideToken);
        this.mTypeAdapter5 = gson.a(pcPushLiveDecoderToken);
        this.mTypeAdapter6 = gson.a(PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter.TYPE_TOKEN);
    }

    @Override
    public void write(d_2 out, PlayerConfigModel model) {
        if (model == null) {
            out.v();
            return;
        }
        // Fields are written in model declaration order; read() accepts any order.
        out.o();
        out.c("cacheUpstreamType");
        out.h(model.getCacheUpstreamType());
        out.c("cacheBufferedSizeKb");
        out.h(model.getCacheBufferedSizeKb());
        out.c("cacheBufferedSeekThresholdKb");
        out.h(model.getCacheBufferedSeekThresholdKb());
        out.c("cacheMode");
        out.h(model.getCacheMode());
        out.c("cacheSocketBufKb");
        out.h(model.getCacheSocketBufKB());
        out.c("maxSpeedKbps");
        out.h(model.getMaxSpeedKbps());
        out.c("abtestJson");
        // A null string is written as JSON null, so it stays null after a round trip rather than
        // turning back into the default.
        String value = model.abtestJson;
        if (value != null) {
            TypeAdapters.A.write(out, value);
        } else {
            out.v();
        }
        out.c("mediaCodecDecodeType");
        value = model.mediacodecDecodeTypeStr;
        if (value != null) {
            TypeAdapters.A.write(out, value);
        } else {
            out.v();
        }
        out.c("enableAsyncStreamOpen");
        // The raw int is written, not the enableAsyncStreamOpen() boolean, so -1, 0 and positive
        // values each round-trip as themselves. The same applies to useAudioGain.
        out.h(model.enableAsyncStreamOpen);
        out.c("hevcCodecName");
        value = model.hevcCodecName;
        if (value != null) {
            TypeAdapters.A.write(out, value);
        } else {
            out.v();
        }
        out.c("useAudioGain");
        out.h(model.useAudioGain);
        out.c("fadeinEndTimeMs");
        out.h(model.getFadeinEndTimeMs());
        out.c("vodLowDevice");
        out.h(model.getVodLowDevice());
        out.c("vodAdaptive");
        // Reads the field directly rather than calling getVodAdaptiveRateConfig(). An unset config
        // is therefore written as null, and the shared default is not created as a side effect.
        VodAdaptiveRateConfig vodAdaptiveRateConfig = model.mVodAdaptiveRateConfig;
        if (vodAdaptiveRateConfig != null) {
            this.mTypeAdapter0.write(out, vodAdaptiveRateConfig);
        } else {
            out.v();
        }
        out.c("dccAlg");
        DccAlgSubConfig dccAlgSubConfig = model.mDccAlgSubConfig;
        if (dccAlgSubConfig != null) {
            this.mTypeAdapter1.write(out, dccAlgSubConfig);
        } else {
            out.v();
        }
        out.c("segmentConfig");
        SegmentConfig segmentConfig = model.mSegmentConfig;
        if (segmentConfig != null) {
            this.mTypeAdapter2.write(out, segmentConfig);
        } else {
            out.v();
        }
        out.c("hwCodec");
        HWCodecConfig hwCodecConfig = model.mHWCodecConfig;
        if (hwCodecConfig != null) {
            this.mTypeAdapter3.write(out, hwCodecConfig);
        } else {
            out.v();
        }
        out.c("slide");
        SlideConfig slideConfig = model.mSlideConfig;
        if (slideConfig != null) {
            this.mTypeAdapter4.write(out, slideConfig);
        } else {
            out.v();
        }
        out.c("pcPushLiveDecoder");
        PcPushLiveDecoderConfig pcPushLiveDecoderConfig = model.mPcPushLiveDecoderConfig;
        if (pcPushLiveDecoderConfig != null) {
            this.mTypeAdapter5.write(out, pcPushLiveDecoderConfig);
        } else {
            out.v();
        }
        out.c("livePlayerBuffer");
        LivePlayerBufferConfig livePlayerBufferConfig = model.mLivePlayerBufferConfig;
        if (livePlayerBufferConfig != null) {
            this.mTypeAdapter6.write(out, livePlayerBufferConfig);
        } else {
            out.v();
        }
        out.c("overlayOutputPixelFormat");
        // Writes the config-side code (0 to 5), not the mapped result of the getter, so read()
        // gets back the same code.
        out.h(model.overlayOutputPixelFormat);
        out.c("vodOverlayOutputPixelFormat");
        out.h(model.vodOverlayOutputPixelFormat);
        out.c("startPlayTh");
        out.h(model.getStartPlayTh());
        out.c("startPlayMaxMs");
        out.h(model.getStartPlayMaxMs());
        out.c("maxBufferDurMs");
        out.h(model.getMaxBufferDurMs());
        out.q();
    }

    @Override
    public PlayerConfigModel read(b_2 in) {
        if (c_2.NULL == in.peek()) {
            in.A();
            return null;
        } else if (c_2.BEGIN_OBJECT != in.peek()) {
            in.I();
            return null;
        } else {
            // Starts from a fresh model, so every key absent from the input keeps its field
            // default.
            in.m();
            PlayerConfigModel playerConfigModel = new PlayerConfigModel();
            while (in.s()) {
                String nextName = in.z();
                switch (nextName) {
                    case "cacheUpstreamType":
                        playerConfigModel.cacheUpstreamType = KnownTypeAdapters.h_2.a(in, playerConfigModel.cacheUpstreamType);
                        break;
                    case "cacheBufferedSizeKb":
                        playerConfigModel.cacheBufferedSizeKb = KnownTypeAdapters.h_2.a(in, playerConfigModel.cacheBufferedSizeKb);
                        break;
                    case "cacheBufferedSeekThresholdKb":
                        playerConfigModel.cacheBufferedSeekThresholdKb = KnownTypeAdapters.h_2.a(in, playerConfigModel.cacheBufferedSeekThresholdKb);
                        break;
                    case "cacheMode":
                        playerConfigModel.cacheMode = KnownTypeAdapters.h_2.a(in, playerConfigModel.cacheMode);
                        break;
                    case "cacheSocketBufKb":
                        playerConfigModel.cacheSocketBufKB = KnownTypeAdapters.h_2.a(in, playerConfigModel.cacheSocketBufKB);
                        break;
                    case "maxSpeedKbps":
                        playerConfigModel.maxSpeedKbps = KnownTypeAdapters.h_2.a(in, playerConfigModel.maxSpeedKbps);
                        break;
                    case "abtestJson":
                        playerConfigModel.abtestJson = TypeAdapters.A.read(in);
                        break;
                    case "mediaCodecDecodeType":
                        playerConfigModel.mediacodecDecodeTypeStr = TypeAdapters.A.read(in);
                        break;
                    case "enableAsyncStreamOpen":
                        playerConfigModel.enableAsyncStreamOpen = KnownTypeAdapters.h_2.a(in, playerConfigModel.enableAsyncStreamOpen);
                        break;
                    case "hevcCodecName":
                        playerConfigModel.hevcCodecName = TypeAdapters.A.read(in);
                        break;
                    case "useAudioGain":
                        playerConfigModel.useAudioGain = KnownTypeAdapters.h_2.a(in, playerConfigModel.useAudioGain);
                        break;
                    case "fadeinEndTimeMs":
                        playerConfigModel.fadeinEndTimeMs = KnownTypeAdapters.h_2.a(in, playerConfigModel.fadeinEndTimeMs);
                        break;
                    case "vodLowDevice":
                        playerConfigModel.vodLowDevice = KnownTypeAdapters.h_2.a(in, playerConfigModel.vodLowDevice);
                        break;
                    case "vodAdaptive":
                        // For this and the nested keys below, a null or non-object value sets the
                        // field to null and replaces the default instance. getDccAlgSubConfig and
                        // similar getters then return null; only getVodAdaptiveRateConfig falls
                        // back to the shared default.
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
                        playerConfigModel.overlayOutputPixelFormat = KnownTypeAdapters.h_2.a(in, playerConfigModel.overlayOutputPixelFormat);
                        break;
                    case "vodOverlayOutputPixelFormat":
                        playerConfigModel.vodOverlayOutputPixelFormat = KnownTypeAdapters.h_2.a(in, playerConfigModel.vodOverlayOutputPixelFormat);
                        break;
                    case "startPlayTh":
                        playerConfigModel.startPlayTh = KnownTypeAdapters.h_2.a(in, playerConfigModel.startPlayTh);
                        break;
                    case "startPlayMaxMs":
                        playerConfigModel.startPlayMaxMs = KnownTypeAdapters.h_2.a(in, playerConfigModel.startPlayMaxMs);
                        break;
                    case "maxBufferDurMs":
                        playerConfigModel.maxBufferDurMs = KnownTypeAdapters.h_2.a(in, playerConfigModel.maxBufferDurMs);
                        break;
                    default:
                        // Unknown keys land here and are not stored.
                        in.I();
                        break;
                }
            }
            in.r();
            return playerConfigModel;
        }
    }
}
