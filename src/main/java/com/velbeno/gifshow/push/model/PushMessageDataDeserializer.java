/*
 * Custom Gson deserializer that parses the payload into the message class named by the push
 * config, then fills a missing title or body from the nested push_notification object. The nested
 * object is parsed only when one of the two is empty and mPushContent is still null after the
 * first parse. When both fields already have text, the JSON is read only once.
 */
package com.velbeno.gifshow.push.model;

import android.text.TextUtils;

import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.kwai.middleware.login.model.JsonUtils;
import com.velbeno.gifshow.push.KwaiPushManager;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PushMessageDataDeserializer
    implements JsonDeserializer<PushMessageData> {

  @Override
  public PushMessageData deserialize(JsonElement json, Type type,
      JsonDeserializationContext context) {
    PushMessageData pushMessageData = CommonUtils.GSON.fromJson(json,
        KwaiPushManager.getInstance()
            .getPushConfig()
            .getPushMsgDataClass());

    // Each field falls back on its own, and non-empty values are kept: for
    // {"body":"B","push_notification":{"title":"Hi","body":"Yo"}} the result has title Hi and body
    // B.
    if (TextUtils.isEmpty(pushMessageData.mTitle) || TextUtils.isEmpty(pushMessageData.mBody)) {
      JsonObject jsonObject = (JsonObject) json;

      if (pushMessageData.mPushContent == null
          && JsonUtils.hasValue(jsonObject, PushMessageData.PUSH_CONTENT)) {
        JsonElement pushContentJson =
            JsonUtils.optElement(jsonObject, PushMessageData.PUSH_CONTENT);
        pushMessageData.mPushContent =
            CommonUtils.GSON.fromJson(pushContentJson, PushMessageData.Content.class);
      }

      if (pushMessageData.mPushContent != null && TextUtils.isEmpty(pushMessageData.mTitle)) {
        pushMessageData.mTitle = pushMessageData.mPushContent.mTitle;
      }

      if (pushMessageData.mPushContent != null && TextUtils.isEmpty(pushMessageData.mBody)) {
        pushMessageData.mBody = pushMessageData.mPushContent.mBody;
      }
    }

    return pushMessageData;
  }
}
