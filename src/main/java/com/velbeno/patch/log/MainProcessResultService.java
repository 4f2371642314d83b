/*
 * Main-process Tinker result service that receives the outcome of a patch attempt. On each start
 * command it promotes itself to a foreground service on Android O and later. For each non-null
 * result it reads any exception saved by the patch process, logs both, kills the patch service
 * process and posts a PatchResultEvent on the default EventBus. On success it then runs the
 * Applier from the patch's apply policy and deletes the raw patch file.
 */
package com.velbeno.patch.log;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.velbeno.patch.PatchUtils;
import com.velbeno.patch.utility.io.IOUtils;

import org.greenrobot.eventbus.EventBus;

public class MainProcessResultService extends AbstractResultService {
  public static final String TAG = "Tinker.TinkerResultService";
  public static final int NOTIFICATION_ID = 13;
  /**
   * The class's simple name serves as both the channel id and the channel name.
   */
  public static final String NOTIFICATION_CHANNEL_ID = MainProcessResultService.class.getSimpleName();

  private void startForegroundService() {
    // Notification channels and the Builder(Context, String) constructor need API 26, so older
    // versions skip this step.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    NotificationManager manager = getSystemService(NotificationManager.class);
    if (manager != null) {
      manager.createNotificationChannel(
          new NotificationChannel(
              NOTIFICATION_CHANNEL_ID,
              NOTIFICATION_CHANNEL_ID,
              NotificationManager.IMPORTANCE_DEFAULT
          )
      );
      // The notification has the app's own icon and no text; if the NotificationManager is null,
      // the service never enters the foreground.
      startForeground(NOTIFICATION_ID,
          new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
              .setSmallIcon(getApplicationInfo().icon)
              .build()
      );
    }
  }

  /**
   * EventBus payload that pairs the Tinker result with the exception text read from the patch
   * process's saved record.
   */
  public static class PatchResultEvent {
    public final PatchResult mResult;
    public final String mExtraException;

    public PatchResultEvent(PatchResult result, String extraException) {
      mResult = result;
      mExtraException = extraException;
    }
  }

  @Override
  public void onPatchResult(final PatchResult result) {
    if (result == null) {
      TinkerLog.e(TAG, "TinkerResultService received null result!!!!");
      return;
    }

    String exception = PatchProcessPatchReporter.readPatchException(this);
    TinkerLog.i(TAG, "TinkerResultService received a result:%s ", result.toString());
    TinkerLog.i(TAG, "TinkerResultService received a result, extraException=%s ", exception);
    // The patch service process is stopped before the event is posted, whatever the result.
    TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
    EventBus.getDefault().post(new PatchResultEvent(result, exception));

    if (result.isSuccess) {
      // The policy is looked up from the raw patch path, so this runs before the file is deleted;
      // with KillImmediatelyApplier the process ends here and the deletion never runs.
      PatchUtils.readApplyPolicy(this, result.rawPatchFilePath).mApplier.apply(this);
      IOUtils.deleteFile(result.rawPatchFilePath);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Foreground status is requested before the parent handles the command.
    startForegroundService();
    return super.onStartCommand(intent, flags, startId);
  }
}
