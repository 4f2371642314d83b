/*
 * Lets Gson write a User: register installs the serializer through GsonHolder, and serialize
 * builds the tree with UserDeserializer.PLAIN_GSON instead of the passed context, then adds
 * isFollowing.
 */
package com.kwai.framework.model.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Writes a User with its follow status as "isFollowing", as UserDeserializer reads it back.
 */
public class UserSerializer implements JsonSerializer<User> {

  public static void register() {
    GsonHolder.registerTypeAdapter(User.class, new UserSerializer());
  }

  @Override
  public JsonElement serialize(User src, Type typeOfSrc, JsonSerializationContext context) {
    JsonElement json = UserDeserializer.PLAIN_GSON.toJsonTree(src, User.class);
    // True only for FOLLOWING; every other status, null included, writes false.
    json.getAsJsonObject().addProperty("isFollowing",
        src.mFollowStatus == User.FollowStatus.FOLLOWING);
    return json;
  }
}
