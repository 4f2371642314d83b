package com.kuaishou.gifshow.platform.network.keyconfig.exception;

/** A fetched key config older than the one already held. */
public class OldVersionKeyConfigException extends Exception {
  public final int newVersion;
  public final int currentVersion;

  public OldVersionKeyConfigException(int newVersion, int currentVersion) {
    super("key config version " + newVersion + " is older than " + currentVersion);
    this.newVersion = newVersion;
    this.currentVersion = currentVersion;
  }
}
