/*
 * Declares an empty class with no fields or methods, which SessionStateSingleton builds.
 */
package user.session.cache;

public class SessionState {
}
