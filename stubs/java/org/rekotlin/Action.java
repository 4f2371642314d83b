// Stands in for ReKotlin's Action (org.rekotlin, not served on Maven Central): what the store's reducer takes.
package org.rekotlin;

public interface Action {
}
