/*
 * Turns a loosely typed JSON record of how a video or photo was captured, edited and shared into a
 * nested protobuf nano PhotoMeta2 message, and moves such messages to and from Base64 text.
 * fillPhotoMeta drives the conversion by calling the section fillers (common, video, record, edit,
 * share) in a fixed order against one shared JSONObject, and optionally recurses into inherited
 * metadata entries. Further helpers merge extra karaoke and same-frame JSON into an already filled
 * message, build import parts from picked media files, and set the selected theme id. No state is
 * kept between calls; every change lands in the PhotoMeta2 instance the caller passes in.
 */
package com.velbeno.gifshow.melrivan.model;

import android.util.Base64;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.share.model.ConversionTaskList;
import com.velbeno.gifshow.core.VideoContextManager;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.gson.config.GsonHolder;

import media.proto.photo.meta.nano.Atlas;
import media.proto.photo.meta.nano.Bubble;
import media.proto.photo.meta.nano.CommonInfo;
import media.proto.photo.meta.nano.ConversionInfo;
import media.proto.photo.meta.nano.ConversionTask;
import media.proto.photo.meta.nano.EditInfo2;
import media.proto.photo.meta.nano.EffectInfo;
import media.proto.photo.meta.nano.FilterInfo;
import media.proto.photo.meta.nano.ImportPart;
import media.proto.photo.meta.nano.KaraokeParam;
import media.proto.photo.meta.nano.KsTheme;
import media.proto.photo.meta.nano.Makeup2;
import media.proto.photo.meta.nano.MagicEmoji2;
import media.proto.photo.meta.nano.MagicFinger;
import media.proto.photo.meta.nano.MediaDimensions;
import media.proto.photo.meta.nano.MotionSample;
import media.proto.photo.meta.nano.MusicInfo;
import media.proto.photo.meta.nano.PhotoMeta2;
import media.proto.photo.meta.nano.RecordFilter2;
import media.proto.photo.meta.nano.RecordInfo2;
import media.proto.photo.meta.nano.SameFrameInfo2;
import media.proto.photo.meta.nano.ShareInfo;
import media.proto.photo.meta.nano.ShareSource;
import media.proto.photo.meta.nano.SungPart;
import media.proto.photo.meta.nano.TimeRange2;
import media.proto.photo.meta.nano.TimingStop;
import media.proto.photo.meta.nano.TitleText;
import media.proto.photo.meta.nano.TranscodeInfo;
import media.proto.photo.meta.nano.VideoInfo2;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call depends only on its arguments plus the files, current user and media
 * description it reads.
 */
public final class VideoContextUtils {

  /**
   * Builds one ImportPart for a picked media item: images get pixel dimensions and EXIF-derived
   * metadata, while videos get dimensions, duration, file size and a description string. Both
   * branches touch the file system through part.path.
   */
  public static ImportPart buildImportPart(@NonNull QMedia media) {
    ImportPart part = new ImportPart();
    // A media type of 0 takes the image branch below and is stored as part type 2; every other
    // value, for example 1, takes the video branch and is stored as 1.
    part.type = media.type == 0 ? 2 : 1;
    part.createTime = media.created;
    part.path = TextUtils.emptyIfNull(media.path);

    part.album = TextUtils.emptyIfNull(media.mAlbum);
    if (media.type == 0) {
      part.imageDimensions = new Atlas.AtlasElement();
      part.imageDimensions.width = media.mWidth;
      part.imageDimensions.height = media.mHeight;

      // EXIF is parsed from the file on disk; when parsing yields null, photoMeta is simply left
      // unset.
      ExifInfo exifInfo = ExifInfo.parseFromFile(new File(part.path));
      if (exifInfo != null) {
        part.photoMeta = exifInfo.toPhotoMeta();
      }
    } else {
      part.videoDimensions = new MediaDimensions();
      part.videoDimensions.width = media.mWidth;
      part.videoDimensions.height = media.mHeight;
      part.videoDimensions.duration = media.duration;
      // java.io.File.length returns 0 for a path that does not exist, so a missing file gives a
      // length of 0 rather than an error.
      part.videoDimensions.length = new File(part.path).length();
      // Uses the same fallback chain as getVideoMeta: the file's embedded description first, then
      // one generated for the current user.
      part.description = getVideoMeta(part.path);
    }
    return part;
  }

  /**
   * Reverses encodePhotoMetaToString: Base64 text back to bytes, then bytes to a new PhotoMeta2.
   */
  public static PhotoMeta2 decodeStringToPhotoMeta(String encodeToString) {
    if (!TextUtils.isEmpty(encodeToString)) {
      // NO_WRAP matches the flag used when encoding, so the text is expected to be a single line
      // without line breaks.
      byte[] bytes = Base64.decode(encodeToString, Base64.NO_WRAP);
      try {
        PhotoMeta2 photoMeta = new PhotoMeta2();
        // Merging into a freshly created message gives the same result as a plain parse, because
        // there are no earlier fields to combine with.
        MessageNano.mergeFrom(photoMeta, bytes);
        return photoMeta;
      } catch (InvalidProtocolBufferNanoException e) {
        e.printStackTrace();
      }
    }
    // Null is returned for both empty input and bytes that fail protobuf parsing, so callers must
    // handle null.
    return null;
  }

  /**
   * Serializes the whole message and Base64-encodes it without line wrapping;
   * decodeStringToPhotoMeta reads this format back.
   */
  public static String encodePhotoMetaToString(@NonNull PhotoMeta2 photoMeta) {
    return Base64.encodeToString(MessageNano.toByteArray(photoMeta), Base64.NO_WRAP);
  }

  /**
   * Copies the "frame" array of a bubble JSON object into bubble.frames; when the array is missing
   * or empty, any existing frames stay as they are.
   */
  public static void fillBubbleFrame(Bubble bubble, JSONObject from) {
    JSONArray frameArray = from.optJSONArray("frame");
    if (frameArray != null && frameArray.length() > 0) {
      // The array is sized to the full JSON length, so an entry that is not an object leaves a
      // null slot at its index instead of shifting later entries down.
      bubble.frames = new Bubble.BubbleFrame[frameArray.length()];
      for (int i = 0; i < frameArray.length(); ++i) {
        JSONObject frameObj = frameArray.optJSONObject(i);
        if (frameObj != null) {
          bubble.frames[i] = new Bubble.BubbleFrame();
          // optInt gives 0 when "start" or "end" is absent, so a frame with missing times spans 0
          // to 0.
          bubble.frames[i].startTime = frameObj.optInt("start");
          bubble.frames[i].endTime = frameObj.optInt("end");
        }
      }
    }
  }

  /**
   * Fills the common section, creating it if needed. Each field is overwritten on every call,
   * whether or not the key exists.
   */
  public static void fillCommon(PhotoMeta2 photoMeta, JSONObject from) {
    if (photoMeta.commonInfo == null) {
      photoMeta.commonInfo = new CommonInfo();
    }
    // optString returns an empty string for absent keys, so a missing "Author" clears any earlier
    // author instead of keeping it.
    photoMeta.commonInfo.author = from.optString("Author");
    photoMeta.commonInfo.lat = from.optString("Lat");
    photoMeta.commonInfo.lon = from.optString("Lon");
    photoMeta.commonInfo.time = from.optLong("Time");

    String wifi = from.optString("Wifi");
    // Only the exact strings "1" and "2" map to 1 and 2; anything else, including a numeric value
    // that optString turns into "3", becomes 0.
    switch (wifi) {
      case "1":
        photoMeta.commonInfo.wifiType = 1;
        break;
      case "2":
        photoMeta.commonInfo.wifiType = 2;
        break;
      default:
        photoMeta.commonInfo.wifiType = 0;
        break;
    }
  }

