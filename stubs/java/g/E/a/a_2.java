// Stands in for the runtime-permission library's result of one request (short name g.E.a.a_2).
package g.E.a;

/**
 * One permission's answer: a is its name, b whether it is granted.
 */
public class a_2 {
  public final String a;
  public final boolean b;

  public a_2(String name, boolean granted) {
    a = name;
    b = granted;
  }
}
