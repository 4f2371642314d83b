/*
 * Supplies one sampling ratio for every monitor kind, since each getter returns the same ratio
 * field. That field is copied from MonitorContext's CPU ratio when the single instance is first
 * created, so MonitorContext must already be configured by then.
 */
package app.perf.monitor;

import app.apm.config.MonitorContext;
import app.apm.config.MonitorRatioConfig;

public final class FloatConfig implements MonitorRatioConfig {
  /**
   * Read once at construction; a later change in MonitorContext is not reflected unless this field
   * is reassigned.
   */
  public float ratio = MonitorContext.getInstance().getCpuRatio();

  private static class FloatConfigHolder {
    public static final FloatConfig INSTANCE = new FloatConfig();

    public static FloatConfig getInstance() {
      return INSTANCE;
    }
  }


  public FloatConfig() {

  }

  public static FloatConfig getInstance() {
    return FloatConfigHolder.getInstance();
  }

  @Override
  public float getBlockRatio() {
    return ratio;
  }

  @Override
  public float getFpsRatio() {
    return ratio;
  }

  @Override
  public float getCpuUsageRatio() {
    return ratio;
  }

  @Override
  public float getMemoryRatio() {
    return ratio;
  }

  @Override
  public float getLaunchRatio() {
    return ratio;
  }

  @Override
  public float getThreadRatio() {
    return ratio;
  }

  @Override
  public float getIoRatio() {
    return ratio;
  }

  @Override
  public float getNetworkRatio() {
    return ratio;
  }

  @Override
  public float getBatteryRatio() {
    return ratio;
  }

  @Override
  public float getPageRatio() {
    return ratio;
  }

  @Override
  public float getOomRatio() {
    return ratio;
  }

}
