// Stands in for the analytics SDK's common event params builder under its short name (not to be had
// here): a() = builder, b(realtime), b() = build.
package app.service.bridge.model;

public class d_2 {
  private boolean mRealtime;

  public static d_2 a() {
    return new d_2();
  }

  public d_2 b(boolean realtime) {
    mRealtime = realtime;
    return this;
  }

  public d_2 b() {
    return this;
  }

  @Override
  public String toString() {
    return "realtime=" + mRealtime;
  }
}
