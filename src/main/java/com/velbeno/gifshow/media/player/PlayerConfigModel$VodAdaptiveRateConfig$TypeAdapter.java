package com.velbeno.gifshow.media.player;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.VodAdaptiveRateConfig;

import g.o.e.c.a_2;
import g.o.e.d.b_2;
import g.o.e.d.c_2;
import g.o.e.d.d_2;
import g.o.e.z;

/**
 * Reads and writes VodAdaptiveRateConfig under the short keys of its c_2 annotations, such as
 * adapt4G, weight and devHeightTh. getVodAdaptiveRateJson uses a separate snake_case set.
 */
public final class PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter extends z<VodAdaptiveRateConfig> {
    public static final a_2<VodAdaptiveRateConfig> TYPE_TOKEN = a_2.get(VodAdaptiveRateConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$VodAdaptiveRateConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Each key keeps its field's type on both sides. For example, devWidthTh is handled as a
     * double while devHeightTh is an int.
     */
    @Override
    public void write(d_2 out, VodAdaptiveRateConfig model) {
        if (model == null) {
            out.v();
            return;
        }
        out.o();
        out.c("rateType");
        // Fields are written directly and -1 is written as is. The mapping of -1 to 0 happens only
        // in getVodAdaptiveRateJson.
        out.h(model.rateType);
        out.c("bwEstimateType");
        out.h(model.bwEstimationType);
        out.c("absLowResLowDevice");
        out.h(model.absLowResLowDevice);
        out.c("adapt4G");
        out.h(model.adaptUnder4G);
        out.c("adaptWifi");
        out.h(model.adaptUnderWifi);
        out.c("adaptOtherNet");
        out.a(model.adaptUnderOtherNet);
        out.c("absLowRate4G");
        out.h(model.absLowRate4G);
        out.c("absLowRateWifi");
        out.h(model.absLowRateWifi);
        out.c("absLowRes4G");
        out.a(model.absLowRes4G);
        out.c("absLowResWifi");
        out.a(model.absLowResWifi);
        out.c("shortKeepInterval");
        out.h(model.shortKeepInterval);
        out.c("longKeepInterval");
        out.h(model.longKeepInterval);
        out.c("shortKeepIntervalWifi");
        out.h(model.shortKeepIntervalWifi);
        out.c("longKeepIntervalWifi");
        out.h(model.longKeepIntervalWifi);
        out.c("bitrateInitLevel");
        out.h(model.bitrateInitLevel);
        out.c("weight");
        out.a(model.defaultWeight);
        // The key ends in Ms while the field is named blockAffectedInterval; the key follows the
        // annotation.
        out.c("blockAffectedIntervalMs");
        out.a(model.blockAffectedInterval);
        out.c("wifiAmend");
        out.a(model.wifiAmend);
        out.c("fourGAmend");
        out.a(model.fourGAmend);
        out.c("resAmend");
        out.a(model.resAmend);
        out.c("devWidthTh");
        out.a(model.deviceWidthTHR);
        out.c("devHeightTh");
        out.h(model.deviceHightTHR);
        out.c("enableLowResAuto");
        out.h(model.enableLowResAuto);
        out.c("wifiAmend1080P");
        out.a(model.wifiAmend1080P);
        out.c("priorityPolicy");
        out.h(model.priorityPolicy);
        out.q();
    }

    @Override
    public VodAdaptiveRateConfig read(b_2 in) {
        // NULL or non-object input returns null. The parent then stores null, and
        // getVodAdaptiveRateConfig later replaces it with the shared default.
        if (c_2.NULL == in.peek()) {
            in.A();
            return null;
        } else if (c_2.BEGIN_OBJECT != in.peek()) {
            in.I();
            return null;
        } else {
            in.m();
            // Uses a fresh instance, so keys missing from the input keep the defaults declared on
            // the class, never the shared default's current values.
            VodAdaptiveRateConfig vodAdaptiveRateConfig = new VodAdaptiveRateConfig();
            while (in.s()) {
                String nextName = in.z();
                // Switches directly on the name with no index step; unknown keys fall to the
                // default branch.
                switch (nextName) {
                    case "rateType":
                        vodAdaptiveRateConfig.rateType = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.rateType);
                        break;
                    case "bwEstimateType":
                        vodAdaptiveRateConfig.bwEstimationType = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.bwEstimationType);
                        break;
                    case "absLowResLowDevice":
                        vodAdaptiveRateConfig.absLowResLowDevice = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.absLowResLowDevice);
                        break;
                    case "adapt4G":
                        vodAdaptiveRateConfig.adaptUnder4G = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.adaptUnder4G);
                        break;
                    case "adaptWifi":
                        vodAdaptiveRateConfig.adaptUnderWifi = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.adaptUnderWifi);
                        break;
                    case "adaptOtherNet":
                        // adaptOtherNet is a double, unlike the int fields adapt4G and adaptWifi,
                        // and is read as one.
                        vodAdaptiveRateConfig.adaptUnderOtherNet = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.adaptUnderOtherNet);
                        break;
                    case "absLowRate4G":
                        vodAdaptiveRateConfig.absLowRate4G = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.absLowRate4G);
                        break;
                    case "absLowRateWifi":
                        vodAdaptiveRateConfig.absLowRateWifi = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.absLowRateWifi);
                        break;
                    case "absLowRes4G":
                        vodAdaptiveRateConfig.absLowRes4G = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.absLowRes4G);
                        break;
                    case "absLowResWifi":
                        vodAdaptiveRateConfig.absLowResWifi = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.absLowResWifi);
                        break;
                    case "shortKeepInterval":
                        vodAdaptiveRateConfig.shortKeepInterval = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.shortKeepInterval);
                        break;
                    case "longKeepInterval":
                        vodAdaptiveRateConfig.longKeepInterval = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.longKeepInterval);
                        break;
                    case "shortKeepIntervalWifi":
                        vodAdaptiveRateConfig.shortKeepIntervalWifi = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.shortKeepIntervalWifi);
                        break;
                    case "longKeepIntervalWifi":
                        vodAdaptiveRateConfig.longKeepIntervalWifi = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.longKeepIntervalWifi);
                        break;
                    case "bitrateInitLevel":
                        vodAdaptiveRateConfig.bitrateInitLevel = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.bitrateInitLevel);
                        break;
                    case "weight":
                        vodAdaptiveRateConfig.defaultWeight = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.defaultWeight);
                        break;
                    case "blockAffectedIntervalMs":
                        vodAdaptiveRateConfig.blockAffectedInterval = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.blockAffectedInterval);
                        break;
                    case "wifiAmend":
                        vodAdaptiveRateConfig.wifiAmend = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.wifiAmend);
                        break;
                    case "fourGAmend":
                        vodAdaptiveRateConfig.fourGAmend = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.fourGAmend);
                        break;
                    case "resAmend":
                        vodAdaptiveRateConfig.resAmend = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.resAmend);
                        break;
                    case "devWidthTh":
                        vodAdaptiveRateConfig.deviceWidthTHR = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.deviceWidthTHR);
                        break;
                    case "devHeightTh":
                        vodAdaptiveRateConfig.deviceHightTHR = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.deviceHightTHR);
                        break;
                    case "enableLowResAuto":
                        vodAdaptiveRateConfig.enableLowResAuto = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.enableLowResAuto);
                        break;
                    case "wifiAmend1080P":
                        vodAdaptiveRateConfig.wifiAmend1080P = KnownTypeAdapters.f_2.a(in, vodAdaptiveRateConfig.wifiAmend1080P);
                        break;
                    case "priorityPolicy":
                        vodAdaptiveRateConfig.priorityPolicy = KnownTypeAdapters.h_2.a(in, vodAdaptiveRateConfig.priorityPolicy);
                        break;
                    default:
                        in.I();
                        break;
                }
            }
            in.r();
            return vodAdaptiveRateConfig;
        }
    }
}
