package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velbeno.gifshow.model.MagicEmoji;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Reads a MagicEmojiResponse and numbers each face with its place in its tab (mMagicEmojiIndex,
 * which the panel's selection and the magic-face logs read); that field is not in the JSON.
 */
public class MagicEmojiResponseDeserializer implements JsonDeserializer<MagicEmojiResponse> {

  /** Reads the response's own fields; the app's Gson would come back here. */
  private static final Gson PLAIN_GSON = new Gson();

  public static void register() {
    GsonHolder.registerTypeAdapter(MagicEmojiResponse.class, new MagicEmojiResponseDeserializer());
  }

  @Override
  public MagicEmojiResponse deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    MagicEmojiResponse response = PLAIN_GSON.fromJson(json, MagicEmojiResponse.class);
    if (response != null && response.mMagicEmojis != null) {
      for (MagicEmoji magicEmoji : response.mMagicEmojis) {
        if (magicEmoji == null || magicEmoji.mMagicFaces == null) {
          continue;
        }
        for (int i = 0; i < magicEmoji.mMagicFaces.size(); i++) {
          MagicEmoji.EvdeLia face = magicEmoji.mMagicFaces.get(i);
          if (face != null) {
            face.mMagicEmojiIndex = i;
          }
        }
      }
    }
    return response;
  }
}
