package common.service.plugin.traffic;

/** The carrier's free-traffic plan: whether downloads on the mobile network cost the user nothing. */
public interface DownloadNotifierArg {
  boolean isFreeTraffic();
}
