package com.kuaishou.android.model.mix;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Converts CoverMeta to and from JSON, in the place of the adapter the stag processor makes (the
 * processor does not run in this build). The keys are the @SerializedName keys of CoverMeta's
 * fields, read and written by the Gson instance it is built with.
 */
public final class CoverMeta$TypeAdapter extends TypeAdapter<CoverMeta> {

  private final TypeAdapter<CoverMeta> fields;

  public CoverMeta$TypeAdapter(Gson gson) {
    fields = gson.getAdapter(CoverMeta.class);
  }

  @Override
  public void write(JsonWriter writer, CoverMeta value) throws IOException {
    fields.write(writer, value);
  }

  @Override
  public CoverMeta read(JsonReader reader) throws IOException {
    return fields.read(reader);
  }
}
