/*
 * Maps SegmentConfig, a cache flag plus three int limits, to and from a JSON object. write emits
 * the four keys in declaration order. read creates a new SegmentConfig, overwrites only the fields
 * whose keys appear, and returns it. PlayerConfigModel$TypeAdapter requests an adapter with
 * TYPE_TOKEN and uses it for the "segmentConfig" key.
 */
package com.velbeno.gifshow.media.player;

import java.io.IOException;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.SegmentConfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/**
 * Reads and writes SegmentConfig under keys matching its JsonToken annotations. Absent keys keep the
 * fresh-instance defaults: cache on, 30000 read timeout, 5000 connect timeout, 20000 buffer.
 */
public final class PlayerConfigModel$SegmentConfig$TypeAdapter extends TypeAdapter<SegmentConfig> {
    public static final TypeToken<SegmentConfig> TYPE_TOKEN = TypeToken.get(SegmentConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$SegmentConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, SegmentConfig model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("enableCache");
        // isCacheEnable returns enableCache unchanged, so the written flag is the raw field value.
        out.value(model.isCacheEnable());
        out.name("cacheReadTimeoutMs");
        out.value(model.getCacheReadTimeoutMs());
        out.name("cacheConnectTimeoutMs");
        out.value(model.getCacheConnectTimeoutMs());
        out.name("maxBufferDurMs");
        out.value(model.getMaxBufferDurMs());
        out.endObject();
    }

    @Override
    public SegmentConfig read(JsonReader in) throws IOException {
        // Returns null for a JSON null, and also for any non-object token after skipping it. The
        // parent adapter then stores that null in mSegmentConfig, replacing the instance created
        // by the field initializer.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
            in.skipValue();
            return null;
        } else {
            in.beginObject();
            SegmentConfig segmentConfig = new SegmentConfig();
            while (in.hasNext()) {
                String nextName = in.nextName();
                // Trace: "cacheConnectTimeoutMs" gets index 2 and fills cacheConnectTimeoutMs, and
                // "cacheReadTimeoutMs" gets 1 and fills cacheReadTimeoutMs. Any other name leaves
                // -1 and is skipped. A key repeated in the input is assigned again, so its last
                // occurrence wins.
                int index = -1;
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
                        // The current value, true for a new instance, is passed to the boolean
                        // reader as its second argument.
                        segmentConfig.enableCache = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, segmentConfig.enableCache);
                        break;
                    case 1:
                        segmentConfig.cacheReadTimeoutMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, segmentConfig.cacheReadTimeoutMs);
                        break;
                    case 2:
                        segmentConfig.cacheConnectTimeoutMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, segmentConfig.cacheConnectTimeoutMs);
                        break;
                    case 3:
                        segmentConfig.maxBufferDurMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, segmentConfig.maxBufferDurMs);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the parent reader continues at its own next key.
            in.endObject();
            return segmentConfig;
        }
    }
}
