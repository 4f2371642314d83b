/*
 * Gson model of an incoming push payload. The string constants are the JSON keys, used both by the
 * @SerializedName annotations and by PushMessageDataDeserializer, which parses into this type and
 * back-fills title and body from the nested Content. The value under push_back is what
 * AzerothPushApiService sends back in click and receive reports.
 */
package com.velbeno.gifshow.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessageData implements Serializable {
  public static final long serialVersionUID = -4846666714020969597L;
  public static final String BODY = "body";
  public static final String ID = "id";
  public static final String PUSH_ID = "push_msg_id";
  public static final String PUSH_LARGE_ICON = "push_large_icon";
  public static final String PUSH_BACK = "push_back";
  public static final String PUSH_CONTENT = "push_notification";
  public static final String TITLE = "title";
  public static final String URI = "uri";
  public static final String SOUND = "sound";
  public static final String SERVER_KEY = "server_key";
  public static final String PUSH_BADGE = "push_badge";
  public static final String CLICK_PAYLOAD = "click_payload";

  @SerializedName(PUSH_BACK)
  public String mPushInfo;

  @SerializedName(BODY)
  public String mBody;

  @SerializedName(ID)
  public String mId;

  @SerializedName(PUSH_ID)
  public String mPushId;

  @SerializedName(PUSH_LARGE_ICON)
  public String mPushLargeIcon;

  @SerializedName(TITLE)
  public String mTitle;

  @SerializedName(URI)
  public String mUri;

  @SerializedName(SERVER_KEY)
  public String mServerKey;

  @SerializedName(SOUND)
  public String mSound;

  @SerializedName(PUSH_BADGE)
  public int mBadgeCount = -1;

  @SerializedName(CLICK_PAYLOAD)
  public boolean mPayloadToPushChannel;

  public String getPushLargeIcon() {
    return mPushLargeIcon;
  }

  public Content mPushContent;

  public static class Content implements Serializable {

    public static final long serialVersionUID = 7230944687413951288L;

    @SerializedName(TITLE) public String mTitle;
    @SerializedName(BODY) public String mBody;
  }
}
