// Stands in for the plugin/library framework that PluginInitTask starts with the Application under
// the short name p.a.a.a.a_2 (the served library is not identified): a(application) keeps it.
package p.a.a.a;

import android.app.Application;

public final class a_2 {

  private static Application sApplication;

  private a_2() {
  }

  public static void a(Application application) {
    sApplication = application;
  }

  public static Application getApplication() {
    return sApplication;
  }
}
