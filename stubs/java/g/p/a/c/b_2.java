// Stands in for the OPPO (HeyTap) push SDK's register callback under its short name (not served on
// Maven Central): onRegister(code, registerId), code 0 = registered.
package g.p.a.c;

public interface b_2 {
  void onRegister(int errorCode, String registerId);
}
