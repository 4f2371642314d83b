/*
 * Converts a whole PlayerConfig3 to and from one JSON object that mixes int fields, three nullable
 * strings and eight nested sub-config objects. The constructor asks Gson once for an adapter for
 * each nested type and keeps it in a final field, and write and read delegate to those fields.
 * write emits every key in a fixed order, turning null strings and null sub-configs into JSON
 * null. read builds a fresh model and fills only the keys it finds. Several JSON keys differ from
 * the field names, for example "cacheSocketBufKb" for cacheSocketBufKB and "vodAdaptive" for
 * mVodAdaptiveRateConfig.
 */
package com.kwai.framework.player.config;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonToken;
import com.vimeo.stag.KnownTypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import player.config.PlayerConfig3;

import java.io.IOException;

public final class PlayerConfigModel$TypeAdapter extends TypeAdapter<PlayerConfig3> {
  public final Gson gson;

  /**
   * Nested adapters, one per sub-config key. They are set once in the constructor and shared by
   * write and read, so both directions of a key use the same adapter.
   */
  public final TypeAdapter<PlayerConfig3.VodAdaptiveRateConfig> vodAdaptiveRateConfigAdapter;

  public final TypeAdapter<PlayerConfig3.DccAlgConfig> dccAlgSubConfigAdapter;

  public final TypeAdapter<PlayerConfig3.SegmentConfig> segmentConfigAdapter;

  public final TypeAdapter<PlayerConfig3.HwCodecConfig> hwCodecConfigAdapter;

  public final TypeAdapter<PlayerConfig3.SlidePlayConfig> slideConfigAdapter;

  public final TypeAdapter<PlayerConfig3.PcPushLiveDecoderConfig> pcPushLiveDecoderConfigAdapter;

  public final TypeAdapter<PlayerConfig3.LivePlayerBufferConfig> livePlayerBufferConfigAdapter;

  public final TypeAdapter<PlayerConfig3.VppConfig> videoPostProcessConfigAdapter;

  /**
   * Token for the top-level PlayerConfig3 type.
   */
  public static final TypeToken<PlayerConfig3> adapter = TypeToken.get(PlayerConfig3.class);

  public PlayerConfigModel$TypeAdapter(Gson gson) {
    this.gson = gson;

    // Four sub-config types are looked up with tokens built here. The other four use the static
    // token exposed by their sibling adapter class.
    TypeToken<PlayerConfig3.HwCodecConfig> TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_HWCODECCONFIG_TYPE_TOKEN = TypeToken.get(PlayerConfig3.HwCodecConfig.class);
    TypeToken<PlayerConfig3.SlidePlayConfig> TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_SLIDEPLAYCONFIG_TYPE_TOKEN = TypeToken.get(PlayerConfig3.SlidePlayConfig.class);
    TypeToken<PlayerConfig3.PcPushLiveDecoderConfig> TYPE_TOKEN__CLASS_ANDROID_KWAPLAYER_KWPLAYERCONFIG_PCPUSHLIVEDECODERCONFIG_TYPE_TOKEN = TypeToken.get(PlayerConfig3.PcPushLiveDecoderConfig.class);
    TypeToken<PlayerConfig3.VppConfig> TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_VPPCONFIG_TYPE_TOKEN = TypeToken.get(PlayerConfig3.VppConfig.class);
    // getAdapter runs only at construction, so the Gson passed in must already be able to supply
    // all eight types; read and write do not repeat these lookups.
    vodAdaptiveRateConfigAdapter = gson.getAdapter(PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter.adapter);
    dccAlgSubConfigAdapter = gson.getAdapter(PlayerConfigModel$DccAlgSubConfig$TypeAdapter.adapter);
    segmentConfigAdapter = gson.getAdapter(PlayerConfigModel$SegmentConfig$TypeAdapter.adapter);
    hwCodecConfigAdapter = gson.getAdapter(TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_HWCODECCONFIG_TYPE_TOKEN);
    slideConfigAdapter = gson.getAdapter(TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_SLIDEPLAYCONFIG_TYPE_TOKEN);
    pcPushLiveDecoderConfigAdapter = gson.getAdapter(TYPE_TOKEN__CLASS_ANDROID_KWAPLAYER_KWPLAYERCONFIG_PCPUSHLIVEDECODERCONFIG_TYPE_TOKEN);
    livePlayerBufferConfigAdapter = gson.getAdapter(PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter.adapter);
    videoPostProcessConfigAdapter = gson.getAdapter(TYPE_TOKEN__ANDROID_KWAPLAYER_KWPLAYERCONFIG_VPPCONFIG_TYPE_TOKEN);
  }

