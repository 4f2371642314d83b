/*
 * Gson model for shooting, editing and upload settings. Gson fills each field from the JSON key in
 * its SerializedName, and a field keeps its initializer or Java default when that key is missing.
 * Several keys differ from the field names, so searches for a server key must use the annotation
 * strings.
 */
package app.preferences;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.memory.MemoryActivityConfig;
import com.velbeno.gifshow.model.PublishTaskInfo;
import com.velbeno.gifshow.model.config.CameraBannerInfo;
import com.velbeno.gifshow.model.config.CameraShortcutConfig;
import com.velbeno.gifshow.model.config.FlashTemplateInfo;
import com.velbeno.gifshow.model.config.FrameUpload;
import com.velbeno.gifshow.model.config.ImportAlbumReminder;
import com.velbeno.gifshow.model.config.LongVideoEditConfig;
import com.velbeno.gifshow.model.config.PartUploadConfig;
import com.velbeno.gifshow.model.config.StoryFrameUpload;

import app.photo.limit.CityPhotoLimitConfig;

import java.util.List;

public class ShootConfig {

  @SerializedName("frameUpload")
  public FrameUpload mFrameUpload;

  @SerializedName("storyFrameUpload")
  public StoryFrameUpload mStoryFrameUpload;

  @SerializedName("editorSDKStatisticRatio")
  public float mEditorSDKStatisticRatio = 0.005f;

  @SerializedName("liveStream")
  public String mLiveStream;

  @SerializedName("disableParallelShoot")
  public boolean mDisableParallelShoot;

  /**
   * 400 * 1024 = 409600 bytes when the key is absent.
   */
  @SerializedName("imageFileMaxSize")
  public int mImageFileMaxSize = 400 * 1024; // 400 K in Byte

  @SerializedName("publishTaskInfo")
  public PublishTaskInfo mPublishTaskInfo;

  @SerializedName("ktvVoiceOffset")
  public int mKtvVoiceOffset = 210;

  /**
   * Bound to the key ktvAccompanyVolume despite the longer field name, and defaults to 50.
   */
  @SerializedName("ktvAccompanyVolume")
  public int mKtvAccompanyVolumeForMultiPiece = 50;

  @SerializedName("disabledPhotoAlbumDirs")
  public List<String> mDisabledPhotoAlbumDirs;

  /**
   * The key enableMerchantItemSetEntry fills a field named for a share entry; renaming the field
   * leaves parsing unchanged, but editing the annotation does not.
   */
  @SerializedName("enableMerchantItemSetEntry")
  public boolean mMerchantShareEntryEnabled;

  @SerializedName("uploadNoticeInfo")
  public String mUploadNoticeInfo;

  @SerializedName("disableRickonUpload")
  public boolean mDisableRickonUpload = false;

  /**
   * The key enableIndividuationForUpload maps to this field.
   */
  @SerializedName("enableIndividuationForUpload")
  public boolean mShareCustomEntryEnabled;

  /**
   * The key disableKaraokeDuetRecording maps here; the value is false unless the server sends
   * true.
   */
  @SerializedName("disableKaraokeDuetRecording")
  public boolean mDisableKtvChorus;

  @SerializedName("importAlbumReminder")
  public ImportAlbumReminder mImportAlbumReminder;

  /**
   * The only snake_case key in this class.
   */
  @SerializedName("video_edit_music_on")
  public boolean mVideoEditMusicOn;

  @SerializedName("partFileUploadInfo")
  public PartUploadConfig mPartUploadConfig;

  @SerializedName("enableKsBeautify")
  public boolean mEnableKsBeautify;

  @SerializedName("flashTemplateInfo")
  public FlashTemplateInfo mFlashTemplateInfo;

  @SerializedName("cameraShortcutConfig")
  public CameraShortcutConfig mCameraShortcutConfig;

  @SerializedName("rickonExperimentConfig")
  public String mRickonExperimentConfig;

  @SerializedName("disableSameFrameFeature")
  public boolean mDisableSameFrameFeature;

  @SerializedName("longVideoConfig")
  public LongVideoEditConfig mLongVideoEditConfig;

  /**
   * The key cameraActivity, not cameraBannerInfo, fills this field.
   */
  @SerializedName("cameraActivity")
  public CameraBannerInfo mCameraBannerInfo;

  @SerializedName("seasonAlbumConfig")
  public MemoryActivityConfig mMemoryActivityConfig;

  /**
   * The key intelligenceAlbumConfig fills this CityPhotoLimitConfig, which is null when the key is
   * absent.
   */
  @SerializedName("intelligenceAlbumConfig")
  public CityPhotoLimitConfig mSmartAlbumClusterConfig;
}