  /**
   * Fills the edit section. Unlike fillRecord, it replaces editMusic, filter and all five arrays
   * on every call, using empty arrays when a key is missing.
   */
  public static void fillEdit(PhotoMeta2 photoMeta, JSONObject from) {
    if (photoMeta.editInfo == null) {
      photoMeta.editInfo = new EditInfo2();
    }

    String editorVersion = from.optString("editorVersion");
    // "normal1" maps to 2 and "fullScreen3" to 3; any other string, including a missing key, gives
    // 0.
    switch (editorVersion) {
      case "normal1":
        photoMeta.editInfo.editorVersion = 2;
        break;
      case "fullScreen3":
        photoMeta.editInfo.editorVersion = 3;
        break;
      default:
        photoMeta.editInfo.editorVersion = 0;
        break;
    }

    String decodeType = from.optString("decode_type_hw_or_sw");
    // Matching is case-sensitive, so "hw" gives 0 and only "HW" or "SW" give 1 or 2.
    switch (decodeType) {
      case "HW":
        photoMeta.editInfo.decodeType = 1;
        break;
      case "SW":
        photoMeta.editInfo.decodeType = 2;
        break;
      default:
        photoMeta.editInfo.decodeType = 0;
        break;
    }

    photoMeta.editInfo.editBeauty = from.optBoolean("EditBeauty");
    // optDouble returns NaN when "BeautyValue" is missing or not numeric, and the cast keeps it as
    // a float NaN.
    photoMeta.editInfo.beautyValue = (float) from.optDouble("BeautyValue");

    String music = from.optString("Music");
    // music is overwritten only by a non-empty value, so an earlier value survives when the key is
    // missing.
    if (!TextUtils.isEmpty(music)) {
      photoMeta.editInfo.music = music;
    }
    photoMeta.editInfo.musicPreset = from.optBoolean("music_edit_preset");

    JSONObject editMusic = from.optJSONObject("EditMusic");
    // editMusic is always replaced. It stays as an empty MusicInfo when "EditMusic" is absent or
    // when "edit_music_kuaishan" is true, even if music data is present.
    photoMeta.editInfo.editMusic = new MusicInfo();
    if (editMusic != null && !from.optBoolean("edit_music_kuaishan")) {
      photoMeta.editInfo.editMusic.id = editMusic.optString("id");
      photoMeta.editInfo.editMusic.name = editMusic.optString("name");
      photoMeta.editInfo.editMusic.url = editMusic.optString("url");
      photoMeta.editInfo.editMusic.artist = editMusic.optString("artist");
      photoMeta.editInfo.editMusic.type = editMusic.optInt("type");
      photoMeta.editInfo.editMusic.channelId = editMusic.optLong("channelID");
      photoMeta.editInfo.editMusic.usedStart = editMusic.optLong("usedStart");
      photoMeta.editInfo.editMusic.usedDuration = editMusic.optLong("usedDuration");
      photoMeta.editInfo.editMusic.expTag = editMusic.optString("expTag");
      photoMeta.editInfo.editMusic.index = editMusic.optInt("index");
      photoMeta.editInfo.editMusic.llsid = editMusic.optString("llsid");
      photoMeta.editInfo.editMusic.ussid = editMusic.optString("ussid");
      // has() guards these keys so that the defaults set in the message survive when the JSON
      // omits them, instead of being overwritten with 0.
      if (editMusic.has("KEY_MUSIC_COLLECT_MUSIC_SOURCE")) {
        photoMeta.editInfo.editMusic.musicSource = editMusic.optInt("KEY_MUSIC_COLLECT_MUSIC_SOURCE");
      }
      if (editMusic.has("volume")) {
        // The edit-side music volume comes from the nested EditMusic object, while the record
        // volume below comes from RecordMusic.
        photoMeta.editInfo.musicVolume = editMusic.optInt("volume");
      }
    }

    JSONObject recordMusic = from.optJSONObject("RecordMusic");
    if (recordMusic != null) {
      // fillRecord reads the same "RecordMusic" object for recordInfo.recordMusic; here only its
      // volume is taken.
      photoMeta.editInfo.recordVolume = recordMusic.optInt("volume");
    }

    photoMeta.editInfo.filter = new FilterInfo();
    // A missing "Filter" gives the name "-1" and a missing "FilterValue" gives 0, rather than an
    // empty string and NaN.
    photoMeta.editInfo.filter.name = from.optString("Filter", "-1");
    photoMeta.editInfo.filter.value = (float) from.optDouble("FilterValue", 0);
    photoMeta.editInfo.filter.enableEnhancement = from.optBoolean("enableEnhancement");

    JSONObject enhanceConfig = from.optJSONObject("EnhanceConfig");
    if (enhanceConfig != null) {
      photoMeta.editInfo.filter.enhanceConfig = new FilterInfo.EnhanceConfig();
      // The enable flag must be the string "1" (or a value that optString renders as "1"); the
      // other enhance fields are read only when it is on, so a disabled config carries just
      // enable=false.
      boolean enable = "1".equals(enhanceConfig.optString("enable", "0"));
      photoMeta.editInfo.filter.enhanceConfig.enable = enable;
      if (enable) {
        photoMeta.editInfo.filter.enhanceConfig.gType = enhanceConfig.optString("g_type");
        photoMeta.editInfo.filter.enhanceConfig.hType = enhanceConfig.optString("h_type");
        // Like enable, wb is true only for "1", and a missing key defaults to "0".
        photoMeta.editInfo.filter.enhanceConfig.wb = "1".equals(enhanceConfig.optString("wb", "0"));
      }
    }

    JSONArray allTitle = from.optJSONArray("AllTitle");
    // Each array in this method is assigned unconditionally, so a missing key resets the field to
    // a zero-length array; for example, no "AllTitle" key means titleTexts becomes empty, not
    // null.
    if (allTitle == null) {
      photoMeta.editInfo.titleTexts = new TitleText[0];
    } else {
      photoMeta.editInfo.titleTexts = new TitleText[allTitle.length()];
    }
    if (allTitle != null && allTitle.length() > 0) {
      for (int i = 0; i < allTitle.length(); ++i) {
          // Entries that are not JSON objects leave null slots at their index.
          JSONObject titleItem = allTitle.optJSONObject(i);
          if (titleItem != null) {
              photoMeta.editInfo.titleTexts[i] = new TitleText();
              photoMeta.editInfo.titleTexts[i].text = titleItem.optString("text");
              photoMeta.editInfo.titleTexts[i].frame = titleItem.optString("frame");
          }
      }
    }

    JSONArray bubbles = from.optJSONArray("bubbles");
    if (bubbles == null) {
      photoMeta.editInfo.bubbles = new Bubble[0];
    } else {
      photoMeta.editInfo.bubbles = new Bubble[bubbles.length()];
    }
    if (bubbles != null && bubbles.length() > 0) {
      for (int i = 0; i < bubbles.length(); ++i) {
        JSONObject bubbleItem = bubbles.optJSONObject(i);
        // Unlike the other loops here, every index gets a Bubble; its frames and four corner
        // locations are then filled by the two helpers.
        photoMeta.editInfo.bubbles[i] = new Bubble();
        photoMeta.editInfo.bubbles[i].bubbleName = bubbleItem.optString("bubbleName");
        photoMeta.editInfo.bubbles[i].text = bubbleItem.optString("text");
        photoMeta.editInfo.bubbles[i].pictureIndex = bubbleItem.optInt("pictureIndex");
        photoMeta.editInfo.bubbles[i].inSafeArea = bubbleItem.optBoolean("inSafeArea");
        photoMeta.editInfo.bubbles[i].fontName = bubbleItem.optString("fontName");
        fillBubbleFrame(photoMeta.editInfo.bubbles[i], bubbleItem);
        // Always creates all four corner locations, so every bubble has non-null corners even
        // without location data.
        initBubbleLocation(photoMeta.editInfo.bubbles[i], bubbleItem);
      }
    }

    JSONArray effectsArray = from.optJSONArray("effects");
    if (effectsArray == null) {
      photoMeta.editInfo.effects = new EffectInfo[0];
    } else {
      photoMeta.editInfo.effects = new EffectInfo[effectsArray.length()];
    }
    if (effectsArray != null && effectsArray.length() > 0) {
      for (int i = 0; i < effectsArray.length(); ++i) {
        // Effect entries that are not objects leave null slots in an array sized to the JSON
        // length.
        JSONObject effectObj = effectsArray.optJSONObject(i);
        if (effectObj != null) {
          photoMeta.editInfo.effects[i] = new EffectInfo();
          photoMeta.editInfo.effects[i].groupName = effectObj.optString("groupName");
          photoMeta.editInfo.effects[i].effectName = effectObj.optString("effectName");
          photoMeta.editInfo.effects[i].effectId = effectObj.optInt("effectId");
          photoMeta.editInfo.effects[i].timeRange = new TimeRange2();
          // start and duration are doubles read with optDouble, so a missing key gives NaN rather
          // than 0.
          photoMeta.editInfo.effects[i].timeRange.start = effectObj.optDouble("start");
          photoMeta.editInfo.effects[i].timeRange.duration = effectObj.optDouble("duration");
        }
      }
    }

    JSONArray cutRanges = from.optJSONArray("cutRanges");
    if (cutRanges == null) {
      photoMeta.editInfo.cutRanges = new TimeRange2[0];
    } else {
      photoMeta.editInfo.cutRanges = new TimeRange2[cutRanges.length()];
    }
    if (cutRanges != null && cutRanges.length() > 0) {
      for (int i = 0; i < cutRanges.length(); ++i) {
        JSONObject cutRangesObj = cutRanges.optJSONObject(i);
        if (cutRangesObj != null) {
          photoMeta.editInfo.cutRanges[i] = new TimeRange2();
          // The JSON calls the range start "location"; it is stored as TimeRange2.start, and magic
          // fingers below use the same key naming.
          photoMeta.editInfo.cutRanges[i].start = cutRangesObj.optDouble("location");
          photoMeta.editInfo.cutRanges[i].duration = cutRangesObj.optDouble("duration");
        }
      }
    }

    JSONArray magicFingers = from.optJSONArray("magic_fingers");
    if (magicFingers == null) {
      photoMeta.editInfo.magicFingers = new MagicFinger[0];
    } else {
      photoMeta.editInfo.magicFingers = new MagicFinger[magicFingers.length()];
    }
    if (magicFingers != null && magicFingers.length() > 0) {
      for (int i = 0; i < magicFingers.length(); ++i) {
        JSONObject magicFingerObj = magicFingers.optJSONObject(i);
        if (magicFingerObj != null) {
          photoMeta.editInfo.magicFingers[i] = new MagicFinger();
          photoMeta.editInfo.magicFingers[i].magicFingerName = magicFingerObj.optString("magicFingerName");
          photoMeta.editInfo.magicFingers[i].timeRange = new TimeRange2();
          // "location" maps to the range start here as well; a missing value becomes NaN.
          photoMeta.editInfo.magicFingers[i].timeRange.start = magicFingerObj.optDouble("location");
          photoMeta.editInfo.magicFingers[i].timeRange.duration = magicFingerObj.optDouble("duration");
        }
      }
    }
  }

