/*
 * Implements EventLogger by turning each call into an event on the shared middleware logger,
 * tagged with the SDK name PerfSDK. Exceptions and plain messages become exception events with a
 * type code. Key/value pairs and protobuf status objects become custom stat events, with the
 * objects serialized to JSON by a shared Gson. getInstance hands out one holder-created instance.
 */
package app.perf.monitor;

import android.util.Log;

import com.google.gson.Gson;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientBase;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;

import app.apm.config.EventLogger;

public final class AzerothLogger implements EventLogger {

  /**
   * The holder class is loaded on the first getInstance call, so the JVM's class-initialization
   * rules build INSTANCE lazily and exactly once.
   */
  private static class LoggerHolder {
    public static final AzerothLogger INSTANCE = new AzerothLogger();

    public static AzerothLogger getInstance() {
      return INSTANCE;
    }
  }

  public AzerothLogger() {
  }

  public static AzerothLogger getInstance() {
    return LoggerHolder.getInstance();
  }

  /**
   * Type code that logException sends with each exception event.
   */
  public final int errorType = -10;
  public final int fatalType = -11;

  @Override
  public final void logException(Exception exc) {
    // The full stack trace text becomes the event message.
    addException(Log.getStackTraceString(exc),errorType);
  }

  @Override
  public void logMessage(String message) {
    // Plain messages go through the same exception-event path, but with the fixed type 7 instead
    // of errorType.
    addException(message,7);
  }

  /**
   * The errorType parameter shadows the field of the same name, so the caller's value is the one
   * sent.
   */
  public final void addException ( String message, int errorType){
    Azeroth.get().getLogger().addExceptionEvent(
            ExceptionEvent.builder()
                    .commonParams(
                            CommonParams.builder()
                                    .sdkName("PerfSDK")
                                    .build())
                    .message(message)
                    .type(errorType)
                    .build());
  }

  public static Gson gson;

  static {
    // Disabling HTML escaping keeps characters such as <, > and & literal in the JSON instead of
    // turning them into unicode escapes.
    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
    builder.disableHtmlEscaping();
    gson = builder.create();
  }

  public final void addCustomStat(String key, String value) {
    Azeroth.get().getLogger().addCustomStatEvent(
            CustomStatEvent.builder()
                    .commonParams(CommonParams.builder()
                            .sdkName("PerfSDK")
                            .build())
                    .value(value)
                    .key(key)
                    .build()
    );
  }

  @Override
  public final void logCustomEvent(String key, String value) {
    addCustomStat(key,value);
  }

  @Override
  public final void logMainThreadBlock(ClientStat.MainThreadBlockEvent event) {
    // The event is sent as JSON under the key perf-block; logPerformanceStatus does the same under
    // the key switch-stat.
    addCustomStat("perf-block", gson.toJson(event));
  }

  @Override
  public final void logPerformanceStatus(ClientBase.PerformanceMonitoringStatus status) {
    addCustomStat("switch-stat", gson.toJson(status));
  }


  @Override
  public ClientEvent.UrlPackage getCurrentUrl() {
    // Returns a new, empty UrlPackage on each call.
    return new ClientEvent.UrlPackage();
  }
}
