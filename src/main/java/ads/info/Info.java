/*
 * Declares Info, an interface with no members.
 */
package ads.info;

public interface Info {
}
