package com.velbeno.gifshow.v3.constructor;

import android.text.TextUtils;

import com.kuaishou.edit.draft.Asset;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.utility.Log;

/**
 * Draft building shared by the edit page's asset constructors.
 */
public final class ConstructorUtils {
  private static final String TAG = "ConstructorUtils";

  private ConstructorUtils() {
  }

  /**
   * Appends one picture asset per cropped piece of the project's atlas (the pictures in their
   * order). The asset draft must be in edit.
   */
  public static void addCroppedPictureToAsset(AssetDraft assetDraft, MultiplePhotosProject project) {
    MultiplePhotosProject.PhotosSubProject atlas =
        project.getSubProjectByType(MultiplePhotosProject.Type.ATLAS);
    if (atlas == null) {
      Log.w(TAG, "addCroppedPictureToAsset: no atlas pieces");
      return;
    }
    for (MultiplePhotosProject.ImagePieceInfo piece : atlas.mPictures) {
      if (TextUtils.isEmpty(piece.mPath)) {
        continue;
      }
      assetDraft.append().setType(Asset.Type.PICTURE)
          .setAlbumId(piece.mPath)
          .setIdentifier(TrackAssetDraftUtil.generateAssetIdentifier(piece.mPath))
          .setFile(assetDraft.registerExternalFile(piece.mPath));
    }
  }
}
