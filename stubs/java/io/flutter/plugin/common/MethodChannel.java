package io.flutter.plugin.common;

/**
 * Stands in for Flutter's method channel. The handler is kept on the messenger under the channel
 * name; a call sent goes to the handler the messenger's other side keeps under that name, and is
 * answered notImplemented when there is none.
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
    Object handler = messenger.getOtherSide().getMessageHandler(name);
    if (handler instanceof MethodCallHandler) {
      ((MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments),
          callback != null ? callback : NO_REPLY);
    } else if (callback != null) {
      callback.notImplemented();
    }
  }

  /** Takes the answer to a call sent without a callback. */
  private static final Result NO_REPLY = new Result() {
    @Override
    public void success(Object result) {
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }
  };
}
