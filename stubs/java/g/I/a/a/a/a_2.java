// Stands in for China Unicom's one-click login SDK (com.unicom.xiaowo.account.shield), its result
// callback under the shortened name the code imports: the result as JSON text.
package g.I.a.a.a;

public interface a_2 {
  void onResult(String result);
}
