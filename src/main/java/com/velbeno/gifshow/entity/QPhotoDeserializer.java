/*
 * Lets Gson read a QPhoto from its feed's JSON. register puts the adapter in the shared Gson
 * config, and deserialize reads a BaseFeed first, then wraps it.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.kwai.framework.model.feed.BaseFeed;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Reads a QPhoto from its feed's JSON.
 */
public class QPhotoDeserializer implements JsonDeserializer<QPhoto> {

  public static void register() {
    GsonHolder.registerTypeAdapter(QPhoto.class, new QPhotoDeserializer());
  }

  @Override
  public QPhoto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The context reads the feed's JSON as a BaseFeed.
    BaseFeed feed = context.deserialize(json, BaseFeed.class);
    // A null feed, as from JSON null, gives a null QPhoto rather than a wrapper around null.
    return feed == null ? null : new QPhoto(feed);
  }
}
