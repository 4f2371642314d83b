package com.kwai.framework.model.user;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Reads a User, and its follow status from "isFollowing" and "followRequesting" as a profile
 * answer sends them.
 */
public class UserDeserializer implements JsonDeserializer<User> {

  /** Reads User's own fields; the app's Gson would come back here. */
  static final Gson PLAIN_GSON = new Gson();

  public static void register() {
    GsonHolder.registerTypeAdapter(User.class, new UserDeserializer());
  }

  @Override
  public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    User user = PLAIN_GSON.fromJson(json, User.class);
    JsonElement following = json.isJsonObject() ? json.getAsJsonObject().get("isFollowing") : null;
    if (following != null && !following.isJsonNull() && following.getAsBoolean()) {
      user.mFollowStatus = User.FollowStatus.FOLLOWING;
    } else if (user.mFollowRequesting) {
      user.mFollowStatus = User.FollowStatus.FOLLOW_REQUESTING;
    } else {
      user.mFollowStatus = User.FollowStatus.UNFOLLOW;
    }
    return user;
  }
}
