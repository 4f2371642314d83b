/*
 * startUpload runs upload on a daemon thread. upload checks the file and the server address, then
 * posts the file in 64 KiB chunks and reports progress after each chunk. Every outcome, early
 * failures included, goes through finish, which tells the listener the state, then the completion,
 * then the close reason. cancel only sets a flag, and the loop reads it between chunks.
 */
package com.kwai.video.ksuploaderkit;

import android.content.Context;

import com.ks.ksuploader.KSUploaderCloseReason;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stands in for the upload kit (the media cloud uploader). It sends the file to the upload endpoint of
 * the app's own server (the -Dhlg.server setting, as the app's ServerConfig reads it) on a worker
 * thread, with the signed token, and reports progress and the token the server answers with.
 * Without a server setting the upload fails.
 */
public class KSUploaderKit {
  private static final int CHUNK = 64 * 1024;

  private final Context context;
  private final KSUploaderKitConfig config;
  private volatile KSUploaderKitEventListener listener;
  private volatile boolean cancelled;

  public KSUploaderKit(Context context, KSUploaderKitConfig config) {
    this.context = context;
    this.config = config;
  }

  public void setEventListener(KSUploaderKitEventListener listener) {
    this.listener = listener;
  }

  public void cancel() {
    cancelled = true;
  }

  public void startUpload() {
    Thread worker = new Thread(this::upload, "ks-uploader");
    worker.setDaemon(true);
    worker.start();
  }

  /** The upload endpoint of the app's own server, or null when none is set. */
  static String uploadUrl(KSUploaderKitCommon.MediaType type) {
    String server = System.getProperty("hlg.server");
    if (server == null || server.trim().isEmpty()) {
      return null;
    }
    while (server.endsWith("/")) {
      server = server.substring(0, server.length() - 1);
    }
    return server + "/rest/upload/file?type=" + (type == null ? "Image" : type.name());
  }

  private void upload() {
    KSUploaderKitEventListener l = listener;
    if (l != null) {
      l.onStateChanged(KSUploaderKitCommon.Status.Start);
    }
    File file = config.getFilePath() == null ? null : new File(config.getFilePath());
    String url = uploadUrl(config.getMediaType());
    if (file == null || !file.isFile()) {
      finish(KSUploaderKitCommon.Status.Fail, 1, "file not found: " + config.getFilePath(), null);
      return;
    }
    if (url == null) {
      finish(KSUploaderKitCommon.Status.Fail, 2, "no upload server", null);
      return;
    }
    HttpURLConnection connection = null;
    long sent = 0;
    try {
      connection = (HttpURLConnection) new URL(url + "&name=" + URLEncoder.encode(file.getName(), "UTF-8"))
          .openConnection();
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setFixedLengthStreamingMode(file.length());
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      if (config.getToken() != null) {
        connection.setRequestProperty("X-Upload-Token", config.getToken());
      }
      // Kept at least 1 so that an empty file does not cause a division by zero in the progress
      // ratio.
      long total = Math.max(1, file.length());
      try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
        byte[] buffer = new byte[CHUNK];
        int n;
        while ((n = in.read(buffer)) > 0) {
          if (cancelled) {
            finish(KSUploaderKitCommon.Status.Cancel, 3, "cancelled", null);
            return;
          }
          out.write(buffer, 0, n);
          sent += n;
          KSUploaderKitEventListener p = listener;
          if (p != null) {
            p.onStateChanged(KSUploaderKitCommon.Status.Uploading);
            p.onProgress((double) sent / total);
          }
        }
      }
      int code = connection.getResponseCode();
      String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream()).trim();
      if (code >= 200 && code < 300 && !body.isEmpty()) {
        finish(KSUploaderKitCommon.Status.Success, 0, body, new UploadResponse(code, body, sent));
      } else {
        finish(KSUploaderKitCommon.Status.Fail, code, body, new UploadResponse(code, null, sent));
      }
    } catch (Exception e) {
      finish(KSUploaderKitCommon.Status.Fail, 4, String.valueOf(e.getMessage()), new UploadResponse(-1, null, sent));
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private void finish(KSUploaderKitCommon.Status status, int code, String message, UploadResponse response) {
    KSUploaderKitEventListener l = listener;
    if (l == null) {
      return;
    }
    l.onStateChanged(status);
    l.onComplete(status, code, message);
    KSUploaderCloseReason reason = status == KSUploaderKitCommon.Status.Success ? KSUploaderCloseReason.Finished
        : status == KSUploaderKitCommon.Status.Cancel ? KSUploaderCloseReason.Cancelled : KSUploaderCloseReason.Failed;
    l.onUploadFinished(reason, response);
  }

  private static String read(InputStream in) throws java.io.IOException {
    if (in == null) {
      return "";
    }
    try (InputStream input = in) {
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = input.read(buffer)) > 0) {
        bytes.write(buffer, 0, n);
      }
      return bytes.toString("UTF-8");
    }
  }
}
