/*
 * Records when a moment was viewed and by which user, with a Gson serializer that maps the two
 * fields to "viewTime" and "viewer".
 */
package com.velbeno.gifshow.entity.feed;

import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.utils.model.decouple.FastDeserializer;
import com.velbeno.utility.JsonUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MomentViewer implements Serializable {

  @SerializedName("viewTime")
  public long mViewTime;

  /**
   * Read from and written under "viewer".
   */
  @SerializedName("viewer")
  public User mUser;

  public static class MomentStoryViewerSerializer
      extends FastDeserializer<MomentViewer, MomentViewer>
      implements JsonSerializer<MomentViewer> {

    public MomentStoryViewerSerializer() {
      // Both lambdas return a new empty MomentViewer, which the base class receives as its
      // instance factories.
      super(Type -> new MomentViewer(), MomentViewer -> new MomentViewer());
    }

    @Override
    public MomentViewer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

      MomentViewer momentViewer = doDeserialize(json, typeOfT, context);
      // Overwrites mViewTime after the base pass, falling back to the current time in milliseconds
      // when "viewTime" is absent; a non-object element throws ClassCastException at this cast.
      momentViewer.mViewTime = JsonUtils.optLong(
          (JsonObject) json, "viewTime", System.currentTimeMillis());

      return momentViewer;
    }

    @Override
    public JsonElement serialize(MomentViewer src, Type typeOfSrc, JsonSerializationContext context) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("viewTime", src.mViewTime);
      // The user goes through the context, so any Gson adapter registered for User applies to it.
      jsonObject.add("viewer", context.serialize(src.mUser));
      return jsonObject;
    }
  }
}
