/*
 * Converts LivePlayerBufferConfig, five int buffer settings, to and from a JSON object. write
 * emits the keys in field order. read handles each key in two passes: the first switch turns the
 * name into an index from 0 to 4, matching the write order, and the second switch assigns the
 * field for that index. The parent adapter requests an adapter with TYPE_TOKEN and uses it for the
 * "livePlayerBuffer" key.
 */
package com.velbeno.gifshow.media.player;

import java.io.IOException;

import com.google.gson.Gson;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.media.player.PlayerConfigModel.LivePlayerBufferConfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/**
 * Reads and writes LivePlayerBufferConfig under keys matching its JsonToken annotations. Absent keys
 * keep the defaults of a fresh instance: strategy 2, then 500, 500, 500 and 20000.
 */
public final class PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter extends TypeAdapter<LivePlayerBufferConfig> {
    /**
     * Handed to Gson.getAdapter by PlayerConfigModel$TypeAdapter when it builds its nested
     * adapters in its constructor.
     */
    public static final TypeToken<LivePlayerBufferConfig> TYPE_TOKEN = TypeToken.get(LivePlayerBufferConfig.class);
    public final Gson mGson;

    public PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public void write(JsonWriter out, LivePlayerBufferConfig model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }
        // read does not rely on this key order. These pairs can be reordered as long as each name
        // stays paired with its getter and with the index mapping in read.
        out.beginObject();
        out.name("bufferStrategy");
        out.value(model.getBufferStrategy());
        out.name("firstBufferTime");
        out.value(model.getFirstBufferTime());
        out.name("minBufferTime");
        out.value(model.getMinBufferTime());
        out.name("bufferIncrementStep");
        out.value(model.getBufferIncrementStep());
        out.name("bufferSmoothTime");
        out.value(model.getBufferSmoothTime());
        out.endObject();
    }

    @Override
    public LivePlayerBufferConfig read(JsonReader in) throws IOException {
        // Non-object input is skipped rather than parsed. The reader ends up past the value and
        // null is returned, the same result as for a JSON null.
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
            in.skipValue();
            return null;
        } else {
            in.beginObject();
            LivePlayerBufferConfig livePlayerBufferConfig = new LivePlayerBufferConfig();
            while (in.hasNext()) {
                String nextName = in.nextName();
                // The case labels are not in index order; the index, not the label's position,
                // selects the field. For example, "bufferSmoothTime" maps to 4 and sets
                // bufferSmoothTime, while "bufferStrategy" maps to 0. Names not listed leave -1.
                int index = -1;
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
                        // Each read is given the field's current value as its second argument.
                        // Before any assignment, that value is the initializer default, 2 for
                        // bufferStrategy.
                        livePlayerBufferConfig.bufferStrategy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, livePlayerBufferConfig.bufferStrategy);
                        break;
                    case 1:
                        livePlayerBufferConfig.firstBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, livePlayerBufferConfig.firstBufferTime);
                        break;
                    case 2:
                        livePlayerBufferConfig.minBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, livePlayerBufferConfig.minBufferTime);
                        break;
                    case 3:
                        livePlayerBufferConfig.bufferIncrementStep = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, livePlayerBufferConfig.bufferIncrementStep);
                        break;
                    case 4:
                        livePlayerBufferConfig.bufferSmoothTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, livePlayerBufferConfig.bufferSmoothTime);
                        break;
                    default:
                        // Consumes the value of an unknown key, including any nested object or
                        // array, so the loop resumes at the next name.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return livePlayerBufferConfig;
        }
    }
}
