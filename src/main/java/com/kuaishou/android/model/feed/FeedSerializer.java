package com.kuaishou.android.model.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.kwai.framework.model.feed.BaseFeed;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Writes a BaseFeed with all the fields of its own feed class, as FeedDeserializer reads it back.
 */
public class FeedSerializer implements JsonSerializer<BaseFeed> {

  public static void register() {
    GsonHolder.registerTypeAdapter(BaseFeed.class, new FeedSerializer());
  }

  @Override
  public JsonElement serialize(BaseFeed src, Type typeOfSrc, JsonSerializationContext context) {
    return context.serialize(src, src.getClass());
  }
}