  /**
   * Replaces videoInfo.importParts with one part per media item, in list order; nothing changes
   * when videoInfo is null or the list is empty.
   */
  public static void fillImportParts(@NonNull PhotoMeta2 photoMeta, @NonNull List<QMedia> mediaList) {
    if (photoMeta.videoInfo != null && !mediaList.isEmpty()) {
      ImportPart[] importParts = new ImportPart[mediaList.size()];
      for (int i = 0; i < mediaList.size(); ++i) {
        // Each call reads the file at the media path (EXIF or description and size), so this loop
        // performs file I/O for every item.
        importParts[i] = VideoContextUtils.buildImportPart(mediaList.get(i));
      }
      photoMeta.videoInfo.importParts = importParts;
    }
  }

  /**
   * Expands the "Inherit" array into inheritedPhotoMetas; a missing or empty array leaves any
   * earlier inherited metas as they were.
   */
  public static void fillInherit(PhotoMeta2 photoMeta, JSONObject from) {
    JSONArray inherit = from.optJSONArray("Inherit");
    if (inherit != null && inherit.length() > 0) {
      photoMeta.inheritedPhotoMetas = new PhotoMeta2[inherit.length()];
      for (int i = 0; i < inherit.length(); ++i) {
        JSONObject inheritObj = inherit.optJSONObject(i);
        if (inheritObj != null) {
          // Each entry starts from newPhotoMeta so all five sections exist, and is filled with
          // fillInherit=true, so nested "Inherit" arrays expand recursively to whatever depth the
          // JSON has.
          photoMeta.inheritedPhotoMetas[i] = newPhotoMeta();
          fillPhotoMeta(photoMeta.inheritedPhotoMetas[i], inheritObj, true);
        }
      }
    }
  }

  /**
   * Reads every section from the same flat JSON object. Several keys are read by more than one
   * section, for example "RecordMusic" by both record and edit, and "Separate" is read by
   * fillRecord.
   */
  public static void fillPhotoMeta(PhotoMeta2 photoMeta, JSONObject from, boolean fillInherit) {
    fillCommon(photoMeta, from);
    fillVideoInfo(photoMeta, from);
    fillRecord(photoMeta, from);
    fillEdit(photoMeta, from);
    fillShare(photoMeta, from);
    // Inherited metas are filled last and only on request; fillToPhotoMeta passes this flag
    // through from its caller.
    if (fillInherit) {
      fillInherit(photoMeta, from);
    }
  }

