// Stands in for ReKotlin's StoreSubscriber (org.rekotlin, not served on Maven Central): receives the
// store's state, or the part its subscription selects.
package org.rekotlin;

public interface StoreSubscriber<S> {
  void newState(S state);
}
