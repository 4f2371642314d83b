/*
 * Callback contract for download tasks: title, subtitle, extras, timestamp and enabled state per
 * type, plus task-result and activity-result hooks.
 */
package app.live.res;

import android.content.Intent;
import android.os.Bundle;

import com.velbeno.download.DownloadTask;

public interface DownloadTaskCallback {
  String getTitle(int type);

  String getSubtitle(int type);

  Bundle getExtras(int type);

  long getTimestamp(int type);

  boolean isEnabled(int type);

  boolean onTaskResult(DownloadTask task, int requestCode);

  void onActivityResult(int requestCode, int resultCode, Intent data);
}