  /**
   * Fills the record section, creating it if needed. Array fields here are replaced only when the
   * JSON array exists and is non-empty; otherwise earlier values are kept.
   */
  public static void fillRecord(PhotoMeta2 photoMeta, JSONObject from) {
    if (photoMeta.recordInfo == null) {
      photoMeta.recordInfo = new RecordInfo2();
    }

    String camera = from.optString("Camera");
    // "f" maps to 1 and "b" to 2; any other value, or no value, gives 0.
    switch (camera) {
      case "f":
        photoMeta.recordInfo.camera = 1;
        break;
      case "b":
        photoMeta.recordInfo.camera = 2;
        break;
      default:
        photoMeta.recordInfo.camera = 0;
        break;
    }

    // The light flag is true only for the string "1"; a missing key defaults to "0" and gives
    // false.
    photoMeta.recordInfo.light = "1".equals(from.optString("Light", "0"));
    photoMeta.recordInfo.separate = from.optInt("Separate");
    photoMeta.recordInfo.discardSegmentsCount = from.optInt("DiscardSegmentsCount");

    photoMeta.recordInfo.recorderName = from.optString("recorder_name");
    photoMeta.recordInfo.hwBitrate = from.optInt("hw_bitrate");
    photoMeta.recordInfo.realFps = from.optDouble("real_fps");
    photoMeta.recordInfo.proportionWithFaceDetected = from.optDouble("proportionWithFaceDetected");
    photoMeta.recordInfo.recordBeauty = from.optBoolean("RecordBeauty");
    photoMeta.recordInfo.magicHasMusic = from.optBoolean("magic_has_music");

    // recordMusic is replaced only when the object exists; when it is absent, a previously set
    // recordMusic is kept.
    JSONObject recordMusic = from.optJSONObject("RecordMusic");
    if (recordMusic != null) {
      photoMeta.recordInfo.recordMusic = new MusicInfo();
      photoMeta.recordInfo.recordMusic.id = recordMusic.optString("id");
      photoMeta.recordInfo.recordMusic.name = recordMusic.optString("name");
      photoMeta.recordInfo.recordMusic.url = recordMusic.optString("url");
      photoMeta.recordInfo.recordMusic.artist = recordMusic.optString("artist");
      photoMeta.recordInfo.recordMusic.type = recordMusic.optInt("type");
      photoMeta.recordInfo.recordMusic.channelId = recordMusic.optLong("channelID");
      photoMeta.recordInfo.recordMusic.usedStart = recordMusic.optLong("usedStart");
      photoMeta.recordInfo.recordMusic.usedDuration = recordMusic.optLong("usedDuration");
      photoMeta.recordInfo.recordMusic.expTag = recordMusic.optString("expTag");
      photoMeta.recordInfo.recordMusic.index = recordMusic.optInt("index");
      photoMeta.recordInfo.recordMusic.llsid = recordMusic.optString("llsid");
      photoMeta.recordInfo.recordMusic.ussid = recordMusic.optString("ussid");
    }

    // "ks" maps to 1 and "arc" to 2; any other value gives 0.
    String beautyType = from.optString("BeautyType");
    switch (beautyType) {
      case "ks":
        photoMeta.recordInfo.beautyType = 1;
        break;
      case "arc":
        photoMeta.recordInfo.beautyType = 2;
        break;
      default:
        photoMeta.recordInfo.beautyType = 0;
        break;
    }

    String beautifyConfig = from.optString("BeautifyConfig");
    // Only a non-empty config overwrites the field, so an earlier value survives an absent key.
    if (!TextUtils.isEmpty(beautifyConfig)) {
      photoMeta.recordInfo.beautifyConfig = beautifyConfig;
    }

    JSONArray motions = from.optJSONArray("MotionArray");
    // A missing or empty "MotionArray" leaves motionSamples as it was, unlike fillEdit, which
    // resets its arrays to empty.
    if (motions != null && motions.length() > 0) {
      photoMeta.recordInfo.motionSamples = new MotionSample[motions.length()];
      for (int i = 0; i < motions.length(); ++i) {
        JSONObject motionObj = motions.optJSONObject(i);
        if (motionObj != null) {
          photoMeta.recordInfo.motionSamples[i] = new MotionSample();
          // The keys contain literal dots such as "Acceleration.x" and are not nested paths;
          // missing values come back as NaN.
          photoMeta.recordInfo.motionSamples[i].accelerationX = motionObj.optDouble("Acceleration.x");
          photoMeta.recordInfo.motionSamples[i].accelerationY = motionObj.optDouble("Acceleration.y");
          photoMeta.recordInfo.motionSamples[i].accelerationZ = motionObj.optDouble("Acceleration.z");
          photoMeta.recordInfo.motionSamples[i].attitudeX = motionObj.optDouble("Attitude.x");
          photoMeta.recordInfo.motionSamples[i].attitudeY = motionObj.optDouble("Attitude.y");
          photoMeta.recordInfo.motionSamples[i].attitudeZ = motionObj.optDouble("Attitude.z");
          photoMeta.recordInfo.motionSamples[i].gravityX = motionObj.optDouble("Gravity.x");
          photoMeta.recordInfo.motionSamples[i].gravityY = motionObj.optDouble("Gravity.y");
          photoMeta.recordInfo.motionSamples[i].gravityZ = motionObj.optDouble("Gravity.z");
          photoMeta.recordInfo.motionSamples[i].rateX = motionObj.optDouble("Rate.x");
          photoMeta.recordInfo.motionSamples[i].rateY = motionObj.optDouble("Rate.y");
          photoMeta.recordInfo.motionSamples[i].rateZ = motionObj.optDouble("Rate.z");
        }
      }
    }

    JSONArray magicEmojis = from.optJSONArray("magicEmoji");
    if (magicEmojis != null && magicEmojis.length() > 0) {
      photoMeta.recordInfo.magicEmojis = new MagicEmoji2[magicEmojis.length()];
      for (int i = 0; i < magicEmojis.length(); ++i) {
        JSONObject magicEmojiObj = magicEmojis.optJSONObject(i);
        if (magicEmojiObj != null) {
          photoMeta.recordInfo.magicEmojis[i] = new MagicEmoji2();
          photoMeta.recordInfo.magicEmojis[i].name = magicEmojiObj.optString("name");
          photoMeta.recordInfo.magicEmojis[i].magicEmojiId = magicEmojiObj.optString("magicEmojiId");
          photoMeta.recordInfo.magicEmojis[i].activityId = magicEmojiObj.optString("activityId");
          try {
            // get throws JSONException when "type" is absent; the catch below then leaves the type
            // unset and the rest of the entry is still filled. A String value is stored as "0", an
            // Integer as its decimal text (for example 5 gives "5"), and any other type such as a
            // Double gives null.
            Object type = magicEmojiObj.get("type");
            String typeStr = null;
            if (type instanceof String) {
              typeStr = "0";
            } else if (type instanceof Integer) {
              typeStr = Integer.toString(((Integer) type).intValue());
            }
            photoMeta.recordInfo.magicEmojis[i].type = typeStr;
          } catch (JSONException e) {
            Log.e("videoContext", "magic type error", e);
          }
          photoMeta.recordInfo.magicEmojis[i].evdeLiaTag = magicEmojiObj.optString("evdeLiaTag");
          photoMeta.recordInfo.magicEmojis[i].image = magicEmojiObj.optString("image");
          photoMeta.recordInfo.magicEmojis[i].imageUrls = magicEmojiObj.optString("imageUrls");
          photoMeta.recordInfo.magicEmojis[i].resource = magicEmojiObj.optString("resource");
          photoMeta.recordInfo.magicEmojis[i].groupId = magicEmojiObj.optInt("groupId");
          photoMeta.recordInfo.magicEmojis[i].resourceUrls = magicEmojiObj.optString("resourceUrls");
          photoMeta.recordInfo.magicEmojis[i].location = magicEmojiObj.optLong("location");
          photoMeta.recordInfo.magicEmojis[i].duration = magicEmojiObj.optLong("duration");
          // NaN here means "slimmingIntensity" is missing or not numeric, and in that case the
          // three slider fields keep their defaults. sliderModified is stored as 2 for true and 1
          // for false.
          double slimmingIntensity = magicEmojiObj.optDouble("slimmingIntensity");
          if (!Double.isNaN(slimmingIntensity)) {
            photoMeta.recordInfo.magicEmojis[i].slimmingIntensity = (float) slimmingIntensity;
            photoMeta.recordInfo.magicEmojis[i].sliderType = magicEmojiObj.optInt("sliderType");
            photoMeta.recordInfo.magicEmojis[i].sliderModified = magicEmojiObj.optBoolean("sliderModified") ? 2 : 1;
          }
          photoMeta.recordInfo.magicEmojis[i].kmojiConfig = magicEmojiObj.optString("kmoji_config");
          photoMeta.recordInfo.magicEmojis[i].magicUserInfo = magicEmojiObj.optString("magic_user_info");

          JSONObject detail = magicEmojiObj.optJSONObject("detail");
          if (detail != null) {
              photoMeta.recordInfo.magicEmojis[i].detail = new MagicEmoji2.EmojiDetail();
              photoMeta.recordInfo.magicEmojis[i].detail.name = detail.optString("name");
              photoMeta.recordInfo.magicEmojis[i].detail.embed = detail.optBoolean("embed");
          }
        }
      }
    }

    JSONArray filters = from.optJSONArray("recordFilters");
    if (filters != null && filters.length() > 0) {
      photoMeta.recordInfo.recordFilters = new RecordFilter2[filters.length()];
      for (int i = 0; i < filters.length(); ++i) {
        JSONObject recordFilterObj = filters.optJSONObject(i);
        if (recordFilterObj != null) {
          photoMeta.recordInfo.recordFilters[i] = new RecordFilter2();
          photoMeta.recordInfo.recordFilters[i].lookupId = recordFilterObj.optInt("lookupId");
          photoMeta.recordInfo.recordFilters[i].intensity = (float) recordFilterObj.optDouble("intensity");
          // The stored position is one more than the JSON value, so a JSON position of 0 becomes 1
          // and a missing position also becomes 1.
          photoMeta.recordInfo.recordFilters[i].position = recordFilterObj.optInt("position") + 1;
          photoMeta.recordInfo.recordFilters[i].segmentIndex = recordFilterObj.optInt("segmentIndex");
          photoMeta.recordInfo.recordFilters[i].name = recordFilterObj.optString("name");
          photoMeta.recordInfo.recordFilters[i].commonlyUsed = recordFilterObj.optBoolean("isCommonlyUsed");
          photoMeta.recordInfo.recordFilters[i].tabId = recordFilterObj.optInt("tabId");
          photoMeta.recordInfo.recordFilters[i].tabName = recordFilterObj.optString("tabName");
        }
      }
    }

    JSONArray makeups = from.optJSONArray("makeups");
    if (makeups != null && makeups.length() > 0) {
      photoMeta.recordInfo.makeups = new Makeup2[makeups.length()];
      for (int i = 0; i < makeups.length(); ++i) {
        JSONObject makeupObj = makeups.optJSONObject(i);
        if (makeupObj != null) {
          photoMeta.recordInfo.makeups[i] = new Makeup2();
          // segmentIndex defaults to 0 when absent.
          photoMeta.recordInfo.makeups[i].segmentIndex = makeupObj.optInt("segmentIndex", 0);
          photoMeta.recordInfo.makeups[i].primaryType = makeupObj.optString("primaryTypeNew");
          photoMeta.recordInfo.makeups[i].maleFit = makeupObj.optBoolean("isMaleFit");
          photoMeta.recordInfo.makeups[i].anyAdjusted = makeupObj.optBoolean("isAnyAdjusted");

          JSONArray secondaries = makeupObj.optJSONArray("secondaries");
          if (secondaries != null && secondaries.length() > 0) {
            photoMeta.recordInfo.makeups[i].secondaries = new Makeup2.MakeupSecondary[secondaries.length()];
            for (int j = 0; j < secondaries.length(); ++j) {
              JSONObject secondaryObj = secondaries.optJSONObject(j);
              photoMeta.recordInfo.makeups[i].secondaries[j] = new Makeup2.MakeupSecondary();
              // Each secondary is read from the same index of the "secondaries" array and keeps
              // that index in the secondaries array.
              photoMeta.recordInfo.makeups[i].secondaries[j].secondaryType = secondaryObj.optString("secondaryTypeNew");
              photoMeta.recordInfo.makeups[i].secondaries[j].thirdType = secondaryObj.optString("thirdType");
              // value defaults to 0.0 when missing or non-numeric, instead of the NaN that plain
              // optDouble would give.
              photoMeta.recordInfo.makeups[i].secondaries[j].value = (float) secondaryObj.optDouble("value", 0.0);
            }
          }
        }
      }
    }

    JSONArray timingStops = from.optJSONArray("TimingStop");
    if (timingStops != null && timingStops.length() > 0) {
      photoMeta.recordInfo.timingStops = new TimingStop[timingStops.length()];
      for (int i = 0; i < timingStops.length(); ++i) {
        JSONObject timingStopObj = timingStops.optJSONObject(i);
        if (timingStopObj != null) {
          photoMeta.recordInfo.timingStops[i] = new TimingStop();
          // location and stop are read as longs and default to 0 when absent.
          photoMeta.recordInfo.timingStops[i].location = timingStopObj.optLong("location");
          photoMeta.recordInfo.timingStops[i].stop = timingStopObj.optLong("stop");
        }
      }
    }
  }

