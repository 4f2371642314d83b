/*
 * Fills the asset draft with the pictures chosen for a photo edit, taking one of two paths
 * depending on the workspace type. A single-picture workspace gets one picture asset built from
 * the intent's "PHOTOS" string array. Any other type gets the cropped pictures of the injected
 * MultiplePhotosProject. When the intent also carries sticker and text associations, each
 * associated sticker and text is pointed at the identifiers of its picture.
 * PhotosAssetConstructorInjector fills every field before construct runs.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Sticker;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.previewer.AssetSubAssetAssociation;
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;

import app.resources.strings.inject.core.BindingCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotosAssetConstructor extends Constructor implements BindingCallback {

  @Override
  public void construct() {
    if (mWorkspaceDraft.getType() == Workspace.Type.SINGLE_PICTURE) {
      // Each failure below is logged through DebugUtil and returns before startEdit, so no asset
      // edit is opened.
      String[] paths = mIntent.getStringArrayExtra("PHOTOS");
      if (paths == null || paths.length == 0) {
        DebugUtil.logError(new RuntimeException("load single picture get paths error"));
        return;
      }
      // The first element is the album id and the second, when present, is the file path. A single
      // element serves as both. So ["a", "/p.jpg"] gives album "a" and file "/p.jpg", while
      // ["/p.jpg"] gives "/p.jpg" for each.
      String albumId = paths[0];
      String file;
      if (paths.length > 1) {
        file = paths[1];
      } else {
        file = albumId;
      }
      if (TextUtils.isEmpty(file)) {
        DebugUtil.logError(new RuntimeException("load single picture, path is empty"));
        return;
      }
      if (!FileUtils.isValidFile(new File(file))) {
        DebugUtil.logError(new RuntimeException("load single picture, file is not valid"));
        return;
      }

      mAssetDraft.startEdit();
      mAssetDraft.append().setType(Asset.Type.PICTURE)
              .setAlbumId(albumId)
              .setFile(mAssetDraft.registerExternalFile(file));
      mAssetDraft.commitEdit();
    } else {
      mAssetDraft.startEdit();
      ConstructorUtils.addCroppedPictureToAsset(mAssetDraft, mProject);
      List<AssetSubAssetAssociation> assetSubAssetAssociationList =
              mIntent.getParcelableArrayListExtra("INTENT_ASSET_SUB_ASSET_ASSOCIATION");

      if (assetSubAssetAssociationList != null) {
        // Entry i of the identifier list, the association list and the asset draft all belong to
        // the same picture; they are matched by position.
        List<List<String>> assetIdentifiersList = EditorPictureUtils.getAssetIdentifiersList(mWorkspaceDraft);
        int assetSize = mAssetDraft.getCount();
        int aSize = assetSubAssetAssociationList.size();
        int assetSubAssetAssociationSize = assetIdentifiersList.size();
        // A count mismatch is only logged. The loop still runs over the smallest of the three
        // counts, so with 3 assets, 2 associations and 3 identifier lists, only indices 0 and 1
        // are linked.
        if (aSize != assetSize || aSize != assetSubAssetAssociationSize) {
          DebugUtil.logError(
                  new RuntimeException("construct error count aSize:" + aSize
                          + ",assetSize:" + assetSize + "assetSubAssetAssociationSize," + aSize));
        }
        // The sticker and text edits stay open across the whole loop and are committed before the
        // asset edit, which has been open since addCroppedPictureToAsset.
        mStickerDraft.startEdit();
        mTextDraft.startEdit();
        for (int i = 0; i < Math.min(assetSize, Math.min(aSize, assetSubAssetAssociationSize)); i++) {
          //1. 编辑图片关联
          List<String> assetIdentifierList = assetIdentifiersList.get(i);
          //2.编辑贴纸关联
          AssetSubAssetAssociation assetSubAssetAssociation = assetSubAssetAssociationList.get(i);
          List<Integer> stickerList = assetSubAssetAssociation.getStickerIndexList();
          List<Integer> textList = assetSubAssetAssociation.getTextIndexList();
          for(int j = 0; j < stickerList.size(); j++) {
            // Indices in the association address stickers in the sticker draft. The result's
            // identifiers are replaced, not merged, with those of picture i.
            Sticker.Builder builder = mStickerDraft.getBuilder(stickerList.get(j));
            StickerResult.Builder resultBuilder = builder.getResultBuilder();
            resultBuilder.clearAssetIdentifier().addAllAssetIdentifier(assetIdentifierList);
            builder.setResult(resultBuilder);
          }
          for(int j = 0; j < textList.size(); j++) {
            Text.Builder builder = mTextDraft.getBuilder(textList.get(j));
            StickerResult.Builder resultBuilder = builder.getResultBuilder();
            resultBuilder.clearAssetIdentifier().addAllAssetIdentifier(assetIdentifierList);
            builder.setResult(resultBuilder);
          }
        }
        mStickerDraft.commitEdit();
        mTextDraft.commitEdit();

      }
      mAssetDraft.commitEdit();
    }

  }

  @Override
  public Object getObjectByTag(String s) {
    if (s.equals("injector")) {
      return new PhotosAssetConstructorInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String s) {
    Map<Class, Object> map = new HashMap<>();
    if (s.equals("injector")) {
      map.put(PhotosAssetConstructor.class, new PhotosAssetConstructorInjector());
    } else {
      map.put(PhotosAssetConstructor.class, null);
    }
    return map;
  }

  public static final String TAG = "PhotosAssetConstructor";

  public MultiplePhotosProject mProject;

  public WorkspaceDraft mWorkspaceDraft;

  public AssetDraft mAssetDraft;
  public Intent mIntent;

  public TextDraft mTextDraft;

  public StickerDraft mStickerDraft;

}
