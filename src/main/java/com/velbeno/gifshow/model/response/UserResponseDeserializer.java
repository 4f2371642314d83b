package com.velbeno.gifshow.model.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.kwai.framework.model.user.User;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.gson.config.GsonHolder;

/**
 * Reads a UsersResponse: each entry of "users" goes through the app's User adapter (so it gets its
 * follow status), entries that are not objects are skipped, and a missing list reads as empty.
 */
public class UserResponseDeserializer implements JsonDeserializer<UsersResponse> {

  public static void register() {
    GsonHolder.registerTypeAdapter(UsersResponse.class, new UserResponseDeserializer());
  }

  @Override
  public UsersResponse deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    UsersResponse response = new UsersResponse();
    response.mUsers = new ArrayList<>();
    JsonElement users = json.isJsonObject() ? json.getAsJsonObject().get("users") : null;
    if (users != null && users.isJsonArray()) {
      for (JsonElement user : users.getAsJsonArray()) {
        if (user.isJsonObject()) {
          response.mUsers.add((User) context.deserialize(user, User.class));
        }
      }
    }
    return response;
  }
}