  /**
   * Fills the share section, creating it if needed; each field is overwritten on every call.
   */
  public static void fillShare(PhotoMeta2 photoMeta, JSONObject from) {
    if (photoMeta.shareInfo == null) {
      photoMeta.shareInfo = new ShareInfo();
    }

    photoMeta.shareInfo.fromPage = from.optString("FromPage");
    // These flags are true only for the exact string "1"; a value such as "true" gives false.
    photoMeta.shareInfo.evdeLiaTag = "1".equals(from.optString("evdeLiaTag", "0"));
    photoMeta.shareInfo.musicTag = "1".equals(from.optString("musicTag", "0"));
    photoMeta.shareInfo.sameFrameSwitch = "1".equals(from.optString("sameFrameSwitch", "0"));
  }

  /**
   * Does nothing unless the context, its PhotoMeta2 and its JSON info are all non-null; otherwise
   * it fills the context's own message from its own JSON.
   */
  public static void fillToPhotoMeta(VideoContext vc, boolean includeInherit) {
    if (vc != null && vc.mPhotoMeta != null && vc.mInfo != null) {
      fillPhotoMeta(vc.mPhotoMeta, vc.mInfo, includeInherit);
    }
  }

  /**
   * Fills the video section, creating it if needed. Optional sub-messages are attached only when
   * the JSON provides meaningful data, so an earlier value can survive a call that lacks those
   * keys.
   */
  public static void fillVideoInfo(PhotoMeta2 photoMeta, JSONObject from) {
    if (photoMeta.videoInfo == null) {
      photoMeta.videoInfo = new VideoInfo2();
    }

    // These scalar fields are overwritten on every call, becoming "" or 0 when their keys are
    // absent.
    photoMeta.videoInfo.meta = from.optString("Meta");
    photoMeta.videoInfo.createTime = from.optLong("CreateTime");
    photoMeta.videoInfo.filePath = from.optString("file_path");
    photoMeta.videoInfo.album = from.optString("Album");

    // "conversionTaskList" holds JSON text rather than a nested object; it is parsed with Gson,
    // and conversionInfo is set only when the parsed list has at least one task.
    String taskList = from.optString("conversionTaskList");
    if (!TextUtils.isEmpty(taskList)) {
      ConversionTaskList conversionTaskList = GsonHolder.GSON.fromJson(taskList, ConversionTaskList.class);
      List<ConversionTaskList.TaskInfo> taskInfos = conversionTaskList.mTaskInfoList;
      if (!CollectionUtils.isEmpty(taskInfos)) {
        photoMeta.videoInfo.conversionInfo = new ConversionInfo();
        photoMeta.videoInfo.conversionInfo.tasks = new ConversionTask[taskInfos.size()];
        for (int i = 0; i < taskInfos.size(); ++i) {
          ConversionTaskList.TaskInfo taskInfo = taskInfos.get(i);
          photoMeta.videoInfo.conversionInfo.tasks[i] = new ConversionTask();
          photoMeta.videoInfo.conversionInfo.tasks[i].photoMeta = TextUtils.emptyIfNull(taskInfo.mMissionPhotoMeta);
          // Every task gets type 1, and a null mission photo meta is stored as an empty string.
          photoMeta.videoInfo.conversionInfo.tasks[i].type = 1;
        }
      }
    }

    // The nested EXIF object is turned back into a string for ExifInfo to parse; exif is set only
    // when that parse yields a result.
    JSONObject exif = from.optJSONObject("Exif");
    if (exif != null) {
      ExifInfo exifInfo = ExifInfo.parseFromJsonString(exif.toString());
      if (exifInfo != null) {
        photoMeta.videoInfo.exif = exifInfo.toPhotoMeta();
      }
    }

    // originDimensions is attached only when at least one of the four values is non-zero; for
    // example, only "origin_width": 720 is enough, but all four missing leave any earlier value in
    // place.
    MediaDimensions originDimensions = new MediaDimensions();
    originDimensions.width = from.optInt("origin_width");
    originDimensions.height = from.optInt("origin_height");
    originDimensions.length = from.optLong("origin_length");
    originDimensions.duration = from.optLong("origin_duration");
    if (originDimensions.width != 0 || originDimensions.height != 0 || originDimensions.length != 0 || originDimensions.duration != 0) {
      photoMeta.videoInfo.originDimensions = originDimensions;
    }

    TranscodeInfo transcodeInfo = new TranscodeInfo();
    transcodeInfo.encodedWidth = from.optInt("encoded_width");
    transcodeInfo.encodedHeight = from.optInt("encoded_height");
    transcodeInfo.duration = from.optLong("Duration");
    transcodeInfo.encodeConfigId = from.optLong("encode_config_id");
    transcodeInfo.transcode = from.optBoolean("isTranscode");
    transcodeInfo.complexEncodeParamsKey = from.optString("complex_encode_params_key");

    // The same rule applies to transcode data: any non-zero number, a true isTranscode flag or a
    // non-empty params key is enough to attach it.
    if (transcodeInfo.encodedWidth != 0 || transcodeInfo.encodedHeight != 0 || transcodeInfo.duration != 0 || transcodeInfo.encodeConfigId != 0 || transcodeInfo.transcode || !TextUtils.isEmpty(transcodeInfo.complexEncodeParamsKey)) {
      photoMeta.videoInfo.transcodeInfo = transcodeInfo;
    }

    photoMeta.videoInfo.encodeCrc = from.optString("encodeCrc");
    photoMeta.videoInfo.uploadCrc = from.optString("uploadCrc");
    photoMeta.videoInfo.pipelineUpload = from.optBoolean("is_pipeline_upload");
    photoMeta.videoInfo.rotationDegree = from.optInt("rotationDegree");
    photoMeta.videoInfo.taskId = from.optString("taskId");
    // These flags read the string "1" as true; a missing key defaults to "0".
    photoMeta.videoInfo.importFlag = "1".equals(from.optString("Import", "0"));
    photoMeta.videoInfo.isGlass = from.optBoolean("is_glass");
    photoMeta.videoInfo.longVideo = "1".equals(from.optString("longVideo", "0"));
    photoMeta.videoInfo.sound = "1".equals(from.optString("Sound", "0"));

    String join = from.optString("Join");
    // joinType is written only when "Join" is non-empty, so a missing key keeps the previous value
    // while an unknown value such as "XY" resets it to 0.
    if (!TextUtils.isEmpty(join)) {
      switch (join) {
        case "LR":
          photoMeta.videoInfo.joinType = 1;
          break;
        case "UD":
          photoMeta.videoInfo.joinType = 2;
          break;
        default:
          photoMeta.videoInfo.joinType = 0;
          break;
      }
    }

    // sameFrameInfo is replaced on every call, so allow and hasLrc set earlier by
    // mergeSameFrameParam are lost if this method runs after it.
    photoMeta.videoInfo.sameFrameInfo = new SameFrameInfo2();
    photoMeta.videoInfo.sameFrameInfo.originPhotoId = from.optString("sameFrameOriginPhotoId");
    // -1 marks a missing key, so an explicit 0 is stored while an absent key leaves the new
    // message's default.
    int availableDepth = from.optInt("sameFrameAvailableDepth", -1);
    if (availableDepth != -1) {
      photoMeta.videoInfo.sameFrameInfo.availableDepth = availableDepth;
    }
    int joinVideoTimes = from.optInt("JoinVideoTimes", -1);
    if (joinVideoTimes != -1) {
      photoMeta.videoInfo.sameFrameInfo.joinVideoTimes = joinVideoTimes;
    }
    String joinVideoOpts = from.optString("JoinVideoConfig");
    // Five layouts map to 1 through 5 (LR, RL, UD, DU, PIP); any other string, including a missing
    // key, gives 0.
    switch (joinVideoOpts) {
      case "LR":
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 1;
        break;
      case "RL":
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 2;
        break;
      case "UD":
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 3;
        break;
      case "DU":
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 4;
        break;
      case "PIP":
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 5;
        break;
      default:
        photoMeta.videoInfo.sameFrameInfo.joinVideoType = 0;
        break;
    }

    // A new Atlas is built only when the "atlas" object exists; its presence also forces ksTheme
    // to null further down.
    JSONObject atlas = from.optJSONObject("atlas");
    if (atlas != null) {
      photoMeta.videoInfo.atlas = new Atlas();
      photoMeta.videoInfo.atlas.count = atlas.optInt("count");

      int type = atlas.optInt("type");
      // Types 1 to 4 pass through unchanged and any other number becomes 0; for example 7 gives 0.
      switch (type) {
        case 1:
          photoMeta.videoInfo.atlas.type = 1;
          break;
        case 2:
          photoMeta.videoInfo.atlas.type = 2;
          break;
        case 3:
          photoMeta.videoInfo.atlas.type = 3;
          break;
        case 4:
          photoMeta.videoInfo.atlas.type = 4;
          break;
        default:
          photoMeta.videoInfo.atlas.type = 0;
      }

      // Element entries that are not objects leave null slots in an array sized to the JSON
      // length.
      JSONArray elements = atlas.optJSONArray("elements");
      if (elements != null && elements.length() > 0) {
        photoMeta.videoInfo.atlas.elements = new Atlas.AtlasElement[elements.length()];
        for (int i = 0; i < elements.length(); ++i) {
          JSONObject element = elements.optJSONObject(i);
          if (element != null) {
            photoMeta.videoInfo.atlas.elements[i] = new Atlas.AtlasElement();
            photoMeta.videoInfo.atlas.elements[i].width = element.optInt("width");
            photoMeta.videoInfo.atlas.elements[i].height = element.optInt("height");
          }
        }
      }

      // cropped is parsed the same way as elements, as width and height pairs.
      JSONArray cropped = atlas.optJSONArray("cropped");
      if (cropped != null && cropped.length() > 0) {
        photoMeta.videoInfo.atlas.cropped = new Atlas.AtlasElement[cropped.length()];
        for (int i = 0; i < cropped.length(); ++i) {
          JSONObject croppedObj = cropped.optJSONObject(i);
          if (croppedObj != null) {
            photoMeta.videoInfo.atlas.cropped[i] = new Atlas.AtlasElement();
            photoMeta.videoInfo.atlas.cropped[i].width = croppedObj.optInt("width");
            photoMeta.videoInfo.atlas.cropped[i].height = croppedObj.optInt("height");
          }
        }
      }
    }

    String theme = from.optString("theme");
    int photoCount = from.optInt("Photo");
    // An atlas never carries a theme; otherwise reuse the existing theme entry if there is one.
    if ((TextUtils.isEmpty(theme) && photoCount <= 0) || atlas != null) {
      // This runs when theme is empty and Photo is zero or below, or when an atlas exists. For
      // example, theme "" with Photo 3 and no atlas takes the else branch and stores photo 3 with
      // an empty theme.
      photoMeta.videoInfo.ksTheme = null;
    } else {
      // Only theme and photo are overwritten, so themeId and selected, set by setKsThemeId,
      // survive a refill of an existing entry.
      if (photoMeta.videoInfo.ksTheme == null) {
        photoMeta.videoInfo.ksTheme = new KsTheme();
      }
      photoMeta.videoInfo.ksTheme.theme = theme;
      photoMeta.videoInfo.ksTheme.photo = photoCount;
    }

    String source = from.optString("Source");
    String shareFromOtherApp = from.optString("shareFromOtherApp");
    // shareSource is created when either source string is non-empty; extraInfo is read only in
    // that case.
    if (!TextUtils.isEmpty(source) || !TextUtils.isEmpty(shareFromOtherApp)) {
      photoMeta.videoInfo.shareSource = new ShareSource();
      photoMeta.videoInfo.shareSource.source = source;
      photoMeta.videoInfo.shareSource.shareFromOtherApp = shareFromOtherApp;
      photoMeta.videoInfo.shareSource.extraInfo = from.optString("extraInfo");
    }

    String activity = from.optString("activity");
    // activity is overwritten only by a non-empty value.
    if (!TextUtils.isEmpty(activity)) {
      photoMeta.videoInfo.activity = activity;
    }

    // Both fields are overwritten on every call, becoming 0 and "" when their keys are absent.
    photoMeta.videoInfo.musicSource = from.optInt("MusicSource");
    photoMeta.videoInfo.wishWorlds = from.optString("wish_worlds");
  }

