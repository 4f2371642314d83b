// Stands in for Xiaomi MiPush's MiPushCommandMessage under its short name (MiPush SDK, not served on
// Maven Central): b = command, c = command arguments, e = result code (0 = success).
package g.f0.c.a;

import java.util.List;

public class g_2 {
  private final String mCommand;
  private final List<String> mArguments;
  private final long mResultCode;

  public g_2(String command, List<String> arguments, long resultCode) {
    mCommand = command;
    mArguments = arguments;
    mResultCode = resultCode;
  }

  public String b() {
    return mCommand;
  }

  public List<String> c() {
    return mArguments;
  }

  public long e() {
    return mResultCode;
  }
}
