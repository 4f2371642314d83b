// Stands in for Xiaomi MiPush's MiPushMessage under its short name (MiPush SDK, not served on Maven
// Central): c = the message content (the push payload JSON).
package g.f0.c.a;

public class h_2 {
  private final String mContent;

  public h_2(String content) {
    mContent = content;
  }

  public String c() {
    return mContent;
  }
}
