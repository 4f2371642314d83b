/*
 * Converts PhoneOneKeyLoginConfig to and from JSON by hand with Gson's streaming reader and
 * writer, covering its single key enableLogin. write emits an object in which that key is always
 * present. read accepts null or an object, returns a fresh instance and ignores other keys.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

public final class PhoneOneKeyLoginConfig$TypeAdapter extends TypeAdapter<com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig> {
  public final Gson gson;
  public static final TypeToken<com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig> typeToken = TypeToken.get(com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig.class);

  public PhoneOneKeyLoginConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter out, com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig model) throws IOException {
    // A null model becomes JSON null, which read turns back into null.
    if(model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("enableLogin");
    out.value(model.mEnableLogin);
    out.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig read(JsonReader in)
      throws IOException {
    com.google.gson.stream.JsonToken token = in.peek();
    if(com.google.gson.stream.JsonToken.NULL == token) {
      in.nextNull();
      return null;
    }
    // Any other token, such as a string or an array, is consumed whole with skipValue so the
    // surrounding reader stays aligned, and null is returned.
    if(com.google.gson.stream.JsonToken.BEGIN_OBJECT != token) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig instance = new com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig();
    while(in.hasNext()) {
      switch(in.nextName()) {
        case "enableLogin":
        instance.mEnableLogin = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in,instance.mEnableLogin);
        break;
        // Unknown keys are skipped; if enableLogin appears twice, the last value wins.
        default: 
        in.skipValue();
      }
    }
    in.endObject();
    return instance;
  }
}
