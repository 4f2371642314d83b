/*
 * Supplies the camera layer with the app context, model and resource paths, device and camera-API
 * information, and a named log-reporting hook.
 */
package com.velbeno.gifshow.melrivan;

import android.content.Context;

import com.kwai.camerasdk.models.CameraApiVersion;

import java.util.Map;

public interface IMelriVanContext {
  public Context getAppContext();

  public String getDeformJsonPath();

  public String getYCNNTrackDataPath();

  public String getFace3DResPath();

  public Map<String, String> getYlabPathMap();

  public boolean isDeviceSupportEvdeLia();

  public CameraApiVersion getCameraApiVersion();

  public void reportLog(String name, String message);
}
