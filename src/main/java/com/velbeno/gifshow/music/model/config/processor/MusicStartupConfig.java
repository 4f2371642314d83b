/*
 * Gson target for startup config, carrying only the music upload size limit.
 */
package com.velbeno.gifshow.music.model.config.processor;

import com.google.gson.annotations.SerializedName;

public class MusicStartupConfig {

  // 音乐的最大支持上传的文件大小，单位：byte，默认-1
  @SerializedName("musicUploadBytesLimit")
  public int mMusicUploadBytesLimit = -1;
}