  /**
   * Returns "" for an empty path; otherwise it returns the file's embedded description, falling
   * back to one generated from the current user's id when that is empty.
   */
  public static String getVideoMeta(String path) {
    String meta = "";
    if (!TextUtils.isEmpty(path)) {
      meta = MediaUtility.getDescription(path);
      if (TextUtils.isEmpty(meta)) {
        // The fallback depends on the logged-in user, so the same file can give different
        // descriptions for different users.
        meta = VideoContextManager.generateDescriptionByUserId(QCurrentUser.me().getId());
      }
    }
    return meta;
  }

  /**
   * Always replaces all four corner locations of the bubble, then reads x and y for each corner
   * from the matching nested JSON object.
   */
  public static void initBubbleLocation(Bubble bubble, JSONObject from) {
    bubble.topLeft = new Bubble.BubbleLocation();
    bubble.topRight = new Bubble.BubbleLocation();
    bubble.bottomLeft = new Bubble.BubbleLocation();
    bubble.bottomRight = new Bubble.BubbleLocation();

    // The location array and the key array below are parallel: index i of one belongs to index i
    // of the other, so their order must stay in step.
    Bubble.BubbleLocation[] bubbles = new Bubble.BubbleLocation[] {
        bubble.topLeft,
        bubble.topRight,
        bubble.bottomLeft,
        bubble.bottomRight
    };
    String[] infos = new String[] {
        "topLeft",
        "topRight",
        "bottomLeft",
        "bottomRight"
    };
    for (int i = 0; i < infos.length; ++i) {
      JSONObject bubbleObj = from.optJSONObject(infos[i]);
      if (bubbleObj != null) {
        // Missing or non-numeric coordinates default to 0; a corner whose JSON object is absent
        // stays at the defaults of a new BubbleLocation.
        bubbles[i].x = (float) bubbleObj.optDouble("x", 0);
        bubbles[i].y = (float) bubbleObj.optDouble("y", 0);
      }
    }
  }

