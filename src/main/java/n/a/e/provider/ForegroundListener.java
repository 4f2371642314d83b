/*
 * Callback interface with a single onForeground hook.
 */
package n.a.e.provider;

public interface ForegroundListener {
    void onForeground();
}
