/*
 * Static holder of the recorder context: init stores it and hands it to VideoProcessorSDK, and
 * later calls read it back through getContext. The hardware and OpenGL test checks and
 * testHardwareEncodeCompatibility dereference the context without a null check, so init must come
 * first.
 */
package com.velbeno.gifshow.melrivan;

import android.content.Intent;

import com.velbeno.gifshow.melrivan.compatibility.HardwareEncodeCompatibilityTool;
import com.velbeno.gifshow.melrivan.compatibility.HardwareEncodeTestService;
import com.velbeno.gifshow.media.VideoProcessorSDK;
import com.velbeno.utility.Log;

public class CameraRecorderSDK {
  public static CameraRecorderContext sContext;
  public static String sAbTestConfig = null;

  public static void init(CameraRecorderContext context) {
    sContext = context;
    VideoProcessorSDK.init(sContext);
  }

  public static CameraRecorderContext getContext() {
    return sContext;
  }

  /**
   * Caches the A/B config string on the first non-null read; if the context returns null, it is
   * asked again on the next call.
   */
  public static String getAbTestConfig() {
    if (sAbTestConfig == null && getContext() != null) {
      sAbTestConfig = getContext().getAbTestConfig();
    }
    return sAbTestConfig;
  }

  public static boolean needRunHwTest() {
    return  getContext().getEncodeConfig().isAllowHardwareEncodeTest()
        && !getContext().getEncodeConfig().isUseHardwareEncode()
        && HardwareEncodeCompatibilityTool.isNeedRunHWTest();
  }

  public static boolean needRunOpenGLTest() {
    return HardwareEncodeCompatibilityTool.isNeedRunOpenGLTest()
        && !getContext().getEncodeConfig().isForceDisableOpenglSync();
  }

  /**
   * 预加载资源<br/>
   * 1. 硬件编码相关的资源<br/>
   * 2. 相机imagesdk的资源
   */
  public static void preload() {
    HardwareEncodeCompatibilityTool.reportDeviceInfo();
    MelriVan.initSDK();
  }

  public static void testHardwareEncodeCompatibility() {

    // The test service is started when either test is needed; an exception while starting it is
    // logged, not rethrown.
    if (needRunHwTest() || needRunOpenGLTest()) {
      Log.i("RecorderSDK", "startService");
      try {
        sContext.getAppContext()
            .startService(new Intent(sContext.getAppContext(), HardwareEncodeTestService.class));
      } catch (Exception e) {
        Log.logCrashStackTrace(e);
      }
    }
  }
}
