/*
 * Lets Gson write a QPhoto as its feed alone; register puts the adapter in the shared Gson config.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.kwai.framework.model.feed.BaseFeed;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Writes a QPhoto as its feed, as QPhotoDeserializer reads it back.
 */
public class QPhotoSerializer implements JsonSerializer<QPhoto> {

  public static void register() {
    GsonHolder.registerTypeAdapter(QPhoto.class, new QPhotoSerializer());
  }

  @Override
  public JsonElement serialize(QPhoto src, Type typeOfSrc, JsonSerializationContext context) {
    // Writes under BaseFeed's type, so the output is the feed's own JSON with no wrapper fields,
    // which QPhotoDeserializer reads back.
    return context.serialize(src.mEntity, BaseFeed.class);
  }
}
