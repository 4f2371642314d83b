/*
 * Empty marker interface that declares no methods.
 */
package n.a.e.provider;

public interface ExtraInfo {
}
