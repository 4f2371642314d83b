/*
 * Empty marker interface implemented by GroupSignal.
 */
package group;

public interface GroupMarker {

}
