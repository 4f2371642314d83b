package com.velbeno.gifshow.media.player;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.LivePlayerBufferConfig;

import g.o.e.c.a_2;
import g.o.e.d.b_2;
import g.o.e.d.c_2;
import g.o.e.d.d_2;
import g.o.e.z;

/**
 * Reads and writes LivePlayerBufferConfig under keys matching its c_2 annotations. Absent keys
 * keep the defaults of a fresh instance: strategy 2, then 500, 500, 500 and 20000.
 */
public final class PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter extends z<LivePlayerBufferConfig> {
    public static final a_2<LivePlayerBufferConfig> TYPE_TOKEN = a_2.get(LivePlayerBufferConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Keys are written in field declaration order; the reader accepts them in any order.
     */
    @Override
    public void write(d_2 out, LivePlayerBufferConfig model) {
        if (model == null) {
            out.v();
            return;
        }
        out.o();
        out.c("bufferStrategy");
        out.h(model.getBufferStrategy());
        out.c("firstBufferTime");
        out.h(model.getFirstBufferTime());
        out.c("minBufferTime");
        out.h(model.getMinBufferTime());
        out.c("bufferIncrementStep");
        out.h(model.getBufferIncrementStep());
        out.c("bufferSmoothTime");
        out.h(model.getBufferSmoothTime());
        out.q();
    }

    @Override
    public LivePlayerBufferConfig read(b_2 in) {
        // NULL and non-object values return null. The parent adapter then stores null, replacing
        // its default instance.
        if (c_2.NULL == in.peek()) {
            in.A();
            return null;
        } else if (c_2.BEGIN_OBJECT != in.peek()) {
            in.I();
            return null;
        } else {
            in.m();
            LivePlayerBufferConfig livePlayerBufferConfig = new LivePlayerBufferConfig();
            while (in.s()) {
                String nextName = in.z();
                int index = -1;
                // The case labels are listed in a different order, but each index equals the key's
                // position in write(): 0 is bufferStrategy through 4 for bufferSmoothTime. Keep
                // both switches in step when adding a key.
                switch (nextName) {
                    case "minBufferTime":
                        index = 2;
                        break;
                    case "bufferIncrementStep":
                        index = 3;
                        break;
                    case "bufferStrategy":
                        index = 0;
                        break;
                    case "bufferSmoothTime":
                        index = 4;
                        break;
                    case "firstBufferTime":
                        index = 1;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        livePlayerBufferConfig.bufferStrategy = KnownTypeAdapters.h_2.a(in, livePlayerBufferConfig.bufferStrategy);
                        break;
                    case 1:
                        livePlayerBufferConfig.firstBufferTime = KnownTypeAdapters.h_2.a(in, livePlayerBufferConfig.firstBufferTime);
                        break;
                    case 2:
                        livePlayerBufferConfig.minBufferTime = KnownTypeAdapters.h_2.a(in, livePlayerBufferConfig.minBufferTime);
                        break;
                    case 3:
                        livePlayerBufferConfig.bufferIncrementStep = KnownTypeAdapters.h_2.a(in, livePlayerBufferConfig.bufferIncrementStep);
                        break;
                    case 4:
                        livePlayerBufferConfig.bufferSmoothTime = KnownTypeAdapters.h_2.a(in, livePlayerBufferConfig.bufferSmoothTime);
                        break;
                    default:
                        in.I();
                        break;
                }
            }
            in.r();
            return livePlayerBufferConfig;
        }
    }
}
