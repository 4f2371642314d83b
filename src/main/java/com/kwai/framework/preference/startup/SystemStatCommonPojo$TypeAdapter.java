/*
 * Serializes SystemStatCommonPojo to JSON and back with Gson's streaming API instead of
 * reflection. write emits all 32 fields as one object in a fixed order: primitives are always
 * written, and strings or the JsonElement become JSON null when unset. read walks the object's
 * keys and hands each one to a per-type reader that stores the value into a freshly constructed
 * instance. It skips keys it does not know, so missing keys keep the class's initializer defaults.
 * The key strings here must match the @SerializedName values on the class, and a new field needs
 * both a write line and a read case.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import com.google.gson.JsonElement;

import java.io.IOException;

/**
 * StagFactory creates instances whenever Gson asks for SystemStatCommonPojo.
 */
public final class SystemStatCommonPojo$TypeAdapter extends TypeAdapter<com.kwai.framework.preference.startup.SystemStatCommonPojo> {
  public final Gson gson;
  public static final TypeToken<com.kwai.framework.preference.startup.SystemStatCommonPojo> typeToken = TypeToken.get(com.kwai.framework.preference.startup.SystemStatCommonPojo.class);

  public SystemStatCommonPojo$TypeAdapter(Gson gson) {
    this.gson = gson;
  }

  /**
   * Keys come out in the order of this method, not in field declaration order; consumers that look
   * keys up by name are unaffected.
   */
  @Override
  public void write(JsonWriter out, com.kwai.framework.preference.startup.SystemStatCommonPojo model) throws IOException {
    // A null model becomes the JSON literal null, so a round trip through read gives null back.
    if(model == null) {
      out.nullValue();
      return;
    }
    // Primitive int, long and boolean fields go straight to JsonWriter.value; an int such as
    // connection_timeout at 5000 is written as the number 5000.
    out.beginObject();
    out.name("anonym_shot_enabled");
    out.value(model.mAnonymShotEnabled);
    out.name("enable_media_recorder");
    out.value(model.mEnableMediaRecorder);
    out.name("preffer_media_recorder");
    out.value(model.mPrefferMediaRecorder);
    out.name("use_debug_url");
    out.value(model.mUseDebugUrl);
    out.name("upload_log_rs");
    out.value(model.mUploadLogRs);
    out.name("phonecode_interval");
    out.value(model.mPhonecodeInterval);
    out.name("cp_disabled");
    out.value(model.mCopyDisabled);
    out.name("connection_timeout");
    out.value(model.mConnectionTimeout);
    out.name("pic_timeout");
    out.value(model.mPicTimeout);
    out.name("mov_timeout");
    out.value(model.mMovTimeout);
    out.name("show_tab");
    out.value(model.mShowTab);
    out.name("tag_hash_type");
    out.value(model.mTagHashType);
    out.name("upgradeNeedStartupTime");
    out.value(model.mUpgradeNeedStartupTime);
    // Reference fields are null-checked. A set string goes through Gson's STRING adapter, and an
    // unset one is written as an explicit null rather than omitted, so the key is always present.
    out.name("share_url_twitter");
    String shareUrlTwitter = model.mShareUrlTwitter;
    if(shareUrlTwitter != null) {
      TypeAdapters.STRING.write(out,shareUrlTwitter);
    }
    else {
      out.nullValue();
    }

    // The stored JsonElement is written through KnownTypeAdapters.JSON_ELEMENT, so whatever
    // structure was read under this key is emitted again.
    out.name("bind_phone_tips_model");
    JsonElement bindPhoneTipsModel = model.mBindPhoneTipsModel;
    if(bindPhoneTipsModel != null) {
      KnownTypeAdapters.JSON_ELEMENT.write(out,bindPhoneTipsModel);
    }
    else {
      out.nullValue();
    }

    out.name("ver_code");
    out.value(model.mVersionCode);
    out.name("can_upgrade");
    out.value(model.mCanUpgrade);
    out.name("force_update");
    out.value(model.mForceUpdate);
    out.name("use_market");
    out.value(model.mUseMarket);
    out.name("ver");
    String versionName = model.mVersionName;
    if(versionName != null) {
      TypeAdapters.STRING.write(out,versionName);
    }
    else {
      out.nullValue();
    }

    out.name("ver_title");
    String versionTitle = model.mVersionTitle;
    if(versionTitle != null) {
      TypeAdapters.STRING.write(out,versionTitle);
    }
    else {
      out.nullValue();
    }

    out.name("ver_msg");
    String versionMessage = model.mVersionMessage;
    if(versionMessage != null) {
      TypeAdapters.STRING.write(out,versionMessage);
    }
    else {
      out.nullValue();
    }

    out.name("download_url");
    String downloadUrl = model.mDownloadUrl;
    if(downloadUrl != null) {
      TypeAdapters.STRING.write(out,downloadUrl);
    }
    else {
      out.nullValue();
    }

    // updatePromoteInterval is a long; while it still holds its initializer default, the number
    // written is 172,800,000.
    out.name("updatePromoteInterval");
    out.value(model.mUpdatePromoteInterval);
    out.name("mediaUrl");
    String mediaUrl = model.mMediaUrl;
    if(mediaUrl != null) {
      TypeAdapters.STRING.write(out,mediaUrl);
    }
    else {
      out.nullValue();
    }

    out.name("mediaType");
    out.value(model.mMediaType);
    out.name("videoSeekMinDuration");
    out.value(model.mVideoSeekMinDuration);
    out.name("videoCacheMinFrames");
    out.value(model.mVideoCacheMinFrames);
    out.name("disablePatch");
    out.value(model.mDisablePatch);
    out.name("userFlag");
    String userFlag = model.mUserFlag;
    if(userFlag != null) {
      TypeAdapters.STRING.write(out,userFlag);
    }
    else {
      out.nullValue();
    }

    out.name("disableInitDFP");
    out.value(model.mDisableInitDFP);
    out.name("feedCoverPrefetchCount");
    out.value(model.mFeedCoverPrefetchCount);
    // Closing the object completes the 32 key-value pairs; without it the writer would be left
    // mid-object.
    out.endObject();
  }

