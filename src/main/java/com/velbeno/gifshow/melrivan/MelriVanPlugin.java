/*
 * Plugin contract for the recorder back end: hardware encode and OpenGL compatibility queries and
 * tests, SDK initialization with a CameraRecorderContext, beauty resource lookup and validation,
 * A/B config, log and encode reporting, magic pass-through data as an Observable, and the camera
 * API version.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import java.util.Map;

public interface MelriVanPlugin extends Plugin {
  long getHardwareEncodeResolutionTestAverageCostTime();

  int getHardwareEncodeResolution();

  Boolean getEncodeCompatibilityTestResult();

  boolean isNeedRunDeviceInfoTest();

  boolean isNeedRunOpenGLTest();

  void testHardwareEncodeCompatibility();

  void initSDK(CameraRecorderContext context);

  String getBeautyResourceUrl();

  boolean isBeautyResourceValid(String dir);

  String getAbTestConfig();

  boolean isHardwareEncodeCompatible();

  boolean isHardwareEncodeCrashHappened();

  void reportLog(String touristId, String logStr);

  Observable<String> getMagicPassThroughDataObservable();

  Map<String,String> getYlabPathMap();

  CameraApiVersion getCameraApiVersion();

  void encodeReport();

  void initConfigRunOnBackgroundThread();

  boolean isHardwareEncodeRecordRunned();
}
