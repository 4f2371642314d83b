/*
 * Static hooks for announcing export start and export failure to an
 * AssetExportManager.ExportListener.
 */
package app.export;

import com.velbeno.gifshow.encode.AssetExportManager;

public final class ExportListenerHelper {
  public static void notifyExportStarted(AssetExportManager.ExportListener listener) {}
  
  public static void notifyExportFailed(AssetExportManager.ExportListener listener, Throwable throwable) {}
}
