package com.velbeno.gifshow.media.player;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.SegmentConfig;

import g.o.e.c.a_2;
import g.o.e.d.b_2;
import g.o.e.d.c_2;
import g.o.e.d.d_2;
import g.o.e.z;

/**
 * Reads and writes SegmentConfig under keys matching its c_2 annotations. Absent keys keep the
 * fresh-instance defaults: cache on, 30000 read timeout, 5000 connect timeout, 20000 buffer.
 */
public final class PlayerConfigModel$SegmentConfig$TypeAdapter extends z<SegmentConfig> {
    public static final a_2<SegmentConfig> TYPE_TOKEN = a_2.get(SegmentConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$SegmentConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(d_2 out, SegmentConfig model) {
        if (model == null) {
            out.v();
            return;
        }
        out.o();
        out.c("enableCache");
        out.d(model.isCacheEnable());
        out.c("cacheReadTimeoutMs");
        out.h(model.getCacheReadTimeoutMs());
        out.c("cacheConnectTimeoutMs");
        out.h(model.getCacheConnectTimeoutMs());
        out.c("maxBufferDurMs");
        out.h(model.getMaxBufferDurMs());
        out.q();
    }

    @Override
    public SegmentConfig read(b_2 in) {
        // NULL or non-object input returns null, and the parent stores that null over its default
        // instance.
        if (c_2.NULL == in.peek()) {
            in.A();
            return null;
        } else if (c_2.BEGIN_OBJECT != in.peek()) {
            in.I();
            return null;
        } else {
            in.m();
            SegmentConfig segmentConfig = new SegmentConfig();
            while (in.s()) {
                String nextName = in.z();
                int index = -1;
                // Indexes follow write() order: enableCache 0, cacheReadTimeoutMs 1,
                // cacheConnectTimeoutMs 2, maxBufferDurMs 3. This holds even though the case
                // labels list them differently.
                switch (nextName) {
                    case "enableCache":
                        index = 0;
                        break;
                    case "cacheConnectTimeoutMs":
                        index = 2;
                        break;
                    case "cacheReadTimeoutMs":
                        index = 1;
                        break;
                    case "maxBufferDurMs":
                        index = 3;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        segmentConfig.enableCache = KnownTypeAdapters.e_2.a(in, segmentConfig.enableCache);
                        break;
                    case 1:
                        segmentConfig.cacheReadTimeoutMs = KnownTypeAdapters.h_2.a(in, segmentConfig.cacheReadTimeoutMs);
                        break;
                    case 2:
                        segmentConfig.cacheConnectTimeoutMs = KnownTypeAdapters.h_2.a(in, segmentConfig.cacheConnectTimeoutMs);
                        break;
                    case 3:
                        segmentConfig.maxBufferDurMs = KnownTypeAdapters.h_2.a(in, segmentConfig.maxBufferDurMs);
                        break;
                    default:
                        in.I();
                        break;
                }
            }
            in.r();
            return segmentConfig;
        }
    }
}
