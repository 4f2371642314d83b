// Stands in for the Firebase settings switch (collection on/off) the Firebase push channel turns on.
package app.services.firebase.config;

public class FirebaseConfigManager {
  private static final FirebaseConfigManager INSTANCE = new FirebaseConfigManager();
  private boolean mEnabled;

  public static FirebaseConfigManager getInstance() {
    return INSTANCE;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public boolean isEnabled() {
    return mEnabled;
  }
}
