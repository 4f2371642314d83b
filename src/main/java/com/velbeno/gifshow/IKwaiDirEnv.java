package com.velbeno.gifshow;

/**
 * Where the app's storage dirs live: the external folder names the dir manager (AppDirManager)
 * resolves its cache, photo (gdata) and root dirs under, and whether it keeps to the private
 * external dir and migrates old dirs.
 */
public interface IKwaiDirEnv {
  String getCacheDirName();

  String getPhotoDirName();

  String getRootDirName();

  boolean forceUsePrivateExternalDir();

  boolean isKuaishouApp();
}