  @Override
  public void write(JsonWriter out, PlayerConfig3 object) throws IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    // Primitive fields are written directly and have no null case.
    out.beginObject();
    out.name("cacheBufferedSizeKb");
    out.value(object.cacheBufferedSizeKb);
    out.name("cacheBufferedSeekThresholdKb");
    out.value(object.cacheBufferedSeekThresholdKb);
    out.name("cacheMode");
    out.value(object.cacheMode);
    out.name("cacheSocketBufKb");
    out.value(object.cacheSocketBufKB);
    out.name("maxSpeedKbps");
    out.value(object.maxSpeedKbps);
    // Strings go through Gson's STRING adapter. A null becomes nullValue, and Gson's JsonWriter
    // then keeps or drops the "abtestJson" name according to its serializeNulls setting.
    out.name("abtestJson");
    if (object.abtestJson != null) {
      TypeAdapters.STRING.write(out, object.abtestJson);
    } else { 
      out.nullValue();
    }
    // The key "mediaCodecDecodeType" carries the field mediacodecDecodeTypeStr; read uses the same
    // key.
    out.name("mediaCodecDecodeType");
    if (object.mediacodecDecodeTypeStr != null) {
      TypeAdapters.STRING.write(out, object.mediacodecDecodeTypeStr);
    } else { 
      out.nullValue();
    }
    out.name("enableAsyncStreamOpen");
    out.value(object.enableAsyncStreamOpen);
    out.name("hevcCodecName");
    if (object.hevcCodecName != null) {
      TypeAdapters.STRING.write(out, object.hevcCodecName);
    } else { 
      out.nullValue();
    }
    out.name("useAudioGain");
    out.value(object.useAudioGain);
    out.name("fadeinEndTimeMs");
    out.value(object.fadeinEndTimeMs);
    out.name("vodLowDevice");
    out.value(object.vodLowDevice);
    // Each nested config is handed to its adapter only when it is non-null; a null one is written
    // here as nullValue.
    out.name("vodAdaptive");
    if (object.mVodAdaptiveRateConfig != null) {
      vodAdaptiveRateConfigAdapter.write(out, object.mVodAdaptiveRateConfig);
    } else { 
      out.nullValue();
    }
    out.name("dccAlg");
    if (object.mDccAlgSubConfig != null) {
      dccAlgSubConfigAdapter.write(out, object.mDccAlgSubConfig);
    } else { 
      out.nullValue();
    }
    out.name("segmentConfig");
    if (object.mSegmentConfig != null) {
      segmentConfigAdapter.write(out, object.mSegmentConfig);
    } else { 
      out.nullValue();
    }
    out.name("hwCodec");
    if (object.mHWCodecConfig != null) {
      hwCodecConfigAdapter.write(out, object.mHWCodecConfig);
    } else { 
      out.nullValue();
    }
    out.name("slide");
    if (object.mSlideConfig != null) {
      slideConfigAdapter.write(out, object.mSlideConfig);
    } else { 
      out.nullValue();
    }
    out.name("pcPushLiveDecoder");
    if (object.mPcPushLiveDecoderConfig != null) {
      pcPushLiveDecoderConfigAdapter.write(out, object.mPcPushLiveDecoderConfig);
    } else { 
      out.nullValue();
    }
    out.name("livePlayerBuffer");
    if (object.mLivePlayerBufferConfig != null) {
      livePlayerBufferConfigAdapter.write(out, object.mLivePlayerBufferConfig);
    } else { 
      out.nullValue();
    }
    out.name("vppConfig");
    if (object.mVideoPostProcessConfig != null) {
      videoPostProcessConfigAdapter.write(out, object.mVideoPostProcessConfig);
    } else { 
      out.nullValue();
    }
    // The trailing ints are written unconditionally, so with serializeNulls on, the output always
    // lists every key in this order.
    out.name("overlayOutputPixelFormat");
    out.value(object.overlayOutputPixelFormat);
    out.name("vodOverlayOutputPixelFormat");
    out.value(object.vodOverlayOutputPixelFormat);
    out.name("startPlayTh");
    out.value(object.startPlayTh);
    out.name("startPlayMaxMs");
    out.value(object.startPlayMaxMs);
    out.name("maxBufferDurMs");
    out.value(object.maxBufferDurMs);
    out.endObject();
  }

  @Override
  public PlayerConfig3 read(JsonReader in) throws IOException {
    // A top-level null yields a null config. A value that is not an object is skipped and also
    // yields null.
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      in.nextNull();
      return null;
    }
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PlayerConfig3 model = new PlayerConfig3();
    while (in.hasNext()) {
      String name = in.nextName();
      // Key matching is exact and case-sensitive. A key spelled like the Java field, such as
      // "cacheSocketBufKB", is not recognised and is skipped.
      switch (name) {
        case "cacheBufferedSizeKb":
        model.cacheBufferedSizeKb = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheBufferedSizeKb);
          break;
        case "cacheBufferedSeekThresholdKb":
        model.cacheBufferedSeekThresholdKb = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheBufferedSeekThresholdKb);
          break;
        case "cacheMode":
        model.cacheMode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheMode);
          break;
        case "cacheSocketBufKb":
        model.cacheSocketBufKB = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheSocketBufKB);
          break;
        case "maxSpeedKbps":
        model.maxSpeedKbps = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.maxSpeedKbps);
          break;
        case "abtestJson":
        // A JSON null stores null here, replacing any value the constructor set.
        model.abtestJson = TypeAdapters.STRING.read(in);
          break;
        case "mediaCodecDecodeType":
        model.mediacodecDecodeTypeStr = TypeAdapters.STRING.read(in);
          break;
        case "enableAsyncStreamOpen":
        model.enableAsyncStreamOpen = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.enableAsyncStreamOpen);
          break;
        case "hevcCodecName":
        model.hevcCodecName = TypeAdapters.STRING.read(in);
          break;
        case "useAudioGain":
        model.useAudioGain = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.useAudioGain);
          break;
        case "fadeinEndTimeMs":
        model.fadeinEndTimeMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.fadeinEndTimeMs);
          break;
        case "vodLowDevice":
        model.vodLowDevice = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.vodLowDevice);
          break;
        case "vodAdaptive":
        // Nested reads are fully delegated. If a key is missing, the constructor's value stays.
        // For the sibling adapters shown, a null or non-object value leaves the field null.
        model.mVodAdaptiveRateConfig = vodAdaptiveRateConfigAdapter.read(in);
          break;
        case "dccAlg":
        model.mDccAlgSubConfig = dccAlgSubConfigAdapter.read(in);
          break;
        case "segmentConfig":
        model.mSegmentConfig = segmentConfigAdapter.read(in);
          break;
        case "hwCodec":
        model.mHWCodecConfig = hwCodecConfigAdapter.read(in);
          break;
        case "slide":
        model.mSlideConfig = slideConfigAdapter.read(in);
          break;
        case "pcPushLiveDecoder":
        model.mPcPushLiveDecoderConfig = pcPushLiveDecoderConfigAdapter.read(in);
          break;
        case "livePlayerBuffer":
        model.mLivePlayerBufferConfig = livePlayerBufferConfigAdapter.read(in);
          break;
        case "vppConfig":
        model.mVideoPostProcessConfig = videoPostProcessConfigAdapter.read(in);
          break;
        case "overlayOutputPixelFormat":
        model.overlayOutputPixelFormat = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.overlayOutputPixelFormat);
          break;
        case "vodOverlayOutputPixelFormat":
        model.vodOverlayOutputPixelFormat = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.vodOverlayOutputPixelFormat);
          break;
        case "startPlayTh":
        model.startPlayTh = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.startPlayTh);
          break;
        case "startPlayMaxMs":
        model.startPlayMaxMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.startPlayMaxMs);
          break;
        // This top-level "maxBufferDurMs" is independent of the one inside "segmentConfig".
        case "maxBufferDurMs":
        model.maxBufferDurMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.maxBufferDurMs);
          break;
        default:
        // Unknown keys are skipped whole. A repeated known key overwrites the earlier value.
        in.skipValue();
          break;
      }
    }
    in.endObject();
    return model;
  }

}
