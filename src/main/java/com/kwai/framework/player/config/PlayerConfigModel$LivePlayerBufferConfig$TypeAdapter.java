/*
 * Converts PlayerConfig3.LivePlayerBufferConfig to and from a flat JSON object of five ints whose
 * keys match the field names. write emits all five in a fixed order. read creates a new model,
 * assigns only the keys that are present and skips every other member, so absent keys keep the
 * constructor's values. PlayerConfigModel$TypeAdapter uses the static token below to obtain the
 * adapter for its "livePlayerBuffer" entry.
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

public final class PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter extends TypeAdapter<PlayerConfig3.LivePlayerBufferConfig> {
  public final Gson gson;

  public PlayerConfigModel$LivePlayerBufferConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Looked up through Gson by the parent adapter when it reads or writes "livePlayerBuffer".
   */
  public static final TypeToken<PlayerConfig3.LivePlayerBufferConfig> adapter = TypeToken.get(PlayerConfig3.LivePlayerBufferConfig.class);

  @Override
  public void write(JsonWriter out, PlayerConfig3.LivePlayerBufferConfig object) throws IOException {
    // A null config is written as JSON null rather than an empty object.
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("bufferStrategy");
    out.value(object.bufferStrategy);
    out.name("firstBufferTime");
    out.value(object.firstBufferTime);
    out.name("minBufferTime");
    out.value(object.minBufferTime);
    out.name("bufferIncrementStep");
    out.value(object.bufferIncrementStep);
    out.name("bufferSmoothTime");
    out.value(object.bufferSmoothTime);
    out.endObject();
  }

  @Override
  public PlayerConfig3.LivePlayerBufferConfig read(JsonReader in) throws IOException {
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      in.nextNull();
      return null;
    }
    // Non-object input is consumed by skipValue, so the reader is positioned past it, and null is
    // returned.
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PlayerConfig3.LivePlayerBufferConfig model = new PlayerConfig3.LivePlayerBufferConfig();
    while (in.hasNext()) {
      String name = in.nextName();
      // Adding a field needs both a case here and a name/value pair in write. Otherwise the value
      // is written but dropped on read, or read but never written.
      switch (name) {
        case "bufferStrategy":
        model.bufferStrategy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.bufferStrategy);
          break;
        case "firstBufferTime":
        model.firstBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.firstBufferTime);
          break;
        case "minBufferTime":
        model.minBufferTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.minBufferTime);
          break;
        case "bufferIncrementStep":
        model.bufferIncrementStep = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.bufferIncrementStep);
          break;
        case "bufferSmoothTime":
        model.bufferSmoothTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.bufferSmoothTime);
          break;
        default:
        // Unknown keys are skipped whole, including nested objects or arrays, so payloads with
        // extra keys still parse.
        in.skipValue();
          break;
      }
    }
    in.endObject();
    return model;
  }

}
