/*
 * Converts PlayerConfig3.VodAdaptiveRateConfig to and from a flat JSON object of twenty-five
 * numeric settings, some ints and some doubles. write emits every field in one fixed order. read
 * creates a new model, assigns each recognised key through the int or double adapter that matches
 * the field's type, and skips everything else. Many JSON keys are shortened or renamed forms of
 * the field names, so the key string, not the field name, is what stored config must use.
 * PlayerConfigModel$TypeAdapter obtains the adapter for its "vodAdaptive" entry with the static
 * token below.
 */
package com.kwai.framework.player.config;

import com.google.gson.Gson;
import com.google.gson.stream.JsonToken;
import com.vimeo.stag.KnownTypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import player.config.PlayerConfig3;

import java.io.IOException;

public final class PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter extends TypeAdapter<PlayerConfig3.VodAdaptiveRateConfig> {
  public final Gson gson;

  public PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Token passed to gson.getAdapter by the parent adapter for the "vodAdaptive" entry.
   */
  public static final TypeToken<PlayerConfig3.VodAdaptiveRateConfig> adapter = TypeToken.get(PlayerConfig3.VodAdaptiveRateConfig.class);

  @Override
  public void write(JsonWriter out, PlayerConfig3.VodAdaptiveRateConfig object) throws IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    // Double fields go through JsonWriter.value(double). Unless the writer is lenient, Gson
    // rejects NaN and infinite values there with IllegalArgumentException, which aborts the whole
    // write.
    out.beginObject();
    out.name("rateType");
    out.value(object.rateType);
    // The key "bwEstimateType" maps to the field bwEstimationType, and read uses the same
    // spelling.
    out.name("bwEstimateType");
    out.value(object.bwEstimationType);
    out.name("absLowResLowDevice");
    out.value(object.absLowResLowDevice);
    out.name("adapt4G");
    out.value(object.adaptUnder4G);
    out.name("adaptWifi");
    out.value(object.adaptUnderWifi);
    out.name("adaptOtherNet");
    out.value(object.adaptUnderOtherNet);
    out.name("absLowRate4G");
    out.value(object.absLowRate4G);
    out.name("absLowRateWifi");
    out.value(object.absLowRateWifi);
    out.name("absLowRes4G");
    out.value(object.absLowRes4G);
    out.name("absLowResWifi");
    out.value(object.absLowResWifi);
    out.name("shortKeepInterval");
    out.value(object.shortKeepInterval);
    out.name("longKeepInterval");
    out.value(object.longKeepInterval);
    out.name("shortKeepIntervalWifi");
    out.value(object.shortKeepIntervalWifi);
    out.name("longKeepIntervalWifi");
    out.value(object.longKeepIntervalWifi);
    out.name("bitrateInitLevel");
    out.value(object.bitrateInitLevel);
    // The key "weight" carries defaultWeight, and the next key, "blockAffectedIntervalMs", carries
    // blockAffectedInterval.
    out.name("weight");
    out.value(object.defaultWeight);
    out.name("blockAffectedIntervalMs");
    out.value(object.blockAffectedInterval);
    out.name("wifiAmend");
    out.value(object.wifiAmend);
    out.name("fourGAmend");
    out.value(object.fourGAmend);
    out.name("resAmend");
    out.value(object.resAmend);
    // The width and height thresholds differ in type: deviceWidthTHR is read as a double and
    // deviceHightTHR as an int.
    out.name("devWidthTh");
    out.value(object.deviceWidthTHR);
    out.name("devHeightTh");
    out.value(object.deviceHightTHR);
    out.name("enableLowResAuto");
    out.value(object.enableLowResAuto);
    out.name("wifiAmend1080P");
    out.value(object.wifiAmend1080P);
    out.name("priorityPolicy");
    out.value(object.priorityPolicy);
    out.endObject();
  }

  @Override
  public PlayerConfig3.VodAdaptiveRateConfig read(JsonReader in) throws IOException {
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      in.nextNull();
      return null;
    }
    // Null or non-object input returns null, and the parent stores that null in
    // mVodAdaptiveRateConfig.
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PlayerConfig3.VodAdaptiveRateConfig model = new PlayerConfig3.VodAdaptiveRateConfig();
    while (in.hasNext()) {
      String name = in.nextName();
      // Each case uses the int or the double adapter to match the field's declared type. Changing
      // a field's type means changing its case as well, since a double result cannot be assigned
      // to an int field.
      switch (name) {
        case "rateType":
        model.rateType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.rateType);
          break;
        case "bwEstimateType":
        model.bwEstimationType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.bwEstimationType);
          break;
        case "absLowResLowDevice":
        model.absLowResLowDevice = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.absLowResLowDevice);
          break;
        case "adapt4G":
        model.adaptUnder4G = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.adaptUnder4G);
          break;
        case "adaptWifi":
        model.adaptUnderWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.adaptUnderWifi);
          break;
        case "adaptOtherNet":
        // adaptOtherNet is read as a double, while the adapt4G and adaptWifi keys above are read
        // as ints.
        model.adaptUnderOtherNet = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.adaptUnderOtherNet);
          break;
        case "absLowRate4G":
        model.absLowRate4G = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.absLowRate4G);
          break;
        case "absLowRateWifi":
        model.absLowRateWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.absLowRateWifi);
          break;
        case "absLowRes4G":
        model.absLowRes4G = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.absLowRes4G);
          break;
        case "absLowResWifi":
        model.absLowResWifi = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.absLowResWifi);
          break;
        case "shortKeepInterval":
        model.shortKeepInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.shortKeepInterval);
          break;
        case "longKeepInterval":
        model.longKeepInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.longKeepInterval);
          break;
        case "shortKeepIntervalWifi":
        model.shortKeepIntervalWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.shortKeepIntervalWifi);
          break;
        case "longKeepIntervalWifi":
        model.longKeepIntervalWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.longKeepIntervalWifi);
          break;
        case "bitrateInitLevel":
        model.bitrateInitLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.bitrateInitLevel);
          break;
        // Renamed key: JSON "weight" fills defaultWeight.
        case "weight":
        model.defaultWeight = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.defaultWeight);
          break;
        case "blockAffectedIntervalMs":
        model.blockAffectedInterval = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.blockAffectedInterval);
          break;
        case "wifiAmend":
        model.wifiAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.wifiAmend);
          break;
        case "fourGAmend":
        model.fourGAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.fourGAmend);
          break;
        case "resAmend":
        model.resAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.resAmend);
          break;
        case "devWidthTh":
        model.deviceWidthTHR = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.deviceWidthTHR);
          break;
        case "devHeightTh":
        model.deviceHightTHR = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.deviceHightTHR);
          break;
        case "enableLowResAuto":
        model.enableLowResAuto = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.enableLowResAuto);
          break;
        case "wifiAmend1080P":
        model.wifiAmend1080P = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, model.wifiAmend1080P);
          break;
        case "priorityPolicy":
        model.priorityPolicy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.priorityPolicy);
          break;
        default:
        // Unknown keys are skipped whole. A repeated known key overwrites the earlier value, so
        // the last one wins.
        in.skipValue();
          break;
      }
    }
    in.endObject();
    return model;
  }

}
