package com.kwai.video.ksuploaderkit.speedtester;

import android.content.Context;

import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the upload kit's speed test: it times one round trip to the app's own server
 * (the -Dhlg.server setting) on a worker thread and keeps the last time in milliseconds
 * (-1 when there is no server or the request failed).
 */
public class KSSpeedTestKit {
  private static volatile KSSpeedTestKit instance;

  private volatile long lastRoundTripMs = -1;

  private KSSpeedTestKit() {
  }

  public static KSSpeedTestKit getInstance(Context context) {
    if (instance == null) {
      synchronized (KSSpeedTestKit.class) {
        if (instance == null) {
          instance = new KSSpeedTestKit();
        }
      }
    }
    return instance;
  }

  public long getLastRoundTripMs() {
    return lastRoundTripMs;
  }

  public void startTestSpeed(Object listener, String token, KSUploaderKitCommon.ServiceType serviceType) {
    final String server = System.getProperty("hlg.server");
    if (server == null || server.trim().isEmpty()) {
      lastRoundTripMs = -1;
      return;
    }
    Thread worker = new Thread(() -> {
      long start = System.nanoTime();
      HttpURLConnection connection = null;
      try {
        connection = (HttpURLConnection) new URL(server.trim()).openConnection();
        connection.setRequestMethod("HEAD");
        if (token != null) {
          connection.setRequestProperty("X-Upload-Token", token);
        }
        connection.getResponseCode();
        lastRoundTripMs = (System.nanoTime() - start) / 1_000_000L;
      } catch (Exception e) {
        lastRoundTripMs = -1;
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }
    }, "ks-speed-test");
    worker.setDaemon(true);
    worker.start();
  }
}
