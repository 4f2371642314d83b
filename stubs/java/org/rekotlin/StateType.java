// Stands in for ReKotlin's StateType (org.rekotlin, not served on Maven Central): marks the store's state.
package org.rekotlin;

public interface StateType {
}
