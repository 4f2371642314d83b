/*
 * Converts a PlayerConfig3.DccAlgConfig to and from a JSON object with one boolean and two ints,
 * stored under "enable", "markBitrateTh10" and "preReadMs". write always emits the three keys in
 * that order. read builds a fresh model from whichever of those keys appear and skips any others.
 * PlayerConfigModel$TypeAdapter passes the static token below to Gson to get the adapter for its
 * "dccAlg" entry.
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

public final class PlayerConfigModel$DccAlgSubConfig$TypeAdapter extends TypeAdapter<PlayerConfig3.DccAlgConfig> {
  public final Gson gson;

  public PlayerConfigModel$DccAlgSubConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Token that PlayerConfigModel$TypeAdapter hands to gson.getAdapter for the "dccAlg" entry.
   */
  public static final TypeToken<PlayerConfig3.DccAlgConfig> adapter = TypeToken.get(PlayerConfig3.DccAlgConfig.class);

  @Override
  public void write(JsonWriter out, PlayerConfig3.DccAlgConfig object) throws IOException {
    // A null config becomes JSON null, which read below maps back to null.
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("enable");
    out.value(object.enableDccAlg);
    out.name("markBitrateTh10");
    out.value(object.dccMBTh_10);
    out.name("preReadMs");
    out.value(object.dccPreReadMs);
    out.endObject();
  }

  @Override
  public PlayerConfig3.DccAlgConfig read(JsonReader in) throws IOException {
    // A JSON null yields null. Any other value that is not an object (number, string, array) is
    // skipped whole and also yields null, so a value of the wrong kind gives null instead of an
    // exception.
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      in.nextNull();
      return null;
    }
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    PlayerConfig3.DccAlgConfig model = new PlayerConfig3.DccAlgConfig();
    while (in.hasNext()) {
      String name = in.nextName();
      // Dispatches on the key's hash code, but each case still compares the exact name, so another
      // key that shares a hash goes to skipValue instead of filling a field.
      switch (name.hashCode()) {
        case -1298848381:
          if (name.equals("enable")) {
            // The field's current value, as left by the model's constructor, is passed as the
            // second argument; if a key repeats, the later occurrence overwrites the earlier one.
            model.enableDccAlg = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, model.enableDccAlg);
          } else {
            in.skipValue();
          }
          break;
        case 575801235:
          if (name.equals("markBitrateTh10")) {
            model.dccMBTh_10 = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.dccMBTh_10);
          } else {
            in.skipValue();
          }
          break;
        case -1867108769:
          if (name.equals("preReadMs")) {
            model.dccPreReadMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, model.dccPreReadMs);
          } else {
            in.skipValue();
          }
          break;
        default:
          in.skipValue();
          break;
      }
    }
    in.endObject();
    return model;
  }

}
