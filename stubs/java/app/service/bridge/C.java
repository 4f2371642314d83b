// Stands in for the analytics SDK's log entry point under its short name (its log servers can't be had):
// i() = the instance, a(event) = add an event built by s_2 / g_2 / p_2. Each event is written to logcat and,
// once the log config is given (SdkConfigInitializer -> Kanas) with uploads on, sent in order to the log
// collect route of the app's server setting (hlg.server); the config's own hosts are never called.
package app.service.bridge;

import android.util.Log;
import app.common.ServerConfig;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class C {
  /** The client log collect route (the log configuration's URL_LOG). */
  static final String COLLECT_PATH = "/rest/n/log/client/collect";

  private static final C INSTANCE = new C();

  /** One thread, so the events reach the server in the order they were added. */
  private final ExecutorService mUploader = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "kanas-log-upload");
    thread.setDaemon(true);
    return thread;
  });

  public static C i() {
    return INSTANCE;
  }

  public void a(Object event) {
    String line = String.valueOf(event);
    Log.d("Kanas", line);
    String server = ServerConfig.INSTANCE.getLocalServer();
    if (server == null || !uploadEnabled()) {
      return;
    }
    mUploader.execute(() -> upload(server + COLLECT_PATH, line));
  }

  /** Off until the log config is given at start, then as the config says. */
  private static boolean uploadEnabled() {
    try {
      return Kanas.get().getConfig().isUploadEnabled();
    } catch (IllegalStateException notInitialized) {
      return false;
    }
  }

  private static void upload(String url, String text) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setConnectTimeout(10_000);
      connection.setReadTimeout(10_000);
      connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(text.getBytes(StandardCharsets.UTF_8));
      }
      int code = connection.getResponseCode();
      if (code != HttpURLConnection.HTTP_OK) {
        Log.w("Kanas", "log upload answered " + code);
      }
    } catch (IOException e) {
      Log.w("Kanas", "log upload failed: " + e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
