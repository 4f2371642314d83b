/*
 * Immutable event describing one photo capture step: BEGIN and FAILED carry no file and both flags
 * false, while SUCCESS carries the picture file plus whether to scan it into the system media
 * database and refresh the album icon.
 */
package com.velbeno.gifshow.camera.record.photo.event;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.io.File;

public class TakePictureEvent {

  public enum TakePictureStatus {
    BEGIN,
    SUCCESS,
    FAILED
  }

  public final File mPictureFile;
  public final boolean mIsScanningToSystemMediaDatabase;
  public final boolean mNeedRefreshAlbumIcon;
  public final TakePictureStatus mStatus;

  public TakePictureEvent(@NonNull TakePictureStatus status) {
    // A SUCCESS event has to be built with the picture file.
    Preconditions.checkArgument(status != TakePictureStatus.SUCCESS);
    mStatus = status;
    mPictureFile = null;
    mNeedRefreshAlbumIcon = false;
    mIsScanningToSystemMediaDatabase = false;
  }

  /**
   * Always sets SUCCESS; since the one-argument constructor rejects SUCCESS, every success event
   * is built here with its file.
   */
  public TakePictureEvent(@NonNull File pictureFile, boolean isScanningToSystemMediaDatabase, boolean needRefreshAlbumIcon) {
    mStatus = TakePictureStatus.SUCCESS;
    mPictureFile = pictureFile;
    mIsScanningToSystemMediaDatabase = isScanningToSystemMediaDatabase;
    mNeedRefreshAlbumIcon = needRefreshAlbumIcon;
  }
}
