/*
 * Converts a DccAlgSubConfig, one boolean and two ints, to and from a flat JSON object. write
 * emits the three keys in a fixed order. read accepts them in any order: it turns each name into a
 * slot index, then stores the value in the matching field of a new instance.
 * PlayerConfigModel$TypeAdapter asks Gson for an adapter with TYPE_TOKEN and uses the result for
 * its "dccAlg" key.
 */
package com.velbeno.gifshow.media.player;

import java.io.IOException;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.DccAlgSubConfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/**
 * Reads and writes DccAlgSubConfig under the same keys as its JsonToken annotations. Keys missing from
 * the input keep the defaults of a fresh DccAlgSubConfig (enabled, 100, 5000).
 */
public final class PlayerConfigModel$DccAlgSubConfig$TypeAdapter extends TypeAdapter<DccAlgSubConfig> {
    /**
     * Shared token that the parent adapter passes to Gson.getAdapter when it resolves the
     * converter for the "dccAlg" group.
     */
    public static final TypeToken<DccAlgSubConfig> TYPE_TOKEN = TypeToken.get(DccAlgSubConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$DccAlgSubConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, DccAlgSubConfig model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("enable");
        out.value(model.isEnableDccAlg());
        out.name("markBitrateTh10");
        out.value(model.getDccMBTh_10());
        out.name("preReadMs");
        out.value(model.getDccPreReadMs());
        out.endObject();
    }

    @Override
    public DccAlgSubConfig read(JsonReader in) throws IOException {
        // JSON null yields null. Any other non-object value, such as a number or an array, is
        // consumed with skipValue, which leaves the reader at the parent's next key, and null is
        // returned.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
            in.skipValue();
            return null;
        } else {
            in.beginObject();
            DccAlgSubConfig dccAlgSubConfig = new DccAlgSubConfig();
            while (in.hasNext()) {
                String nextName = in.nextName();
                // Indices follow the write order. For example, "markBitrateTh10" gives 1 and lands
                // in dccMBTh_10. Unknown names keep -1 and fall to skipValue below. A key that
                // appears twice is stored twice, so its last value wins.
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
                        dccAlgSubConfig.enableDccAlg = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, dccAlgSubConfig.enableDccAlg);
                        break;
                    case 1:
                        dccAlgSubConfig.dccMBTh_10 = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, dccAlgSubConfig.dccMBTh_10);
                        break;
                    case 2:
                        dccAlgSubConfig.dccPreReadMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, dccAlgSubConfig.dccPreReadMs);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return dccAlgSubConfig;
        }
    }
}