  /**
   * Parses karaoke JSON text into a new KaraokeParam on videoInfo. It needs a non-null PhotoMeta2
   * and videoInfo and non-empty text; otherwise it does nothing.
   */
  public static void mergeKaraokeParam(PhotoMeta2 photoMeta, String paramString) {
    if (photoMeta != null && photoMeta.videoInfo != null && !TextUtils.isEmpty(paramString)) {
      try {
        // Parsing runs before karaokeParam is touched, so invalid JSON leaves any previous
        // karaokeParam unchanged.
        JSONObject obj = new JSONObject(paramString);
        // Any earlier karaokeParam is discarded here rather than merged field by field.
        photoMeta.videoInfo.karaokeParam = new KaraokeParam();

        String recordMode = obj.optString("recordMode");
        // "mv" maps to 2 and "cover" to 1; anything else gives 0.
        switch (recordMode) {
          case "mv":
            photoMeta.videoInfo.karaokeParam.recordMode = 2;
            break;
          case "cover":
            photoMeta.videoInfo.karaokeParam.recordMode = 1;
            break;
          default:
            photoMeta.videoInfo.karaokeParam.recordMode = 0;
            break;
        }
        String recordRange = obj.optString("recordRange");
        // The numbers do not follow the order of the cases: "freeCut" is 1, "complete" 2, "hot" 3,
        // "duet" 4, and anything else 0.
        switch (recordRange) {
          case "complete":
            photoMeta.videoInfo.karaokeParam.recordRange = 2;
            break;
          case "freeCut":
            photoMeta.videoInfo.karaokeParam.recordRange = 1;
            break;
          case "hot":
            photoMeta.videoInfo.karaokeParam.recordRange = 3;
            break;
          case "duet":
            photoMeta.videoInfo.karaokeParam.recordRange = 4;
            break;
          default:
            photoMeta.videoInfo.karaokeParam.recordRange = 0;
            break;
        }

        JSONObject volume = obj.optJSONObject("volume");
        if (volume != null) {
          photoMeta.videoInfo.karaokeParam.volume = new KaraokeParam.KaraokeVolume();
          photoMeta.videoInfo.karaokeParam.volume.record = volume.optInt("record");
          photoMeta.videoInfo.karaokeParam.volume.accompany = volume.optInt("accompany");
        }

        // Both fields default to -1 rather than 0 when the keys are absent.
        photoMeta.videoInfo.karaokeParam.voiceEffects = obj.optInt("voiceEffects", -1);
        photoMeta.videoInfo.karaokeParam.voiceChange = obj.optInt("voiceChange", -1);
        // Noise reduction is on only when the switch reads exactly "1".
        photoMeta.videoInfo.karaokeParam.noiseReduction = "1".equals(obj.optString("noiseReductionSwitch"));

        JSONObject humanvoiceAdjust = obj.optJSONObject("humanvoiceAdjust");
        if (humanvoiceAdjust != null) {
          photoMeta.videoInfo.karaokeParam.humanVoiceAdjust = new KaraokeParam.HumanVoiceAdjust();
          photoMeta.videoInfo.karaokeParam.humanVoiceAdjust.defaultValue = humanvoiceAdjust.optInt("default");
          photoMeta.videoInfo.karaokeParam.humanVoiceAdjust.offset = humanvoiceAdjust.optInt("offset");
        }

        photoMeta.videoInfo.karaokeParam.musicId = obj.optString("musicId");
        photoMeta.videoInfo.karaokeParam.musicType = obj.optInt("musicType");
        photoMeta.videoInfo.karaokeParam.start = obj.optLong("start");
        photoMeta.videoInfo.karaokeParam.end = obj.optLong("end");
        photoMeta.videoInfo.karaokeParam.recordStart = obj.optLong("recordStart");
        photoMeta.videoInfo.karaokeParam.recordEnd = obj.optLong("recordEnd");
        photoMeta.videoInfo.karaokeParam.separate = obj.optInt("Separate");

        JSONArray originalParts = obj.optJSONArray("originalParts");
        // Original parts are replaced only when the array is non-empty; entries that are not
        // objects leave null slots.
        if (originalParts != null && originalParts.length() > 0) {
          photoMeta.videoInfo.karaokeParam.originalParts = new KaraokeParam.OriginalPart[originalParts.length()];
          for (int i = 0; i < originalParts.length(); ++i) {
            JSONObject originalPart = originalParts.optJSONObject(i);
            if (originalPart != null) {
              photoMeta.videoInfo.karaokeParam.originalParts[i] = new KaraokeParam.OriginalPart();
              photoMeta.videoInfo.karaokeParam.originalParts[i].start = originalPart.optLong("start");
              photoMeta.videoInfo.karaokeParam.originalParts[i].duration = originalPart.optLong("duration");

              String mode = originalPart.optString("mode");
              // "original" maps to 1 and "accompany" to 2; other modes give 0.
              switch (mode) {
                case "original":
                  photoMeta.videoInfo.karaokeParam.originalParts[i].mode = 1;
                  break;
                case "accompany":
                  photoMeta.videoInfo.karaokeParam.originalParts[i].mode = 2;
                  break;
                default:
                  photoMeta.videoInfo.karaokeParam.originalParts[i].mode = 0;
                  break;
              }
            }
          }
        }

        JSONArray sungParts = obj.optJSONArray("recordParts");
        if (sungParts != null && sungParts.length() > 0) {
          photoMeta.videoInfo.karaokeParam.recordParts = new SungPart[sungParts.length()];
          for (int i = 0; i < sungParts.length(); ++i) {
            JSONObject sungPartObj = sungParts.optJSONObject(i);
            if (sungPartObj != null) {
              photoMeta.videoInfo.karaokeParam.recordParts[i] = new SungPart();
              photoMeta.videoInfo.karaokeParam.recordParts[i].start = sungPartObj.optLong("start");
              photoMeta.videoInfo.karaokeParam.recordParts[i].duration = sungPartObj.optLong("duration");
            }
          }
        }

        // The duet fields are read only when "duet" is non-zero; with duet 0 or missing,
        // duetOriginPhotoId and duetSungParts are skipped.
        int duet = obj.optInt("duet");
        if (duet != 0) {
          photoMeta.videoInfo.karaokeParam.duet = duet;
          String duetOrigin = obj.optString("duetOriginPhotoId");
          if (!TextUtils.isEmpty(duetOrigin)) {
            photoMeta.videoInfo.karaokeParam.duetOriginPhotoId = duetOrigin;
          }
          JSONArray duetParts = obj.optJSONArray("duetSungParts");
          if (duetParts != null) {
            // Unlike the other arrays in this method, this one is allocated even for an empty JSON
            // array, giving a zero-length duetSungParts.
            photoMeta.videoInfo.karaokeParam.duetSungParts = new SungPart[duetParts.length()];
            for (int i = 0; i < duetParts.length(); ++i) {
              JSONObject duetObj =  duetParts.optJSONObject(i);
              if (duetObj != null) {
                photoMeta.videoInfo.karaokeParam.duetSungParts[i] = new SungPart();
                photoMeta.videoInfo.karaokeParam.duetSungParts[i].start = duetObj.optLong("start");
                photoMeta.videoInfo.karaokeParam.duetSungParts[i].duration = duetObj.optLong("duration");
              }
            }
          }
        }
      } catch (JSONException e) {
        // Only the JSONObject constructor above throws JSONException in this block, so this path
        // is taken before karaokeParam is replaced.
        Log.logCrashStackTrace(e);
      }
    }
  }

