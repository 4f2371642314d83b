/*
 * Converts PlayerConfig3.SegmentConfig to and from a JSON object holding one boolean,
 * "enableCache", and three int values. write always emits the four keys in the same order. read
 * starts from a fresh model, fills only the keys it recognises and skips the rest.
 * PlayerConfigModel$TypeAdapter passes its static token to Gson for the "segmentConfig" entry.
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

public final class PlayerConfigModel$SegmentConfig$TypeAdapter extends TypeAdapter<PlayerConfig3.SegmentConfig> {
  public final Gson gson;

  public PlayerConfigModel$SegmentConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  public static final TypeToken<PlayerConfig3.SegmentConfig> adapter = TypeToken.get(PlayerConfig3.SegmentConfig.class);

  @Override
  public void write(JsonWriter out, PlayerConfig3.SegmentConfig object) throws IOException {
    // Null is written as JSON null, and the parent adapter only calls write with a non-null value.
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("enableCache");
    out.value(object.enableCache);
    out.name("cacheReadTimeoutMs");
    out.value(object.cacheReadTimeoutMs);
    out.name("cacheConnectTimeoutMs");
    out.value(object.cacheConnectTimeoutMs);
    out.name("maxBufferDurMs");
    out.value(object.maxBufferDurMs);
    out.endObject();
  }

  @Override
  public PlayerConfig3.SegmentConfig read(JsonReader in) throws IOException {
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      in.nextNull();
      return null;
    }
    // A non-object value is skipped and null returned, so the parent's mSegmentConfig ends up
    // null.
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PlayerConfig3.SegmentConfig model = new PlayerConfig3.SegmentConfig();
    while (in.hasNext()) {
      String name = in.nextName();
      // "maxBufferDurMs" here is separate from the top-level key of the same name in
      // PlayerConfig3; each is read at its own nesting level.
      switch (name) {
        case "enableCache":
        model.enableCache = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, model.enableCache);
          break;
        case "cacheReadTimeoutMs":
        model.cacheReadTimeoutMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheReadTimeoutMs);
          break;
        case "cacheConnectTimeoutMs":
        model.cacheConnectTimeoutMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.cacheConnectTimeoutMs);
          break;
        case "maxBufferDurMs":
        model.maxBufferDurMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.maxBufferDurMs);
          break;
        default:
        // Unknown keys are skipped; a repeated known key overwrites the earlier value, so the last
        // one wins.
        in.skipValue();
          break;
      }
    }
    in.endObject();
    return model;
  }

}
