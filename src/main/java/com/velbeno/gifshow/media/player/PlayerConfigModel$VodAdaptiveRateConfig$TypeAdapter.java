/*
 * Converts VodAdaptiveRateConfig, a mix of int and double tuning values, to and from a JSON
 * object. write emits all 25 instance fields in declaration order. read starts from a new instance
 * and switches directly on each key name, choosing the int or double reader to match each field's
 * Java type. Several keys differ from the field names, e.g. "bwEstimateType" for bwEstimationType
 * and "devWidthTh" for deviceWidthTHR. write and read must use the same spelling.
 */
package com.velbeno.gifshow.media.player;

import java.io.IOException;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.VodAdaptiveRateConfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/**
 * Reads and writes VodAdaptiveRateConfig under the short keys of its JsonToken annotations, such as
 * adapt4G, weight and devHeightTh. getVodAdaptiveRateJson uses a separate snake_case set.
 */
public final class PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter extends TypeAdapter<VodAdaptiveRateConfig> {
    /**
     * Passed to Gson.getAdapter by PlayerConfigModel$TypeAdapter to obtain the adapter it uses for
     * the "vodAdaptive" key.
     */
    public static final TypeToken<VodAdaptiveRateConfig> TYPE_TOKEN = TypeToken.get(VodAdaptiveRateConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, VodAdaptiveRateConfig model) throws IOException {
        // A null model writes JSON null. The parent adapter checks for null before calling, so it
        // never reaches this branch that way.
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Fields are written directly, without getters, and read does not depend on this order. A
        // -1 in an adapt flag is written as -1 here, while getVodAdaptiveRateJson reports it as 0.
        out.name("rateType");
        out.value(model.rateType);
        out.name("bwEstimateType");
        out.value(model.bwEstimationType);
        out.name("absLowResLowDevice");
        out.value(model.absLowResLowDevice);
        out.name("adapt4G");
        // adaptUnder4G and adaptUnderWifi are ints, but adaptUnderOtherNet is a double, so the
        // third value is written with a fraction, e.g. 1.0.
        out.value(model.adaptUnder4G);
        out.name("adaptWifi");
        out.value(model.adaptUnderWifi);
        out.name("adaptOtherNet");
        out.value(model.adaptUnderOtherNet);
        out.name("absLowRate4G");
        out.value(model.absLowRate4G);
        out.name("absLowRateWifi");
        out.value(model.absLowRateWifi);
        out.name("absLowRes4G");
        out.value(model.absLowRes4G);
        out.name("absLowResWifi");
        out.value(model.absLowResWifi);
        out.name("shortKeepInterval");
        out.value(model.shortKeepInterval);
        out.name("longKeepInterval");
        out.value(model.longKeepInterval);
        out.name("shortKeepIntervalWifi");
        out.value(model.shortKeepIntervalWifi);
        out.name("longKeepIntervalWifi");
        out.value(model.longKeepIntervalWifi);
        out.name("bitrateInitLevel");
        out.value(model.bitrateInitLevel);
        out.name("weight");
        // Key "blockAffectedIntervalMs" holds blockAffectedInterval, a double that defaults to
        // 2000.0.
        out.value(model.defaultWeight);
        out.name("blockAffectedIntervalMs");
        out.value(model.blockAffectedInterval);
        out.name("wifiAmend");
        out.value(model.wifiAmend);
        out.name("fourGAmend");
        out.value(model.fourGAmend);
        out.name("resAmend");
        out.value(model.resAmend);
        out.name("devWidthTh");
        // The width threshold is a double (720.0) and the height threshold an int (960), so the
        // two are written in different number forms.
        out.value(model.deviceWidthTHR);
        out.name("devHeightTh");
        out.value(model.deviceHightTHR);
        out.name("enableLowResAuto");
        out.value(model.enableLowResAuto);
        out.name("wifiAmend1080P");
        out.value(model.wifiAmend1080P);
        out.name("priorityPolicy");
        out.value(model.priorityPolicy);
        out.endObject();
    }

