package com.velbeno.gifshow.upload;

import java.util.List;

/**
 * What the atlas uploader uploads for one picture work: its pictures, cover and music, and the
 * progress of the upload as the segments go out.
 */
public interface IAtlasUploadSource {

  int getAtlasType();

  List<String> getPictureFiles();

  String getCoverFile();

  String getMusicFile();

  float getMusicVolume();

  /** Pictures, then music and cover when present. */
  List<String> getAllFiles();

  boolean isValid();

  long getPictureCrc(String path);

  int getDoneCount();

  long getDoneFileSize();

  long getTotalFileSize();

  float getProgress();

  void onStart();

  void updateProgress(int index, long size);

  void onElementSuccess();

  void onTotalSuccess();
}
