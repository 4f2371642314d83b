package com.kwai.video.clipkit.post;

import android.content.Context;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.ksuploaderkit.KSUploaderKit;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitConfig;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the clip kit's post manager (the editor engine's encode-and-upload queue). There is no
 * engine here: "encoding" writes the project's first track asset to the job's export path as it is,
 * then the export is uploaded with the upload kit (stand-in) when the job has an upload target. Each
 * step is reported through onStatusChange as the engine would (3 = done, 2 = failed).
 */
public class ClipPostManager {
  private static final ClipPostManager INSTANCE = new ClipPostManager();

  private final Map<String, KSUploaderKit> running = new ConcurrentHashMap<>();
  private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();
  private final Map<String, Long> waitStarts = new ConcurrentHashMap<>();
  private Context context;

  public static ClipPostManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    if (context != null) {
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
  }

  /** Marks when the user began waiting for the session's job (the engine logs the wait from then). */
  public void userWaitStart(String sessionId) {
    if (sessionId != null) {
      waitStarts.put(sessionId, System.currentTimeMillis());
    }
  }

  /** When the user began waiting for the session's job, or 0. */
  public long getUserWaitStart(String sessionId) {
    Long start = sessionId == null ? null : waitStarts.get(sessionId);
    return start == null ? 0 : start;
  }

  public void cancel(String sessionId) {
    if (sessionId == null) {
      return;
    }
    cancelled.put(sessionId, Boolean.TRUE);
    KSUploaderKit kit = running.remove(sessionId);
    if (kit != null) {
      kit.cancel();
    }
  }

  public void add(final ClipPostInfo info, final ClipPostListener listener) {
    Thread worker = new Thread(() -> run(info, listener), "clip-post-" + info.sessionId);
    worker.setDaemon(true);
    worker.start();
  }

  private void run(ClipPostInfo info, ClipPostListener listener) {
    final String id = info.sessionId;
    final ClipPostStatus status = new ClipPostStatus();
    final ClipPostResult result = new ClipPostResult();
    status.encodeStatus = ClipPostStatus.RUNNING;
    listener.onStatusChange(id, status, null, null);
    try {
      String source = firstAssetPath(info.project);
      if (source == null) {
        throw new ClipPostException(0, 1, "project has no asset");
      }
      File export = new File(info.exportPath);
      if (!new File(source).getCanonicalPath().equals(export.getCanonicalPath())) {
        copy(new File(source), export);
      }
      result.exportPath = export.getAbsolutePath();
    } catch (ClipPostException e) {
      status.encodeStatus = ClipPostStatus.FAILED;
      listener.onStatusChange(id, status, result, e);
      return;
    } catch (Exception e) {
      status.encodeStatus = ClipPostStatus.FAILED;
      listener.onStatusChange(id, status, result, new ClipPostException(0, 2, String.valueOf(e.getMessage())));
      return;
    }
    if (Boolean.TRUE.equals(cancelled.remove(id))) {
      listener.onCancel(id);
      return;
    }
    status.encodeStatus = ClipPostStatus.DONE;
    if (info.watermarkParam != null && info.watermarkParam.outputPath != null) {
      // No renderer here: the watermarked copy is the encoded file as it is, at the asked path.
      status.watermarkStatus = ClipPostStatus.RUNNING;
      try {
        File marked = new File(info.watermarkParam.outputPath);
        copy(new File(result.exportPath), marked);
        result.watermarkPath = marked.getAbsolutePath();
        status.watermarkStatus = ClipPostStatus.DONE;
      } catch (Exception e) {
        status.watermarkStatus = ClipPostStatus.FAILED;
        listener.onStatusChange(id, status, result, new ClipPostException(1, 2, String.valueOf(e.getMessage())));
        return;
      }
    } else {
      status.watermarkStatus = ClipPostStatus.DONE;
    }
    listener.onProgress(id, info.uploadInfo == null ? 1.0 : 0.5, 1.0, 0.0);
    if (info.uploadInfo == null) {
      listener.onStatusChange(id, status, result, null);
      return;
    }
    status.uploadStatus = ClipPostStatus.RUNNING;
    listener.onStatusChange(id, status, result, null);
    KSUploaderKit kit = new KSUploaderKit(context,
        new KSUploaderKitConfig(info.uploadInfo.token, result.exportPath, KSUploaderKitCommon.MediaType.Video));
    running.put(id, kit);
    kit.setEventListener(new KSUploaderKitEventListener() {
      @Override
      public void onStateChanged(KSUploaderKitCommon.Status s) {
      }

      @Override
      public void onComplete(KSUploaderKitCommon.Status s, int errorCode, String errorMsg) {
        running.remove(id);
        if (s == KSUploaderKitCommon.Status.Success) {
          status.uploadStatus = ClipPostStatus.DONE;
          result.uploadToken = errorMsg;
          listener.onStatusChange(id, status, result, null);
        } else if (s == KSUploaderKitCommon.Status.Cancel) {
          listener.onCancel(id);
        } else {
          status.uploadStatus = ClipPostStatus.FAILED;
          listener.onStatusChange(id, status, result, new ClipPostException(2, errorCode, errorMsg));
        }
      }

      @Override
      public void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response) {
      }

      @Override
      public void onProgress(double progress) {
        listener.onProgress(id, 0.5 + progress / 2, 1.0, progress);
      }
    });
    kit.startUpload();
  }

  private static String firstAssetPath(EditorSdk2.VideoEditorProject project) {
    if (project == null || project.trackAssets == null) {
      return null;
    }
    for (EditorSdk2.TrackAsset asset : project.trackAssets) {
      if (asset != null && asset.assetPath != null && !asset.assetPath.isEmpty()) {
        return asset.assetPath;
      }
    }
    return null;
  }

  private static void copy(File from, File to) throws java.io.IOException {
    File parent = to.getParentFile();
    if (parent != null && !parent.isDirectory()) {
      parent.mkdirs();
    }
    try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
      byte[] buffer = new byte[64 * 1024];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
    }
  }
}
