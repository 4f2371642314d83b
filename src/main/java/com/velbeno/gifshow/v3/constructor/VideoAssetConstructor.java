/*
 * Fills the asset draft with one video asset per path in the intent's VIDEOS extra, using the
 * draft, intent and workspace fields that an injector sets beforehand. construct reads every
 * setting from the intent first. It then appends and configures all assets inside one
 * startEdit/commitEdit pair. For a same-frame or follow-frame shoot, fillShootInfoIfNeeded copies
 * that video's audit frames into its asset, with their files registered in the draft. The tag
 * lookups give the injection framework a new VideoAssetConstructorInjector for the "injector" tag.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;

import app.resources.strings.inject.core.BindingCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAssetConstructor extends Constructor implements BindingCallback {

  public static final String TAG = "VideoAssetConstructor";

  /**
   * Set from the "ASSET" binding by VideoAssetConstructorInjector; construct uses it without a
   * null check, so injection must run first.
   */
  public AssetDraft mAssetDraft;

  public WorkspaceDraft mWorkspaceDraft;

  public Intent mIntent;

  @Override
  public void construct() {
    Workspace.Type type = mWorkspaceDraft.getType();

    String[] videos = mIntent.getStringArrayExtra("VIDEOS");
    // With no videos no edit is started, so the draft stays unchanged.
    if (videos == null || videos.length == 0) {
      return;
    }
    // Clip bounds are in milliseconds and are divided by 1000 below to make a range in seconds.
    int clipVideoStart = IntentUtils.getIntExtra(mIntent, "clip_video_start", 0);
    int clipVideoEnd = IntentUtils.getIntExtra(mIntent, "clip_video_end", 0);
    int rotation = IntentUtils.getIntExtra(mIntent, "ROTATION", 0);
    List<String> profileKeys = mIntent.getStringArrayListExtra("ENCODE_PROFILE_KEYS");
    String auditFrameInfoKey = IntentUtils.getStringExtra(mIntent, "AUDIT_FRAME_INFO");
    // The outer list is indexed by video position and holds one inner list of audit frames per
    // video.
    ArrayList<List<AuditFrame>> auditFrames =
            OnceDataHub.getInstance().getData(auditFrameInfoKey, ArrayList.class);
    boolean isFromSameFrame =
            IntentUtils.getBooleanExtra(mIntent, "INTENT_EXTRA_IS_SAME_FRAME", false);
    boolean isFromFollowFrame =
            IntentUtils.getBooleanExtra(mIntent, "INTENT_EXTRA_IS_FOLLOW_FRAME", false);

    mAssetDraft.startEdit();
    for (int i = 0; i < videos.length; i++) {
      String videoFile = videos[i];
      // Long-video workspaces store a file URI string built from the path. Other types register
      // the path as an external file with the draft and store the value that returns. The raw path
      // also becomes the album id.
      Asset.Builder assetBuilder = mAssetDraft.append()
          .setType(Asset.Type.VIDEO)
          .setFile(type == Workspace.Type.LONG_VIDEO
                  ? SafetyUriCalls.getUriFromFile(new File(videoFile)).toString() :
                  mAssetDraft.registerExternalFile(videoFile, false))
          .setAlbumId(videoFile)
          .setRotate(rotation);
      if (auditFrames != null && (isFromSameFrame || isFromFollowFrame)) {
        Log.d(TAG, "fillShootInfoIfNeeded sameFrame and followFrame, isFromSameFrame: "
            + isFromSameFrame + ", isFromFollowFrame: " + isFromFollowFrame);
        fillShootInfoIfNeeded(assetBuilder, auditFrames.get(i));
      }
      if (profileKeys != null) {
        // Profile keys pair with videos by index. When the key list is too short, an error is
        // logged for each video past its end and that asset keeps its default encode info.
        if (profileKeys.size() > i) {
          String key = profileKeys.get(i);
          assetBuilder.setEncodeInfo(assetBuilder.getEncodeInfo().toBuilder().setParamsKey(key));
        } else {
          DebugUtil.logError(TAG, String.format("construct with size keys=%d,videos=%d", profileKeys.size(), videos.length));
        }
      }
      // Only the first video takes the clipped range
      if (i ==0 && clipVideoEnd > 0){
        // Example: a start of 1500 and an end of 4000 give a selected range from 1.5 s to 4.0 s;
        // an end of 0, the default, leaves the first asset unclipped.
        assetBuilder.setSelectedRange(DraftUtils.createTimeRange((float) clipVideoStart/1000f, (float) clipVideoEnd/1000f));
      }
    }
    // A single commit after the loop keeps all appended assets in one edit.
    mAssetDraft.commitEdit();
  }

  /**
   * Builds a copy of each audit frame whose file is replaced by the path the draft registers, then
   * adds the copies to the asset's shoot info. The input list is not changed.
   */
  private void fillShootInfoIfNeeded(Asset.Builder assetBuilder, List<AuditFrame> auditFrames) {
    Asset.ShootInfo.Builder shootInfoBuilder =
            assetBuilder.getShootInfoBuilder();

    List<AuditFrame> auditFrameList = new ArrayList<>();
    for (int i = 0; i < auditFrames.size(); i++) {
      AuditFrame value = auditFrames.get(i);
      String file = mAssetDraft.registerExternalFile(value.getFile());
      value = value.toBuilder()
          .setFile(file).build();
      auditFrameList.add(value);
    }
    // addAllAuditFrame appends to any frames already in the builder, and the builder is then set
    // back on the asset.
    shootInfoBuilder.addAllAuditFrame(auditFrameList);
    assetBuilder.setShootInfo(shootInfoBuilder);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new VideoAssetConstructorInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(VideoAssetConstructor.class, new VideoAssetConstructorInjector());
    } else {
      // For any other tag the class maps to null, so the returned map is never empty.
      objects.put(VideoAssetConstructor.class, null);
    }
    return objects;
  }
}
