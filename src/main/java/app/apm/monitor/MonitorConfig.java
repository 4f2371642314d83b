package app.apm.monitor;

/**
 * Which monitors are on for this process: the options MonitorContext takes at init and the
 * monitoring status MonitorManager reports.
 */
public class MonitorConfig {

  public boolean monitorOn;
  public boolean underTest;
  public boolean silent;
  public boolean offline;
  public boolean crashEnabled;
  public boolean anrEnabled;
  public boolean launchEnabled;
  public boolean firstLaunch;

  public boolean activityLaunchEnabled;
  public boolean blockEnabled;
  public boolean threadCountEnabled;
  public boolean jvmHeapEnabled;
  public boolean batteryEnabled;
  public boolean sharedPreferencesEnabled;
  public boolean frameRateEnabled;
  public boolean fdCountEnabled;
  public boolean oomEnabled;
}
