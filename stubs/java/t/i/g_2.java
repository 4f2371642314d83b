// Stands in for ReKotlin's StoreSubscriber under this build's short name (a = newState).
package t.i;

import org.rekotlin.StoreSubscriber;

public interface g_2<S> extends StoreSubscriber<S> {
  void a(S newState);

  @Override
  default void newState(S state) {
    a(state);
  }
}
