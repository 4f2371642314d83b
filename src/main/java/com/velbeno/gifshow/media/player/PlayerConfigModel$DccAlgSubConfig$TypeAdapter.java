package com.velbeno.gifshow.media.player;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.DccAlgSubConfig;

import g.o.e.c.a_2;
import g.o.e.d.b_2;
import g.o.e.d.c_2;
import g.o.e.d.d_2;
import g.o.e.z;

/**
 * Reads and writes DccAlgSubConfig under the same keys as its c_2 annotations. Keys missing from
 * the input keep the defaults of a fresh DccAlgSubConfig (enabled, 100, 5000).
 */
public final class PlayerConfigModel$DccAlgSubConfig$TypeAdapter extends z<DccAlgSubConfig> {
    public static final a_2<DccAlgSubConfig> TYPE_TOKEN = a_2.get(DccAlgSubConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$DccAlgSubConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(d_2 out, DccAlgSubConfig model) {
        if (model == null) {
            out.v();
            return;
        }
        out.o();
        out.c("enable");
        out.d(model.isEnableDccAlg());
        out.c("markBitrateTh10");
        out.h(model.getDccMBTh_10());
        out.c("preReadMs");
        out.h(model.getDccPreReadMs());
        out.q();
    }

    @Override
    public DccAlgSubConfig read(b_2 in) {
        // A NULL token and any value that is not an object both give null. The parent stores that
        // null in place of its default instance.
        if (c_2.NULL == in.peek()) {
            in.A();
            return null;
        } else if (c_2.BEGIN_OBJECT != in.peek()) {
            in.I();
            return null;
        } else {
            in.m();
            DccAlgSubConfig dccAlgSubConfig = new DccAlgSubConfig();
            while (in.s()) {
                String nextName = in.z();
                // Each name is mapped to its position in write() order. Unknown names keep -1 and
                // go to the default branch.
                int index = -1;
                switch (nextName) {
                    case "enable":
                        index = 0;
                        break;
                    case "markBitrateTh10":
                        index = 1;
                        break;
                    case "preReadMs":
                        index = 2;
                        break;
                    default:
                        break;
                }
                switch (index) {
                    case 0:
                        dccAlgSubConfig.enableDccAlg = KnownTypeAdapters.e_2.a(in, dccAlgSubConfig.enableDccAlg);
                        break;
                    case 1:
                        dccAlgSubConfig.dccMBTh_10 = KnownTypeAdapters.h_2.a(in, dccAlgSubConfig.dccMBTh_10);
                        break;
                    case 2:
                        dccAlgSubConfig.dccPreReadMs = KnownTypeAdapters.h_2.a(in, dccAlgSubConfig.dccPreReadMs);
                        break;
                    default:
                        in.I();
                        break;
                }
            }
            in.r();
            return dccAlgSubConfig;
        }
    }
}
