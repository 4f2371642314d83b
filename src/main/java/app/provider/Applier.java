/*
 * Callback that consumes one value; ProviderGetters.apply calls it only when a value was found.
 */
package app.provider;

public interface Applier<T> {
    void apply(T arg);
}
