// Stands in for the camera kit SDK: init keeps the context, setConfig marks the config applied, and
// the camera request params Azeroth reads are empty (no camera config comes from a server here): the
// kit's config is its defaults and the GIF camera params an empty JSON object.
package com.kwai.video.kscamerakit;

import android.content.Context;

import com.kwai.middleware.azeroth.configs.InitMelriVanParams;

import java.util.HashMap;
import java.util.Map;

public class KSCameraKit {

  private static final KSCameraKit INSTANCE = new KSCameraKit();

  private Context mContext;
  private boolean mConfigSet;
  private final KSCameraKitConfig mKitConfig = new KSCameraKitConfig();

  public static KSCameraKit getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    mContext = context.getApplicationContext();
  }

  public void setConfig() {
    mConfigSet = true;
  }

  public boolean isConfigSet() {
    return mConfigSet;
  }

  public InitMelriVanParams getCameraRequestParams() {
    return () -> {
      return new HashMap<>();
    };
  }

  public KSCameraKitConfig getKsCameraKitConfig() {
    return mKitConfig;
  }

  public String getCameraReponseParamsGif() {
    return "{}";
  }
}
