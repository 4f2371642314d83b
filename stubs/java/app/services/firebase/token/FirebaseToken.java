// Stands in for the Firebase instance id result (the push token) the Firebase push channel reads.
package app.services.firebase.token;

public class FirebaseToken {
  private final String mToken;

  public FirebaseToken(String token) {
    mToken = token;
  }

  public String getToken() {
    return mToken;
  }
}
