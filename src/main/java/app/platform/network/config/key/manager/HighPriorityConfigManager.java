package app.platform.network.config.key.manager;

import com.kuaishou.gifshow.platform.network.keyconfig.BaseConfig;

import java.util.Collections;
import java.util.Map;

/** The high-priority settings of the latest base config the app took. */
public class HighPriorityConfigManager {
  private volatile boolean mSpeedTestingDisabled;
  private volatile Map<String, Long> mLongConfigs = Collections.emptyMap();

  /** Takes the settings of a base config; a null one changes nothing. */
  public void update(BaseConfig baseConfig) {
    if (baseConfig == null) {
      return;
    }
    mSpeedTestingDisabled = baseConfig.mDisableSpeedTesting;
    mLongConfigs = baseConfig.mHighPriorityConfig == null
        ? Collections.emptyMap() : baseConfig.mHighPriorityConfig;
  }

  public boolean isSpeedTestingDisabled() {
    return mSpeedTestingDisabled;
  }

  /** The number set for a feature, 0 when none is. */
  public long getLongConfig(String feature) {
    Long value = mLongConfigs.get(feature);
    return value == null ? 0 : value;
  }
}
