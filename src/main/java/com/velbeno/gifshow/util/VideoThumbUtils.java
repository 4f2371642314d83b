package com.velbeno.gifshow.util;

import java.io.File;

/** Where a video's JPEG thumbnail lives: beside the video, under its name with ".jpg". */
public final class VideoThumbUtils {

  private VideoThumbUtils() {
  }

  /** For "dir/a.mp4" the file "dir/a.jpg". */
  public static File getJpgFile(File videoFile) {
    String name = videoFile.getName();
    int dot = name.lastIndexOf('.');
    return new File(videoFile.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
  }
}