  /**
   * Merges serialized fields into an existing message and returns that same instance whether or
   * not parsing succeeds, so the return value does not show whether the merge failed.
   */
  public static PhotoMeta2 mergePhotoMeta(PhotoMeta2 photoMeta2, byte[] bytes) {
    try {
      MessageNano.mergeFrom(photoMeta2, bytes);
      return photoMeta2;
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
      return photoMeta2;
    }
  }

  /**
   * Sets allow and hasLrc on sameFrameInfo, creating it if missing; it does nothing for a null
   * message, a null videoInfo or empty text, and unparseable text only prints a stack trace.
   */
  public static void mergeSameFrameParam(PhotoMeta2 photoMeta, String paramString) {
    if (photoMeta != null && photoMeta.videoInfo != null && !TextUtils.isEmpty(paramString)) {
      try {
        JSONObject obj = new JSONObject(paramString);
        if (photoMeta.videoInfo.sameFrameInfo == null) {
          photoMeta.videoInfo.sameFrameInfo = new SameFrameInfo2();
        }
        // Both flags become false when their keys are absent.
        photoMeta.videoInfo.sameFrameInfo.allow = obj.optBoolean("allow");
        photoMeta.videoInfo.sameFrameInfo.hasLrc = obj.optBoolean("hasLrc");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Creates a message with all five top-level sections present, so code that writes into those
   * sections does not need to create them first.
   */
  public static PhotoMeta2 newPhotoMeta() {
    PhotoMeta2 photoMeta = new PhotoMeta2();
    photoMeta.commonInfo = new CommonInfo();
    photoMeta.videoInfo = new VideoInfo2();
    photoMeta.recordInfo = new RecordInfo2();
    photoMeta.editInfo =new EditInfo2();
    photoMeta.shareInfo = new ShareInfo();
    return photoMeta;
  }

  /**
   * Marks the theme as selected with the given id, or clears the selection for an empty id.
   * Nothing happens when videoInfo or ksTheme is missing, for example after fillVideoInfo cleared
   * ksTheme for an atlas.
   */
  public static void setKsThemeId(@NonNull PhotoMeta2 photoMeta, String ksThemeId) {
    if (photoMeta.videoInfo != null && photoMeta.videoInfo.ksTheme != null) {
      if (!TextUtils.isEmpty(ksThemeId)) {
        photoMeta.videoInfo.ksTheme.selected = true;
        photoMeta.videoInfo.ksTheme.themeId = ksThemeId;
      } else {
        photoMeta.videoInfo.ksTheme.selected = false;
        photoMeta.videoInfo.ksTheme.themeId = "";
        // themeExtra is cleared only when deselecting; selecting a new id keeps whatever
        // themeExtra already holds.
        photoMeta.videoInfo.themeExtra = null;
      }
    }
  }

}