  /**
   * Returns null for JSON null or for any non-object value; otherwise it returns a new instance
   * filled from whichever known keys appear.
   */
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public com.kwai.framework.preference.startup.SystemStatCommonPojo read(JsonReader in)
      throws IOException {
    // peek looks at the next token without consuming it, so the two checks below can choose how to
    // consume it.
    com.google.gson.stream.JsonToken token = in.peek();
    if(com.google.gson.stream.JsonToken.NULL == token) {
      // nextNull consumes the null so the reader has moved past it before returning.
      in.nextNull();
      return null;
    }
    // A string, number, boolean or array here is skipped whole (for example, [1, 2] is consumed
    // entirely), and null is returned instead of failing in beginObject.
    if(com.google.gson.stream.JsonToken.BEGIN_OBJECT != token) {
      in.skipValue();
      return null;
    }
    in.beginObject();
    // The no-arg constructor runs the field initializers, so before any key is read
    // connection_timeout is 5000 and feedCoverPrefetchCount is 4.
    com.kwai.framework.preference.startup.SystemStatCommonPojo instance = new com.kwai.framework.preference.startup.SystemStatCommonPojo();
    // Keys are processed in input order; because each case simply assigns, a duplicate key
    // overwrites the earlier value.
    while(in.hasNext()) {
      switch(in.nextName()) {
        case "anonym_shot_enabled":
        // The Primitive*TypeAdapter.read helpers receive the field's current value as their second
        // argument, which on a fresh instance is the initializer default.
        instance.mAnonymShotEnabled = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mAnonymShotEnabled);
        break;
        case "enable_media_recorder":
        instance.mEnableMediaRecorder = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mEnableMediaRecorder);
        break;
        case "preffer_media_recorder":
        instance.mPrefferMediaRecorder = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mPrefferMediaRecorder);
        break;
        case "use_debug_url":
        instance.mUseDebugUrl = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mUseDebugUrl);
        break;
        case "upload_log_rs":
        instance.mUploadLogRs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mUploadLogRs);
        break;
        case "phonecode_interval":
        instance.mPhonecodeInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mPhonecodeInterval);
        break;
        case "cp_disabled":
        instance.mCopyDisabled = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mCopyDisabled);
        break;
        case "connection_timeout":
        instance.mConnectionTimeout = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mConnectionTimeout);
        break;
        case "pic_timeout":
        instance.mPicTimeout = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mPicTimeout);
        break;
        case "mov_timeout":
        instance.mMovTimeout = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mMovTimeout);
        break;
        case "show_tab":
        instance.mShowTab = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mShowTab);
        break;
        case "tag_hash_type":
        instance.mTagHashType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mTagHashType);
        break;
        case "upgradeNeedStartupTime":
        // Long readers serve the three long fields: this one, updatePromoteInterval and
        // videoSeekMinDuration.
        instance.mUpgradeNeedStartupTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in,instance.mUpgradeNeedStartupTime);
        break;
        case "share_url_twitter":
        // Gson's STRING adapter returns null for a JSON null, so an explicit null clears the
        // field.
        instance.mShareUrlTwitter = TypeAdapters.STRING.read(in);
        break;
        case "bind_phone_tips_model":
        // Whatever value sits under this key, whether object, array or primitive, is read as a
        // JsonElement tree without further parsing.
        instance.mBindPhoneTipsModel = KnownTypeAdapters.JSON_ELEMENT.read(in);
        break;
        case "ver_code":
        instance.mVersionCode = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mVersionCode);
        break;
        case "can_upgrade":
        // can_upgrade is read as a boolean while force_update below is read as an int, matching
        // their declared types.
        instance.mCanUpgrade = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in,instance.mCanUpgrade);
        break;
        case "force_update":
        instance.mForceUpdate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mForceUpdate);
        break;
        case "use_market":
        instance.mUseMarket = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in,instance.mUseMarket);
        break;
        case "ver":
        instance.mVersionName = TypeAdapters.STRING.read(in);
        break;
        case "ver_title":
        instance.mVersionTitle = TypeAdapters.STRING.read(in);
        break;
        case "ver_msg":
        instance.mVersionMessage = TypeAdapters.STRING.read(in);
        break;
        case "download_url":
        instance.mDownloadUrl = TypeAdapters.STRING.read(in);
        break;
        case "updatePromoteInterval":
        instance.mUpdatePromoteInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in,instance.mUpdatePromoteInterval);
        break;
        case "mediaUrl":
        instance.mMediaUrl = TypeAdapters.STRING.read(in);
        break;
        case "mediaType":
        instance.mMediaType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mMediaType);
        break;
        case "videoSeekMinDuration":
        instance.mVideoSeekMinDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in,instance.mVideoSeekMinDuration);
        break;
        case "videoCacheMinFrames":
        instance.mVideoCacheMinFrames = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mVideoCacheMinFrames);
        break;
        case "disablePatch":
        instance.mDisablePatch = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in,instance.mDisablePatch);
        break;
        case "userFlag":
        instance.mUserFlag = TypeAdapters.STRING.read(in);
        break;
        case "disableInitDFP":
        instance.mDisableInitDFP = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in,instance.mDisableInitDFP);
        break;
        case "feedCoverPrefetchCount":
        instance.mFeedCoverPrefetchCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in,instance.mFeedCoverPrefetchCount);
        break;
        // Unknown keys are consumed with skipValue, nested objects included, so extra keys of any
        // shape do not break parsing.
        default: 
        in.skipValue();
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned for whatever follows
    // this object.
    in.endObject();
    return instance;
  }
}