    @Override
    public VodAdaptiveRateConfig read(JsonReader in) throws IOException {
        // Null or non-object input gives null. The parent stores that null, and
        // PlayerConfigModel.getVodAdaptiveRateConfig later replaces it with the shared default.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
            in.skipValue();
            return null;
        } else {
            in.beginObject();
            // A new instance supplies values for absent keys. For example, {"rateType":2} yields
            // rateType 2, while fourGAmend stays 0.35.
            VodAdaptiveRateConfig vodAdaptiveRateConfig = new VodAdaptiveRateConfig();
            while (in.hasNext()) {
                // Each key seen overwrites its field, so a duplicate key keeps its last value.
                String nextName = in.nextName();
                switch (nextName) {
                    case "rateType":
                        // Each reader receives the field's current value. Int fields use the int
                        // reader and double fields the double reader, so changing a field's type
                        // means changing its case here too.
                        vodAdaptiveRateConfig.rateType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.rateType);
                        break;
                    case "bwEstimateType":
                        vodAdaptiveRateConfig.bwEstimationType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.bwEstimationType);
                        break;
                    case "absLowResLowDevice":
                        vodAdaptiveRateConfig.absLowResLowDevice = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.absLowResLowDevice);
                        break;
                    case "adapt4G":
                        // "adapt4G" fills adaptUnder4G, "adaptWifi" fills adaptUnderWifi, and
                        // "adaptOtherNet" fills adaptUnderOtherNet.
                        vodAdaptiveRateConfig.adaptUnder4G = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.adaptUnder4G);
                        break;
                    case "adaptWifi":
                        vodAdaptiveRateConfig.adaptUnderWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.adaptUnderWifi);
                        break;
                    case "adaptOtherNet":
                        // adaptOtherNet is the only adapt key read as a double, so a fractional
                        // value such as 0.5 is kept there.
                        vodAdaptiveRateConfig.adaptUnderOtherNet = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.adaptUnderOtherNet);
                        break;
                    case "absLowRate4G":
                        vodAdaptiveRateConfig.absLowRate4G = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.absLowRate4G);
                        break;
                    case "absLowRateWifi":
                        vodAdaptiveRateConfig.absLowRateWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.absLowRateWifi);
                        break;
                    case "absLowRes4G":
                        // absLowRes4G and absLowResWifi are doubles, while absLowRate4G and
                        // absLowRateWifi above are ints.
                        vodAdaptiveRateConfig.absLowRes4G = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.absLowRes4G);
                        break;
                    case "absLowResWifi":
                        vodAdaptiveRateConfig.absLowResWifi = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.absLowResWifi);
                        break;
                    case "shortKeepInterval":
                        vodAdaptiveRateConfig.shortKeepInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.shortKeepInterval);
                        break;
                    case "longKeepInterval":
                        vodAdaptiveRateConfig.longKeepInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.longKeepInterval);
                        break;
                    case "shortKeepIntervalWifi":
                        vodAdaptiveRateConfig.shortKeepIntervalWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.shortKeepIntervalWifi);
                        break;
                    case "longKeepIntervalWifi":
                        vodAdaptiveRateConfig.longKeepIntervalWifi = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.longKeepIntervalWifi);
                        break;
                    case "bitrateInitLevel":
                        vodAdaptiveRateConfig.bitrateInitLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.bitrateInitLevel);
                        break;
                    case "weight":
                        vodAdaptiveRateConfig.defaultWeight = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.defaultWeight);
                        break;
                    case "blockAffectedIntervalMs":
                        // blockAffectedInterval is read with the double reader even though its key
                        // ends in Ms.
                        vodAdaptiveRateConfig.blockAffectedInterval = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.blockAffectedInterval);
                        break;
                    case "wifiAmend":
                        vodAdaptiveRateConfig.wifiAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.wifiAmend);
                        break;
                    case "fourGAmend":
                        vodAdaptiveRateConfig.fourGAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.fourGAmend);
                        break;
                    case "resAmend":
                        vodAdaptiveRateConfig.resAmend = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.resAmend);
                        break;
                    case "devWidthTh":
                        // devWidthTh is parsed as a double and devHeightTh as an int, matching the
                        // two field types.
                        vodAdaptiveRateConfig.deviceWidthTHR = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.deviceWidthTHR);
                        break;
                    case "devHeightTh":
                        vodAdaptiveRateConfig.deviceHightTHR = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.deviceHightTHR);
                        break;
                    case "enableLowResAuto":
                        vodAdaptiveRateConfig.enableLowResAuto = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.enableLowResAuto);
                        break;
                    case "wifiAmend1080P":
                        vodAdaptiveRateConfig.wifiAmend1080P = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(in, vodAdaptiveRateConfig.wifiAmend1080P);
                        break;
                    case "priorityPolicy":
                        vodAdaptiveRateConfig.priorityPolicy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, vodAdaptiveRateConfig.priorityPolicy);
                        break;
                    default:
                        // Unknown keys are skipped. This includes the snake_case keys produced by
                        // getVodAdaptiveRateJson, so that output cannot be read back through this
                        // adapter.
                        in.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the parent continues with its next key.
            in.endObject();
            return vodAdaptiveRateConfig;
        }
    }
}
