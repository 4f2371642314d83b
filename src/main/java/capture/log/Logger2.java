/*
 * Declares five methods that each take a tag, a message and a throwable; what each does is left to
 * implementations.
 */
package capture.log;

public interface Logger2 {
  void d(String tag, String message, Throwable throwable);

  void i(String tag, String message, Throwable throwable);

  void w(String tag, String message, Throwable throwable);

  void v(String tag, String message, Throwable throwable);

  void e(String tag, String message, Throwable throwable);
}
