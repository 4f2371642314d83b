// Stands in for Firebase's FirebaseInstanceId (firebase-iid, served on Google's repository, not Maven
// Central): there is no Firebase project or server here, so asking for the instance id fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import app.services.firebase.token.FirebaseToken;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<FirebaseToken> getInstanceId() {
    return new Task<>(null, new IllegalStateException("Firebase is not available"));
  }
}
