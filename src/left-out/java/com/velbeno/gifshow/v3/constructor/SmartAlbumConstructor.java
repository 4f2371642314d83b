/*
 * Builds the drafts for a smart album edit from data carried by the launching intent. construct
 * takes a prepared EditorSdk2 project out of OnceDataHub using an id from the intent. It then
 * writes the smart album settings and preview size into the workspace draft, the cover text and a
 * video cover point into the cover draft, and last the assets generated from the project into the
 * asset draft. SmartAlbumConstructorInjector fills the four public fields before construct runs.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.SmartAlbum;
import com.kuaishou.edit.draft.VideoCoverParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.SmartAlbumAssetDraftGenerateUtils;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class SmartAlbumConstructor extends Constructor implements BindingCallback {

  public static final String TAG = "SmartAlbumConstructor";

  public static final float SMART_ALBUM_DEFAULT_X_PERCENT = 0.5f;

  @Override
  public void construct() {
    String projectId = IntentUtils.getStringExtra(mIntent, "SMART_ALBUM_VIDEO_EDITOR_PROJECT");
    EditorSdk2.VideoEditorProject videoEditorProject =
            (EditorSdk2.VideoEditorProject) OnceDataHub.getInstance().removeData(projectId);
    // With no project stored under the intent's id, construct logs and returns before any draft is
    // touched.
    if (videoEditorProject == null) {
      Log.d(TAG, "construct videoEditorProject is null");
      return;
    }
    String title = IntentUtils.getStringExtra(mIntent, "SMART_ALBUM_COVER_TITLE");
    // A missing subtitle becomes an empty string, so buildCover and buildWorkspace never receive
    // null for it, while the title may still be null.
    String subTitle = TextUtils.emptyIfNull(IntentUtils.getStringExtra(mIntent, "SMART_ALBUM_COVER_SUB_TITLE"));
    String textIds = IntentUtils.getStringExtra(mIntent, "SMART_ALBUM_COVER_TEXT_ID_RES_NAME");

    // Without a text id, the yellow album bubble name is used. That one value feeds both the
    // workspace feature id and the cover text.
    if (null == textIds) {
      Log.e(TAG, "buildCoverText textBubbleIds is null，use default");
      textIds = "edit_yellowalbum_bubbles_title";
    }

    buildWorkspace(subTitle, textIds, videoEditorProject);

    buildCover(title, subTitle, textIds);

    // startEdit runs only when the asset draft is not already editing, and the commitEdit below
    // runs in both cases.
    if (!mAssetDraft.isEditing()) {
      mAssetDraft.startEdit();
    }
    SmartAlbumAssetDraftGenerateUtils.buildAsset(videoEditorProject, mAssetDraft);

    mAssetDraft.commitEdit();
  }

  private void buildCover(String title, String subTitle, String textIds) {
    // The cover is left alone only when both title and subtitle are empty. One non-empty value is
    // enough to build cover text.
    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle)) {
      //不需要设置封面
      return;
    }
    mCoverDraft.startEdit();
    Cover.Builder coverBuilder = mCoverDraft.ensureFirstBuilder();
    PinsPluginHelper.getTextPinsPlugin()
            .buildSmartCoverText(mCoverDraft.getTextDraft(), title, subTitle, textIds);
    VideoCoverParam.Builder videoCoverParamBuilder = coverBuilder.getVideoCoverParam().toBuilder();
    // The cover parameters are copied into a builder, given a time point at 0.0 and set back. Time
    // points already present come before the new one.
    videoCoverParamBuilder.addTimePoints(0.0);
    coverBuilder.setVideoCoverParam(videoCoverParamBuilder)
            .setType(Cover.Type.VIDEO);
    mCoverDraft.commitEdit();
  }

  private void buildWorkspace(String subTitle, String textBubbleIds, EditorSdk2.VideoEditorProject project) {
    SmartAlbum.Builder smartAlbumBuilder = SmartAlbum.newBuilder()
            .setCoverTextFeatureId(EditTextManager.findFeatureIdFromTextId(textBubbleIds))
            .setCoverTextSubtitle(subTitle);

    mWorkspaceDraft.ensureFirstBuilder().setSmartAlbum(smartAlbumBuilder);

    // The preview size is written only when both output dimensions are positive. A 720 by 1280
    // project sets width 720 and height 1280 with blur padding. A zero width leaves the preview
    // draft unchanged.
    if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
      mWorkspaceDraft.getPreviewDraft().startEdit();
      mWorkspaceDraft.getPreviewDraft().ensureFirstBuilder().setWidth(project.projectOutputWidth)
              .setHeight(project.projectOutputHeight).setBlurPaddingArea(true).build();
      mWorkspaceDraft.getPreviewDraft().commitEdit();
    }
  }

  @Override
  public Object getObjectByTag(String s) {
    // Only the tag "injector" yields an object, and each call creates a new
    // SmartAlbumConstructorInjector. s must not be null, since equals is called on it.
    if (s.equals("injector")) {
      return new SmartAlbumConstructorInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String s) {
    // Always returns a one-entry map keyed by this class, whose value is null for any tag other
    // than "injector".
    Map<Class, Object> map = new HashMap<>();
    if (s.equals("injector")) {
      map.put(SmartAlbumConstructor.class, new SmartAlbumConstructorInjector());
    } else {
      map.put(SmartAlbumConstructor.class, null);
    }
    return map;
  }

  /**
   * SmartAlbumConstructorInjector sets these from the keys WORKSPACE, ASSET, COVER and
   * CONSTRUCTOR_INTENT, and its reset nulls them again.
   */
  public WorkspaceDraft mWorkspaceDraft;
  public AssetDraft mAssetDraft;
  public CoverDraft mCoverDraft;
  public Intent mIntent;

}
