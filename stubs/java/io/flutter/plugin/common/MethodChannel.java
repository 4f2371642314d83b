package io.flutter.plugin.common;

/**
 * Stands in for Flutter's method channel. The handler is kept on the messenger under the channel
 * name; a call toward Dart finds no Dart side and is answered notImplemented.
 */
public class MethodChannel {
  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler);
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  public void invokeMethod(String method, Object arguments, Result callback) {
    if (callback != null) {
      callback.notImplemented();
    }
  }
}
