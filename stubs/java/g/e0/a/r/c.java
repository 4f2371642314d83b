// Stands in for the vivo push SDK's notification message (UPSNotificationMessage) under its short name
// (not served on Maven Central): j() = its skip content (the push's own data), m() = its title.
package g.e0.a.r;

public class c {
  private final String title;
  private final String skipContent;

  public c(String title, String skipContent) {
    this.title = title;
    this.skipContent = skipContent;
  }

  public String j() {
    return skipContent;
  }

  public String m() {
    return title;
  }
}
