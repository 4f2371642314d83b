// Stands in for the Firebase app setup (FirebaseApp.initializeApp over the app's Firebase options):
// there is no Firebase project here, so there is nothing to set up.
package app.services.firebase;

import android.content.Context;

public class FirebaseInitHelper {
  public static void initialize(Context context) {
  }
}
