/*
 * Keeps the original JSON configuration as a JsonObject and lets callers read typed values from it
 * by key, plus a hasAudio flag. Java serialization writes the flag through the default mechanism
 * and then writes the JSON as a string, and reading restores both in the same order.
 */
package com.velbeno.gifshow.melrivan.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OptionalDataException;
import java.io.Serializable;

public class MagicEmojiConfig implements Serializable {

  public static final long serialVersionUID = -3467331090557395647L;
  //是否有语音数据
  @SerializedName("hasAudio")
  public boolean mHasAudio = false;

  public JsonObject mOriginalData;

  /**
   * Limits default serialization to mHasAudio, so the JsonObject is never serialized directly.
   * writeObject adds it afterwards as text.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("mHasAudio", boolean.class)
  };

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    out.writeObject(mOriginalData == null ? null : mOriginalData.toString());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    String data;
    // Streams that carry no trailing object throw OptionalDataException, and that case leaves the
    // config data null.
    try {
      data = (String) in.readObject();
    } catch (OptionalDataException e) {
      data = null;
    }
    mOriginalData = data == null ? null : new Gson().fromJson(data, JsonObject.class);
  }

  /**
   * Requires mOriginalData to be set, otherwise this throws NullPointerException. A missing key
   * yields a null element, which Gson converts to null.
   */
  public <T> T getConfig(String key, Class<T> clazz) {
    JsonElement jsonElement = mOriginalData.get(key);
    return new Gson().fromJson(jsonElement, clazz);
  }

  public void setOriginalData(String data) {
    mOriginalData = new Gson().fromJson(data, JsonObject.class);
  }
}
